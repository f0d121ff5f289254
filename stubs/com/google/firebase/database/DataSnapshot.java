/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): what a place in the tree
 * held when it was read.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    private final Object value;
    private final List<DataSnapshot> children = new ArrayList<>();

    DataSnapshot(Node node) {
        value = node == null ? null : node.value;
        if (node != null) {
            for (Node child : node.children.values()) {
                children.add(new DataSnapshot(child));
            }
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    public long getChildrenCount() {
        return children.size();
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
