package common.fm.app.service;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * The image loader that the customer-service SDK is handed at init.
 */
public class UnicornProvider implements UnicornImageLoader {

    public final Context context;

    public UnicornProvider(Context context) {
        this.context = context;
    }
}
