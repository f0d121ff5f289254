/*
 * A confirmation popup for the signed-in user's questions stored under <uid>/Questions. OK calls
 * removeValue on a child reference of mRef and shows a toast only when no error is returned. After
 * 500 ms it goes back to FragmentsActivity with FRAGMENT_NUMBER 6. Cancel goes back the same way
 * at once and deletes nothing. initialize binds the buttons and the reference before the listeners
 * are set.
 */
package com.britenia.tech.math2.GamePopup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.britenia.tech.math2.Activity.FragmentsActivity;
import com.britenia.tech.math2.Helper.Constant;
import com.britenia.tech.math2.R;

class PopupDeleteQuestions extends RelativeLayout {

    private Button btnOkDelete, btnClose;
    private EditText editTextQuestion;
    private DatabaseReference mRef;

    public PopupDeleteQuestions(Context context) {
        this(context, null);
    }

    public PopupDeleteQuestions(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.delete_questions_popup, this, true);


        initialize();

        btnOkDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The completion listener runs asynchronously, after the database answers.
                mRef.child("").removeValue(new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                        // Only a removal that succeeded is reported as done.
                        if (databaseError == null) {
                            Toast.makeText(context, "تم حذف جميع الأسئلة", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The return follows a fixed 500 ms delay, not the removal's completion callback,
                // so it runs whatever the outcome.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(context, FragmentsActivity.class);
                        // The same fragment number is sent by both buttons, so both lead back to
                        // the same screen.
                        intent.putExtra(Constant.FRAGMENT_NUMBER, 6);
                        // If a FragmentsActivity is already in the back stack, the activities
                        // above it are closed instead of another copy being stacked on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);

                    }
                }, 500);


            }
        });

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without touching the database.
                Intent intent = new Intent(context, FragmentsActivity.class);
                intent.putExtra(Constant.FRAGMENT_NUMBER, 6);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        });
    }

    private void initialize() {
        btnOkDelete = findViewById(R.id.btnOkDelete);
        btnClose = findViewById(R.id.btnCancel);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser = mAuth.getCurrentUser();
        // Needs a signed-in user; the uid is the top key of the path.
        assert mUser != null;
        String uid = mUser.getUid();
        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        // The same <uid>/Questions path that PopupAddQuestions writes new questions to.
        mRef = mDatabase.getReference(uid).child("Questions");
    }
}
