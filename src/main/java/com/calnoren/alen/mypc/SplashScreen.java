/*
 * Entry screen that chooses the next activity. On API 21 and up it first sets the recents title,
 * icon and colour. A new thread then reads the "first_time_onboarding" flag from MyPrefsFile. If
 * the flag is true, or missing, the thread starts OnBoardingActivity. Otherwise it starts
 * MainActivity and, on API 25 and up, registers a home-screen shortcut to
 * NewConfigurationActivity. In both cases the splash then finishes. This class only reads the flag
 * and never writes it.
 */
package com.calnoren.alen.mypc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;

public class SplashScreen extends AppCompatActivity {


    private final String PREFS_NAME = "MyPrefsFile";
    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Create the Task Description object if we're on a supported OS version
            ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription(
                    getString(R.string.app_name),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                    ContextCompat.getColor(this, R.color.colorAccent));
            setTaskDescription(taskDesc);
        }

        // The preference read, activity start and finish all run on this thread, not the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // Defaults to true, so a fresh install with no stored value goes to onboarding.
                final boolean firstTime = settings.getBoolean("first_time_onboarding", true);

                if (firstTime) {
                    Intent intent = new Intent(SplashScreen.this, OnBoardingActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

                        // Registers the dynamic shortcut for creating a new configuration.
                        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

                        // setDynamicShortcuts replaces the whole set of dynamic shortcuts, so
                        // every non-first launch re-registers this single "id1" entry instead of
                        // adding duplicates.
                        ShortcutInfo shortcut = new ShortcutInfo.Builder(SplashScreen.this, "id1")
                                .setShortLabel(getString(R.string.new_conf_short))
                                .setLongLabel(getString(R.string.new_conf))
                                .setIcon(Icon.createWithResource(SplashScreen.this, R.drawable.ic_shortcut_add))
                                .setIntent(new Intent(Intent.ACTION_MAIN, Uri.EMPTY, SplashScreen.this, NewConfigurationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                                .build();

                        shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
                    }

                }
                // Reached on both branches, so the splash never stays in the back stack.
                finish();
            }
        }).start();
    }
}
