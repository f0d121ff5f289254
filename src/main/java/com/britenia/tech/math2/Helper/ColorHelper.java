/*
 * Resolves five color resources once, when the object is built, into public int fields, so callers
 * read ready color values instead of calling ContextCompat themselves.
 */
package com.britenia.tech.math2.Helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.britenia.tech.math2.R;

public class ColorHelper {

    public int mRed;
    public int mBlue;
    public int mYellow;
    public int mEggplant;
    public int mLightGreen;



    public ColorHelper(Context context){
        setColor(context);
    }

    /**
     * Each color must be defined in the app's resources; the fields stay 0 until this runs, and
     * the constructor calls it first.
     */
    private void setColor(Context context){
        mRed = ContextCompat.getColor(context, R.color.red);
        mBlue = ContextCompat.getColor(context, R.color.blue);
        mYellow = ContextCompat.getColor(context, R.color.yellow);
        mEggplant = ContextCompat.getColor(context, R.color.eggplant);
        mLightGreen = ContextCompat.getColor(context, R.color.lightGreen);

    }
}
