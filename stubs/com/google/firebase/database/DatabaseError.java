/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): the in-memory tree never
 * fails, so no error is ever made; the type is here for the listeners that name it.
 */
package com.google.firebase.database;

public class DatabaseError {
}
