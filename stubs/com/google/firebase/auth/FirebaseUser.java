/*
 * Stand-in for Firebase Auth (a sign-in service): a user made from the email typed on the stand-in
 * sign-in screen. The uid is the email with every character a database key can't hold replaced,
 * the name is the part before the @, and there is no photo.
 */
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String email;

    public FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        return email.replaceAll("[^A-Za-z0-9]", "_");
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
