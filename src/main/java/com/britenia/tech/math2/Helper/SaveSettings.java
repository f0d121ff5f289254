/*
 * Persists a first-run flag and a click count in one private SharedPreferences file; each static
 * setter writes one key and each getter reads that key back with a default.
 */
package com.britenia.tech.math2.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSettings {

    private static final String SHARED_PREFERENCES_NAME = "com.britenia";
    private static String isFirstRunKey = "first_run";
    private static String clickCount = "click_count";

    public static void setFirstRun(Context context, boolean isFirstRun){

        SharedPreferences sharedPreferences = context
                .getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit() writes synchronously, so a getFirstRun call right after this sees the new
        // value.
        editor.putBoolean(isFirstRunKey, isFirstRun).commit();

    }
    public static boolean getFirstRun(Context context){

        SharedPreferences sharedPreferences = context
                .getSharedPreferences(SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);

        // Defaults to true, so a fresh install counts as a first run until setFirstRun(context,
        // false) is stored.
        return sharedPreferences.getBoolean(isFirstRunKey,true);
    }

    public static void clikCount(Context context,int count){

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(clickCount,count).commit();

    }
    public static int getClickCount(Context context){

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);

        // Returns 0 when nothing has been saved yet.
        return sharedPreferences.getInt(clickCount,0);
    }
}
