/*
 * Replacement for the Firebase Realtime Database client: a path into the in-process tree of
 * FirebaseDatabase. Writes change the tree at once; single-value listeners are answered on the main
 * thread with a copy of the node taken when they are added.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * No path check is made here, unlike Firebase, whose child throws a DatabaseException for keys
     * holding characters such as . # $ [ ].
     */
    public DatabaseReference child(String pathString) {
        String[] segments = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + segments.length);
        System.arraycopy(segments, 0, childPath, path.length, segments.length);
        return new DatabaseReference(database, childPath);
    }

    public void setValue(Object value) {
        if (value == null) {
            removeValue();
            return;
        }
        synchronized (database) {
            // Setting a value at the root is ignored in this stub, unlike Firebase, where it
            // replaces the whole database.
            if (path.length == 0) {
                return;
            }
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = asMap(next);
            }
            // Plain objects are stored as they are, unlike Firebase, which turns them into maps of
            // their properties.
            node.put(path[path.length - 1], normalize(value));
        }
    }

    public void removeValue() {
        synchronized (database) {
            if (path.length == 0) {
                database.root.clear();
                return;
            }
            remove(database.root, 0);
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Object value;
        synchronized (database) {
            value = copy(find());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    /** Removes the node at path[depth..] below node; returns true when node is left empty. */
    private boolean remove(Map<String, Object> node, int depth) {
        if (depth == path.length - 1) {
            node.remove(path[depth]);
        } else {
            Object next = node.get(path[depth]);
            if (next instanceof Map && remove(asMap(next), depth + 1)) {
                node.remove(path[depth]);
            }
        }
        return node.isEmpty();
    }

    private Object find() {
        Object node = database.root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = asMap(node).get(segment);
        }
        return node;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if ((value instanceof Double || value instanceof Float)
                && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
            return ((Number) value).longValue();
        }
        return value;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copied = new HashMap<>();
        for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
            copied.put(entry.getKey(), copy(entry.getValue()));
        }
        return copied;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }
}
