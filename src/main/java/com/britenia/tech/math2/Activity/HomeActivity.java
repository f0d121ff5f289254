package com.britenia.tech.math2.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.britenia.tech.math2.GamePopup.PopupManger;
import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.R;

/**
 * The launcher: the home menu of the five units, settings and play. Nobody signed in is asked to
 * sign in; a signed-in user is welcomed back.
 */
public class HomeActivity extends PopupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        openOnClick(R.id.btnUnitOne, fragment(1), false);
        openOnClick(R.id.btnUnitTwo, fragment(2), false);
        openOnClick(R.id.btnUnitThree, fragment(3), false);
        openOnClick(R.id.btnUnitFour, fragment(4), false);
        openOnClick(R.id.btnUnitFive, fragment(5), false);
        // Settings and play read the signed-in user's questions.
        openOnClick(R.id.btnSettings, fragment(6), true);
        openOnClick(R.id.btnPlay, new Intent(this, GameActivity.class), true);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            PopupManger.showPopupSingIn(this);
        } else {
            PopupManger.showPopupWelcome(this, user.getDisplayName());
        }
    }

    private Intent fragment(int number) {
        return new Intent(this, FragmentsActivity.class).putExtra(Constant.FRAGMENT_NUMBER, number);
    }

    /**
     * While nobody is signed in, a button that needs a user shows the sign-in popup instead.
     */
    private void openOnClick(int buttonId, final Intent intent, final boolean needsUser) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needsUser && FirebaseAuth.getInstance().getCurrentUser() == null) {
                    PopupManger.showPopupSingIn(HomeActivity.this);
                } else {
                    startActivity(intent);
                }
            }
        });
    }
}
