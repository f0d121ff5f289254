/*
 * A popup view where the signed-in user types a true/false question and saves it under their uid's
 * "Questions" node in the Firebase Realtime Database. The constructor inflates the layout, then
 * initialize binds the views and the database reference; it has to run before the listeners are
 * set, because they use those fields. Each button bounces, checks the text with notEmpty and, only
 * if it passes, saves it. The true button stores answer 1 and the false button stores answer 0.
 */
package com.britenia.tech.math2.GamePopup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.britenia.tech.math2.Model.TrueFalse;
import com.britenia.tech.math2.R;

class PopupAddQuestions extends RelativeLayout{

    /**
     * Loaded once in initialize and shared by both buttons.
     */
    private Animation bounceAnimation;
    private Button btnAddTrue, btnAddFalse;
    private EditText editTextQuestion;
    /**
     * Points at <uid>/Questions and is set in initialize.
     */
    private DatabaseReference mRef;

    public PopupAddQuestions(Context context) {
        this(context, null);
    }

    public PopupAddQuestions(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this popup and
        // findViewById in initialize can find them.
        LayoutInflater.from(context).inflate(R.layout.add_questions_popup, this, true);

        initialize();

        btnAddTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddTrue.startAnimation(bounceAnimation);
                if (notEmpty(context)) {
                    addDataToFireBase(editTextQuestion.getText().toString(), 1);
                }
            }
        });

        btnAddFalse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                btnAddFalse.startAnimation(bounceAnimation);
                if (notEmpty(context)) {
                    addDataToFireBase(editTextQuestion.getText().toString(), 0);
                }
            }
        });
    }

    private void addDataToFireBase(String questionMsg, int answer) {

        TrueFalse trueFalse = new TrueFalse(questionMsg, answer);

        // push() makes a new child with a generated key, so each question is its own entry and
        // never overwrites an earlier one.
        mRef.push().setValue(trueFalse).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                editTextQuestion.setText("");
            }
        });

        // The field is cleared at once, without waiting for the write; the success callback clears
        // it again.
        editTextQuestion.setText("");
    }

    /**
     * Returns true only for text longer than 10 characters. Empty text and text of 1 to 10
     * characters each get a toast, an error on the field and a shake. A 10-character question
     * fails and an 11-character one passes.
     */
    private boolean notEmpty(Context context) {
        boolean isValid = false;

        //for shake animation ------------
        Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);

        if (TextUtils.isEmpty(editTextQuestion.getText().toString())) {
            Toast.makeText(context, "الرجاء كتابة السؤال", Toast.LENGTH_SHORT).show();
            editTextQuestion.setError("الرجاء كتابة السؤال");
            editTextQuestion.startAnimation(shakeAnimation);
        } else if (editTextQuestion.getText().toString().length() <= 10) {
            Toast.makeText(context, "لا يجوز ان يكون اقل من 10 حروف", Toast.LENGTH_SHORT).show();
            editTextQuestion.setError("الرجاء كتابة اكثر من 10 حروف");
            editTextQuestion.startAnimation(shakeAnimation);
        } else {
            isValid = true;
        }

        return isValid;
    }

    private void initialize() {
        editTextQuestion = findViewById(R.id.edAddQuestion);
        btnAddTrue = findViewById(R.id.btnAddTrue);
        btnAddFalse = findViewById(R.id.btnAddFalse);

        // Needs a signed-in user, whose uid becomes the top key of the question path.
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser mUser = mAuth.getCurrentUser();
        assert mUser != null;
        String uid = mUser.getUid();

        FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
        mRef = mDatabase.getReference(uid).child("Questions");

        bounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
    }
}
