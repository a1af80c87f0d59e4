// Stand-in for MVVMFrame (not served): the options that a FrameConfigModule applies to the builders.
package com.king.frame.mvvmframe.config;

import androidx.room.RoomDatabase;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public interface AppliesOptions {

    interface RetrofitOptions {
        void applyOptions(Retrofit.Builder builder);
    }

    interface OkHttpClientOptions {
        void applyOptions(OkHttpClient.Builder builder);
    }

    interface GsonOptions {
        void applyOptions(GsonBuilder builder);
    }

    interface RoomDatabaseOptions<T extends RoomDatabase> {
        void applyOptions(RoomDatabase.Builder<T> builder);
    }
}
