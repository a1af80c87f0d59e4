// Stand-in for MVVMFrame (not served): the configuration that a FrameConfigModule fills in.
package com.king.frame.mvvmframe.di.module;

import com.king.frame.mvvmframe.config.AppliesOptions;

public class ConfigModule {

    public static class Builder {
        public String baseUrl;
        public AppliesOptions.RetrofitOptions retrofitOptions;
        public AppliesOptions.OkHttpClientOptions okHttpClientOptions;
        public AppliesOptions.GsonOptions gsonOptions;
        /**
         * The Room options are only stored: this stub's BaseModel builds no database from them,
         * unlike MVVMFrame, which applies them to its Room database builder.
         */
        public AppliesOptions.RoomDatabaseOptions<?> roomDatabaseOptions;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder retrofitOptions(AppliesOptions.RetrofitOptions options) {
            retrofitOptions = options;
            return this;
        }

        public Builder okHttpClientOptions(AppliesOptions.OkHttpClientOptions options) {
            okHttpClientOptions = options;
            return this;
        }

        public Builder gsonOptions(AppliesOptions.GsonOptions options) {
            gsonOptions = options;
            return this;
        }

        public Builder roomDatabaseOptions(AppliesOptions.RoomDatabaseOptions<?> options) {
            roomDatabaseOptions = options;
            return this;
        }
    }
}
