/*
 * Loads the user's questions once from Firebase into a list and shows the first. Each button press
 * then scores the question on screen and moves to the next one. The fields current and points keep
 * the place and the score between clicks. An empty result closes the activity with a toast, and a
 * press after the last question changes nothing.
 */
package com.britenia.tech.math2.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.britenia.tech.math2.GamePopup.PopupManger;
import com.britenia.tech.math2.Model.GameResult;
import com.britenia.tech.math2.Model.TrueFalse;
import com.britenia.tech.math2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The true/false game over the signed-in user's <uid>/Questions, one question at a time. Each answer
 * that matches the question's (1 true, 0 false) is a point; the result popup follows the last one.
 */
public class GameActivity extends PopupActivity {

    /**
     * Filled once by the single-value read, and stays empty until that callback runs.
     */
    private List<TrueFalse> questions = new ArrayList<>();
    /**
     * Index of the question on screen. It equals questions.size() once all are answered, and the
     * guard in answer then blocks further presses.
     */
    private int current;
    private int points;
    private TextView tvQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        tvQuestion = findViewById(R.id.tvQuestion);

        findViewById(R.id.btnTrue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(1);
            }
        });

        findViewById(R.id.btnFalse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(0);
            }
        });

        // HomeActivity's play button opens this screen only while a user is signed in.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference(uid).child("Questions")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot question : dataSnapshot.getChildren()) {
                            // Children arrive in key order, and pushed keys sort by creation, so
                            // questions are asked in the order they were added.
                            questions.add(question.getValue(TrueFalse.class));
                        }

                        if (questions.isEmpty()) {
                            Toast.makeText(GameActivity.this, "لا توجد أسئلة، أضفها من الإعدادات", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            tvQuestion.setText(questions.get(0).getmQuestion());
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    private void answer(int answer) {
        // Nothing to answer before the questions arrive or after the last one.
        if (current >= questions.size()) {
            return;
        }

        // Example: a question stored with answer 0 scores only when btnFalse sends 0.
        if (questions.get(current).ismAnswer() == answer) {
            points++;
        }
        current++;

        if (current < questions.size()) {
            tvQuestion.setText(questions.get(current).getmQuestion());
        } else {
            // Reached once, when current steps up to the size. For two questions with one right
            // answer, GameResult gets 1.
            PopupManger.showPopupResult(this, new GameResult(points));
        }
    }
}
