package com.britenia.tech.math2.Helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;

public class Music {

    private static final int STAR_TONE_MS = 200;

    /**
     * A short tone of the platform's ToneGenerator; the app has no sound file of its own.
     */
    public static void showStar(Context context){
        final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, STAR_TONE_MS);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toneGenerator.release();
            }
        }, STAR_TONE_MS);
    }
}
