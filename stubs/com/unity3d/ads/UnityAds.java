// Stand-in for the Unity video ad service: no ad is ever ready, so none is shown.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    private UnityAds() {
    }

    public static void setListener(IUnityAdsListener listener) {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public enum FinishState {
    }

    public enum UnityAdsError {
    }
}
