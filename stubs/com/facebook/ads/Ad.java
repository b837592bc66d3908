// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): lets Home's code run with no ad server.
package com.facebook.ads;

/** An ad that its listener's callbacks name. */
public interface Ad {
}
