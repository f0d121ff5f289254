/*
 * Shared helpers for the Robolectric tests. They sign the user out and in, reach a user's
 * Questions node, and read that node back as a list. They also run the main looper for a set time,
 * so Firebase callbacks and delayed UI work take place. Reads are brought to completion by driving
 * the main looper through idle.
 */
package com.britenia.tech.math2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.britenia.tech.math2.Model.TrueFalse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Firebase stand-in keeps its user for the whole test process: each test starts signed out and
 * signs in a fresh user, whose <uid>/Questions is empty.
 */
final class TestFirebase {

    static void signOut() throws Exception {
        // Clearing FirebaseAuth's static instance field leaves the next getInstance with no
        // signed-in user, which the tests check right after signing out. setAccessible lets the
        // reflective write through.
        Field instance = FirebaseAuth.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static String signIn() {
        FirebaseAuth.getInstance().signInAnonymously();
        // Read straight after the call, so it relies on the sign-in being in effect without any
        // waiting.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static DatabaseReference questionsOf(String uid) {
        return FirebaseDatabase.getInstance().getReference(uid).child("Questions");
    }

    static List<TrueFalse> questions(String uid) {
        final List<TrueFalse> questions = new ArrayList<>();
        questionsOf(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot question : dataSnapshot.getChildren()) {
                    questions.add(question.getValue(TrueFalse.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The callback fills the list during this idle, which is why the list is returned only
        // after it.
        idle(0);
        return questions;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
