// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): lets Home's code run with no ad server.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark of a native ad; with no ad server it is an empty view. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
