/*
 * PopupResult is the game-result popup: it inflates popup_result_view into itself and wires its
 * two buttons. Play again starts GameActivity and cancel starts HomeActivity, both with
 * FLAG_ACTIVITY_CLEAR_TOP. setGameState must be called after construction, because it uses the
 * handler that initialize creates. It waits 500 ms, counts tvScore up from 0 to the score over
 * 1000 ms, and plays Music.showStar halfway through the count.
 */
package com.britenia.tech.math2.GamePopup;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.britenia.tech.math2.Activity.GameActivity;
import com.britenia.tech.math2.Activity.HomeActivity;
import com.britenia.tech.math2.Helper.Music;
import com.britenia.tech.math2.Model.GameResult;
import com.britenia.tech.math2.R;

class PopupResult extends RelativeLayout {

    private Button btn_play_again, btn_cancel;
    private Handler mHandler;
    private TextView tvScore;

    public PopupResult(Context context) {
        this(context, null);
    }

    public PopupResult(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Passing true for attachToRoot puts the layout's views under this RelativeLayout, so the
        // findViewById calls in initialize can find them; the inflate must therefore run first.
        LayoutInflater.from(context).inflate(R.layout.popup_result_view, this, true);

        initialize();

        btn_play_again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameActivity.class);
                // With CLEAR_TOP, if GameActivity is already in the task, the activities above it
                // are finished and it comes to the front instead of a new copy being stacked on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

    }

    private void initialize() {

        btn_play_again = findViewById(R.id.btn_play_again);
        btn_cancel = findViewById(R.id.btn_cancel);

        tvScore = findViewById(R.id.tvScore);

        // The no-argument Handler binds to the looper of the thread that builds the view, so the
        // delayed runnables run on that thread.
        mHandler = new Handler();
    }

    protected void setGameState(final GameResult gameResult) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                valueAnimator(gameResult.getmScore());
            }
        }, 500);
    }

    private void valueAnimator(int score) {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Integer object values need the custom evaluator set below, because ValueAnimator cannot
        // interpolate arbitrary objects on its own.
        valueAnimator.setObjectValues(0, score);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvScore.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });

        valueAnimator.setEvaluator(new TypeEvaluator<Integer>() {

            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // For example, with a score of 37 at fraction 0.5, round(0 + 37 × 0.5) =
                // round(18.5) = 19. A negative score counts downward from 0.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });

        valueAnimator.setDuration(1000);
        valueAnimator.start();

        // This is a second, separate 500 ms delay, started when the count begins, so the star
        // sound plays midway through the 1000 ms count-up.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Music.showStar(getContext());

            }
        }, 500);
    }

}
