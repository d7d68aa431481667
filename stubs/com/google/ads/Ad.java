/* Stand-in for the legacy Google AdMob SDK 6.x ad type (com.google.ads.Ad), implemented by AdView and InterstitialAd. */
package com.google.ads;

public interface Ad {
}
