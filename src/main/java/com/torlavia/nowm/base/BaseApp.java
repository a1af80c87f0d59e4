package com.torlavia.nowm.base;

import android.app.Application;
import android.content.Context;

import jonathanfinerty.once.Once;

/**
 * Base of the application object: keeps the instance and its context where the screens and
 * helpers reach them.
 */
public class BaseApp extends Application {

    public static BaseApp instance;
    public static Context context;

    public Application application;
    public String tag = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        application = this;
        Once.initialise(this);
    }
}
