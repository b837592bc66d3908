// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): lets Home's code run with no ad server.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; with no ad server, loading succeeds at once and there is nothing to show. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls back at once here; the SDK loads over the network first.
        listener.onAdLoaded(this);
    }

    public void show() {
    }
}
