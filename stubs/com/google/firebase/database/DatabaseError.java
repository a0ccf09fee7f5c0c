/*
 * Replacement for the Firebase Realtime Database client: the error a cancelled listener receives.
 * The in-process tree never cancels a listener, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
