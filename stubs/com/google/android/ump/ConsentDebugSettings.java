// Stand-in for user-messaging-platform, which the registry does not serve: debug settings (accepted, nothing to debug).
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /**
         * Both setters drop their values; the real ones simulate a region and mark test devices.
         */
        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
