// Stand-in for MVVMFrame (not served): the app's configuration, named in the manifest's meta-data.
package com.king.frame.mvvmframe.config;

import android.content.Context;

import com.king.frame.mvvmframe.di.module.ConfigModule;

public abstract class FrameConfigModule {
    public abstract void applyOptions(Context context, ConfigModule.Builder builder);
}
