/*
 * Holds string keys and fixed values as static finals, so every class that uses one of these keys
 * spells it the same way.
 */
package com.britenia.tech.math2.Helper;

public class Constant {

    public  static final String PACKAGE_NAME="com.example.mohammad.mygame";
    public static final String CLASS_NAME = "com.example.mohammad.mygame.Activity.MenuActivity";
    public static final String PDF_FILE_NUMBER = "pdf_file_number";
    public static final String VIDEO_FILE_NUMBER = "video_file_number";
    public static final String SOUND_FILE_NUMBER = "sound_file_number";
    /**
     * Each string value is a lookup key, so changing one stops anything stored under the old
     * spelling from being found.
     */
    public static final String SHOW_POPUP_ADD = "show_add_questions_popup";
    public static final String SHOW_POPUP_WELCOME = "show_popup_welcome_back";
    public static final String LIST_TO_LOAD = "List_to_load";
    public static final String FRAGMENT_NUMBER = "fragment_number_to_open";
    /**
     * The most questions a user's list holds; the settings screen offers no more adding past it.
     */
    public static final int MAX_QUESTIONS = 20;
    public static final String GOOGLE_TOS_URL = "https://www.google.com/policies/terms/";
    public static final int RC_SIGN_IN = 100;

}
