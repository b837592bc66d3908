// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): lets Home's code run with no ad server.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
