/*
 * Stand-in for Firebase Auth (a sign-in service): keeps the signed-in user for the life of the
 * process. The stand-in sign-in screen of com.firebase.ui.auth sets it.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signIn(FirebaseUser user) {
        currentUser = user;
    }

    public void signOut() {
        currentUser = null;
    }
}
