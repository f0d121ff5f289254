/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): one place in the tree,
 * holding either a value or children, the children sorted by key as the real database lists them.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

class Node {

    Object value;
    final Map<String, Node> children = new TreeMap<>();
}
