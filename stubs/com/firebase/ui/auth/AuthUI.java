/*
 * Stand-in for FirebaseUI auth (a sign-in service). The sign-in intent opens the plain stand-in
 * screen StandInSignInActivity, which takes an email; signOut signs the current user out at once.
 */
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class AuthUI {

    /** The action StandInSignInActivity answers in the manifest. */
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    static final String EXTRA_THEME = "theme";
    static final String EXTRA_LOGO = "logo";

    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class IdpConfig {

        public static class Builder {

            public Builder(String providerId) {
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public static class SignInIntentBuilder {

        private final Intent intent = new Intent(ACTION_SIGN_IN);

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            intent.putExtra(EXTRA_LOGO, logo);
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            intent.putExtra(EXTRA_THEME, theme);
            return this;
        }

        /** The stand-in signs in by email whatever providers are listed. */
        public SignInIntentBuilder setProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
