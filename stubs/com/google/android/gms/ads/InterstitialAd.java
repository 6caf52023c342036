// Stand-in for the ad service's full-screen ad: no ad ever loads.
package com.google.android.gms.ads;

public class InterstitialAd {

    public void loadAd(AdRequest request) {
    }
}
