/*
 * Replacement for the Firebase Realtime Database client (a server this app syncs to): one tree of
 * values kept in this process. Strings, booleans and numbers are stored (whole numbers read back as
 * Long, as from the real database); maps hold the children. Safe to use from any thread.
 */
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The root node; every access is synchronized on this instance. */
    final Map<String, Object> root = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
