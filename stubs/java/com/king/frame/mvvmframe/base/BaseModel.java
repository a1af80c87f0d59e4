// Stand-in for MVVMFrame (not served): the model that makes the Retrofit services from the FrameConfigModule named in the manifest.
package com.king.frame.mvvmframe.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.king.frame.mvvmframe.config.FrameConfigModule;
import com.king.frame.mvvmframe.di.module.ConfigModule;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseModel {

    private final Retrofit retrofit;

    public BaseModel(Application application) {
        ConfigModule.Builder config = new ConfigModule.Builder();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            for (String key : info.metaData.keySet()) {
                if ("FrameConfigModule".equals(info.metaData.get(key))) {
                    ((FrameConfigModule) Class.forName(key).getConstructor().newInstance()).applyOptions(application, config);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        GsonBuilder gson = new GsonBuilder();
        if (config.okHttpClientOptions != null) {
            config.okHttpClientOptions.applyOptions(client);
        }
        if (config.gsonOptions != null) {
            config.gsonOptions.applyOptions(gson);
        }
        Handler main = new Handler(Looper.getMainLooper());
        // The base URL comes from the system property backend.url when it is set, otherwise from
        // the config module; MVVMFrame itself takes it from the config module alone.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", config.baseUrl))
                .client(client.build())
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create(gson.create()));
        if (config.retrofitOptions != null) {
            config.retrofitOptions.applyOptions(builder);
        }
        retrofit = builder.build();
    }

    public <T> T getRetrofitService(Class<T> service) {
        return retrofit.create(service);
    }
}
