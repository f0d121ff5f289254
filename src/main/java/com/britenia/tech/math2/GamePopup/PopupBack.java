/*
 * A popup view that shows a user name and has a close button. showUserName fills the name field.
 * The close button does nothing until closePopUp is called with the host activity, which is then
 * passed to PopupManger.closePopup.
 */
package com.britenia.tech.math2.GamePopup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.britenia.tech.math2.R;

class PopupBack extends RelativeLayout {

    private TextView textView;

    public PopupBack(Context context) {
        this(context, null);
    }

    public PopupBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.popup_back_view, this, true);

        textView = findViewById(R.id.tvUserName);
    }

    /**
     * Only registers the click listener; the popup closes when the button is tapped.
     */
    protected void closePopUp(final Activity activity) {

        findViewById(R.id.closePopUp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupManger.closePopup(activity);
            }
        });
    }

    public void showUserName(String userName) {
        textView.setText(userName);
    }
}
