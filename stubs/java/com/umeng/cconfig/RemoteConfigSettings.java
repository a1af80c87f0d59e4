// Stand-in for Umeng's remote config (not served): its settings.
package com.umeng.cconfig;

public class RemoteConfigSettings {

    public static class Builder {

        public Builder setAutoUpdateModeEnabled(boolean enabled) {
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
