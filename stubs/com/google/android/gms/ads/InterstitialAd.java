// Stand-in for Google Mobile Ads' interstitial (no registry here serves the SDK). It serves no ads: a
// requested interstitial stays loading and never loads, so show is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Always false, while the SDK's turns true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
