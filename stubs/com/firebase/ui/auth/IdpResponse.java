/*
 * Stand-in for FirebaseUI auth (a sign-in service): the result the stand-in sign-in screen returns,
 * an error code (0 for none; 10 when the device is offline).
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static final String EXTRA_ERROR_CODE = "error_code";

    private final int errorCode;

    private IdpResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : new IdpResponse(data.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    static Intent toIntent(int errorCode) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
