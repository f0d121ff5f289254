/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase).
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
