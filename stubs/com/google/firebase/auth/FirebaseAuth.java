/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
 * serves. A sign-in service is not rebuilt: this keeps one signed-in user in memory per process and
 * has only the members that the app calls.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Null until someone signs in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a new anonymous user with a fresh unique uid. */
    public Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(UUID.randomUUID().toString());
        return Tasks.forResult(new AuthResult(currentUser));
    }
}
