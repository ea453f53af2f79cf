/* Stand-in for Play services' GoogleApiClient (wear data layer stand-in): connecting needs no
 * service here, so a built client is ready at once. */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class GoogleApiClient {
    public final Context context;
    public boolean connected;

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public void blockingConnect(long timeout, TimeUnit unit) {
        // Connects at once; the real call blocks up to the timeout and returns a ConnectionResult.
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
