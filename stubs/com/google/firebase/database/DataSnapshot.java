/*
 * Replacement for the Firebase Realtime Database client: an unchanging copy of one node of the
 * in-process tree. getValue gives the stored value, a map for a node with children, or null.
 */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String segment : path.split("/")) {
            node = node instanceof Map ? DatabaseReference.asMap(node).get(segment) : null;
        }
        return new DataSnapshot(node);
    }

    public Object getValue() {
        return DatabaseReference.copy(value);
    }
}
