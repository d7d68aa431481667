/* Stand-in for the legacy AdMob SDK's network extras (com.google.ads.mediation.admob.AdMobAdapterExtras), passed through AdRequest.setNetworkExtras. */
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {
}
