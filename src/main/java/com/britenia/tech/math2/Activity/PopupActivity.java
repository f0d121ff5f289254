package com.britenia.tech.math2.Activity;

import android.support.v7.app.AppCompatActivity;

import com.britenia.tech.math2.GamePopup.PopupManger;

/**
 * An activity whose layout holds PopupManger's popup_container: the back key first closes an open
 * popup, else goes back.
 */
public abstract class PopupActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (PopupManger.isShown(this)) {
            PopupManger.closePopup(this);
        } else {
            super.onBackPressed();
        }
    }
}
