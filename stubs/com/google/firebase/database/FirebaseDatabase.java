/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
 * here serves: one in-memory tree per process that really stores, lists and removes what is written,
 * with only the members that the app calls. Listeners are called on the main looper, as the real
 * client calls them.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final Node root = new Node();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(root, "").child(path);
    }
}
