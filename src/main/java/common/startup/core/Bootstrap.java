package common.startup.core;

import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Start-up work that runs once, when the class is first used: errors that reach no subscriber
 * any more (a request that fails after its screen has gone) are logged instead of crashing.
 */
public final class Bootstrap {

    public static final Bootstrap instance = new Bootstrap();

    private Bootstrap() {
        RxJavaPlugins.setErrorHandler(e -> Log.w("Bootstrap", "undeliverable: " + e));
    }
}
