// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): lets Home's code run with no ad server.
package com.facebook.ads;

/** Why an ad failed to load; this stand-in never fails. */
public class AdError {
}
