// Stand-in for the OneSignal push SDK (a push service, not rebuilt; its SDK needs Google's own repository):
// lets Home's code run with no push server.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Takes the push settings; with no push server, init registers nothing. */
    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /**
         * Registers nothing, unlike OneSignal's own init.
         */
        public void init() {
        }
    }
}
