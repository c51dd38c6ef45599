// Stand-in for Google Mobile Ads' banner view (no registry here serves the SDK). It serves no ads: a
// requested banner stays loading until it is destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * Stays true until destroy, while the SDK's clears once loading ends.
     */
    public boolean isLoading() {
        return request != null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        request = null;
    }
}
