/*
 * Stand-in for FirebaseUI auth's sign-in screen (a sign-in service): an email field and a sign-in
 * button, views made in code. Signing in makes a user of that email current and returns RESULT_OK;
 * offline it returns error code 10; back returns no data.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class StandInSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(AuthUI.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        int logo = getIntent().getIntExtra(AuthUI.EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            layout.addView(logoView);
        }

        final EditText email = new EditText(this);
        email.setHint("Email");
        layout.addView(email);

        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(email.getText())) {
                    email.setError("Enter your email");
                    return;
                }
                NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnectedOrConnecting()) {
                    setResult(RESULT_CANCELED, IdpResponse.toIntent(10));
                } else {
                    // Any non-empty text signs in here, with no password or account check, unlike
                    // FirebaseUI's email sign-in, which asks for a password.
                    FirebaseAuth.getInstance().signIn(new FirebaseUser(email.getText().toString()));
                    setResult(RESULT_OK, IdpResponse.toIntent(0));
                }
                finish();
            }
        });
        layout.addView(signIn);

        setContentView(layout);
    }
}
