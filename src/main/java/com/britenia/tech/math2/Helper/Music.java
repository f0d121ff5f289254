package com.britenia.tech.math2.Helper;

import android.content.Context;

public class Music {

    public static void showStar(Context context){
    }
}
