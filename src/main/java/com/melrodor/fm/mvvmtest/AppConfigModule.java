/*
 * Configures the MVVM frame's networking by setting the base URL that every relative @Url path is
 * resolved against, and by supplying hooks that adjust the Retrofit, OkHttp, Gson and Room
 * builders. Both networking hooks apply the same 10-second connect, read and write timeouts, a
 * HeaderInterceptor and retries on connection failure. The Gson and Room hooks leave their
 * builders unchanged.
 */
package com.melrodor.fm.mvvmtest;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.gson.GsonBuilder;
import com.king.frame.mvvmframe.config.AppliesOptions;
import com.king.frame.mvvmframe.config.FrameConfigModule;
import com.king.frame.mvvmframe.di.module.ConfigModule;

import app.common.core.util.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AppConfigModule extends FrameConfigModule {
    @Override
    public void applyOptions(Context context, ConfigModule.Builder builder) {
        builder.baseUrl("https://api.backend.example")
                .retrofitOptions(new AppliesOptions.RetrofitOptions() {
                    @Override
                    public void applyOptions(Retrofit.Builder builder) {
                        // Builds its own client instead of using the frame's OkHttp builder.
                        // Retrofit.Builder.client replaces any client set on this builder before
                        // the hook ran, so these settings need to stay in step with the OkHttp
                        // hook below.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        //设置超时
                        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
                        clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        // Added with addInterceptor, so it runs once per call ahead of OkHttp's
                        // own retry and redirect handling, not once per network attempt.
                        clientBuilder.addInterceptor(headerInterceptor);
                        clientBuilder.retryOnConnectionFailure(true);

                        OkHttpClient client = clientBuilder.build();
                        builder.client(client).build();
                    }
                })
                .okHttpClientOptions(new AppliesOptions.OkHttpClientOptions() {

                    // Receives the frame's own OkHttp builder, so any change to the timeouts or
                    // interceptor here belongs in the Retrofit hook above as well.
                    @Override
                    public void applyOptions(OkHttpClient.Builder builder) {
                        //超时连接
                        builder.connectTimeout(10L, TimeUnit.SECONDS);
                        builder.readTimeout(10L, TimeUnit.SECONDS);
                        builder.writeTimeout(10L, TimeUnit.SECONDS);
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        builder.addInterceptor(headerInterceptor);
                        builder.retryOnConnectionFailure(true);
                    }
                })
                .gsonOptions(new AppliesOptions.GsonOptions() {
                    // Left empty, so Gson keeps its default settings.
                    @Override
                    public void applyOptions(GsonBuilder builder) {

                    }
                })
                .roomDatabaseOptions(new AppliesOptions.RoomDatabaseOptions<RoomDatabase>() {
                    // Left empty, so the Room builder is used as the frame passes it.
                    @Override
                    public void applyOptions(RoomDatabase.Builder<RoomDatabase> builder) {
                    }
                });
    }
}
