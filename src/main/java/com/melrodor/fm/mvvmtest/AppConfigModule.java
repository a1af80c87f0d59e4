package com.melrodor.fm.mvvmtest;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.king.frame.mvvmframe.config.AppliesOptions;
import com.king.frame.mvvmframe.config.FrameConfigModule;
import com.king.frame.mvvmframe.di.module.ConfigModule;

import app.common.core.util.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import l.a0;

import retrofit2.Retrofit;

public class AppConfigModule extends FrameConfigModule {
    @Override
    public void applyOptions(Context context, ConfigModule.Builder builder) {
        builder.baseUrl("https://api.backend.example")
                .retrofitOptions(new AppliesOptions.RetrofitOptions() {
                    @Override
                    public void applyOptions(Retrofit.Builder builder) {
                        a0.a builder1 = new a0.a();
                        //设置超时
                        builder1.b(10000L, TimeUnit.SECONDS);
                        builder1.d(10000L, TimeUnit.SECONDS);
                        builder1.e(10000L, TimeUnit.SECONDS);
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        builder1.a(headerInterceptor);
                        builder1.f = true;

                        a0 client = new a0(builder1);
                        Gson gson = new Gson();
                        builder.client(client).build();
                    }
                })
                .okHttpClientOptions(new AppliesOptions.OkHttpClientOptions() {

                    @Override
                    public void applyOptions(a0.a builder) {
                        //超时连接
                        builder.b(10000L, TimeUnit.SECONDS);
                        builder.d(10000L, TimeUnit.SECONDS);
                        builder.e(10000L, TimeUnit.SECONDS);
                        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                        builder.a(headerInterceptor);
                        builder.f = true;
                        a0 client = new a0(builder);
                    }
                })
                .gsonOptions(new AppliesOptions.GsonOptions() {
                    // Adds nothing to the GsonBuilder, so Gson keeps whatever settings the
                    // framework already gave it.
                    @Override
                    public void applyOptions(GsonBuilder builder) {

                    }
                })
                .roomDatabaseOptions(new AppliesOptions.RoomDatabaseOptions<RoomDatabase>() {
                    // Leaves the Room builder untouched, so the database uses the framework's own
                    // settings.
                    @Override
                    public void applyOptions(RoomDatabase.Builder<RoomDatabase> builder) {
                    }
                });
    }
}
