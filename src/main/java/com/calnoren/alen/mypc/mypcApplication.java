/*
 * Application subclass whose onCreate only calls the superclass.
 */
package com.calnoren.alen.mypc;

import android.app.Application;

public class mypcApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
