/*
 * Runs the app initializer and then the service initializer, in that order, when the application
 * process is created.
 */
package com.TalmeRio.CallerID.CallerNameAnnouncer;

import android.app.Application;

import app.resources.AppInitializer;

import app.renradex.ServiceInitializer;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
        ServiceInitializer.setup(this);
    }
}
