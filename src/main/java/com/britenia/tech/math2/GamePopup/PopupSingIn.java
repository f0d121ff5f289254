/*
 * Popup view with a name field and a sign-in button. A non-empty name starts an anonymous Firebase
 * sign-in and then sets that name as the new user's display name. When the profile update
 * succeeds, PopupManger is asked to show the welcome popup. The two steps are chained success
 * listeners, so only a success at each step leads on to the next.
 */
package com.britenia.tech.math2.GamePopup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.britenia.tech.math2.R;

/**
 * Popup that signs the user in under the name typed in it, then welcomes them by that name. The
 * context must be the Activity whose popup_container shows it.
 */
class PopupSingIn extends RelativeLayout {

    private EditText editTextName;

    public PopupSingIn(Context context) {
        this(context, null);
    }

    public PopupSingIn(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.popup_sing_in, this, true);

        editTextName = findViewById(R.id.edUserName);

        findViewById(R.id.btnSingIn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the nested listeners can still read it after the click returns. It is
                // not trimmed, so a name made of spaces passes the empty check.
                final String userName = editTextName.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    editTextName.setError("الرجاء كتابة الاسم");
                    return;
                }

                // The profile update needs the user that this sign-in returns, so it is started
                // from the success callback.
                FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult authResult) {
                        UserProfileChangeRequest profile = new UserProfileChangeRequest.Builder()
                                .setDisplayName(userName).build();

                        authResult.getUser().updateProfile(profile).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Passes the typed name on directly, instead of reading it back
                                // from the updated profile.
                                PopupManger.showPopupWelcome((Activity) context, userName);
                            }
                        });
                    }
                });
            }
        });
    }
}
