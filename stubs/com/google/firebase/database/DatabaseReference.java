/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): a path in the in-memory
 * tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {

    /** Keys that push() hands out: unique in the process, and sorted in the order they were made. */
    private static final AtomicLong PUSH_KEYS = new AtomicLong();

    private final Node root;
    private final String path;

    DatabaseReference(Node root, String path) {
        this.root = root;
        this.path = path;
    }

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }

    /** An empty path names this same place. */
    public DatabaseReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new DatabaseReference(root, joined);
    }

    public DatabaseReference push() {
        return child(String.format("-%019d", PUSH_KEYS.incrementAndGet()));
    }

    public Task<Void> setValue(Object value) {
        Node node = find(true);
        node.children.clear();
        node.value = value;
        return Tasks.forResult(null);
    }

    public void removeValue(final CompletionListener listener) {
        if (path.isEmpty()) {
            root.children.clear();
            root.value = null;
        } else {
            int slash = path.lastIndexOf('/');
            Node parent = new DatabaseReference(root, slash < 0 ? "" : path.substring(0, slash)).find(false);
            if (parent != null) {
                parent.children.remove(path.substring(slash + 1));
            }
        }
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, DatabaseReference.this);
            }
        });
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(find(false));
        onMainLooper(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** The node at this path, made on the way when create is true, else null where there is none. */
    private Node find(boolean create) {
        Node node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            Node next = node.children.get(key);
            if (next == null) {
                if (!create) {
                    return null;
                }
                next = new Node();
                node.value = null;
                node.children.put(key, next);
            }
            node = next;
        }
        return node;
    }

    private static void onMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
