package com.britenia.tech.math2.GamePopup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.britenia.tech.math2.R;

/**
 * Tells the user that the question list holds Constant.MAX_QUESTIONS questions. The context must
 * be the Activity whose popup_container shows it.
 */
class PopupListIsFull extends RelativeLayout {

    public PopupListIsFull(Context context) {
        this(context, null);
    }

    public PopupListIsFull(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.popup_list_full, this, true);

        findViewById(R.id.btnClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupManger.closePopup((Activity) context);
            }
        });
    }
}
