// Stand-in for the Google Mobile Ads SDK's AdView: a banner of its AdSize; each action is logged under the tag
// "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * The SDK's AdView is a ViewGroup; this stub is a childless View.
 */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs; unlike the SDK, no ad is fetched or shown.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdView load " + adUnitId + " " + request.testDevices);
    }

    public void pause() {
        Log.i("Ads", "AdView pause " + adUnitId);
    }

    public void resume() {
        Log.i("Ads", "AdView resume " + adUnitId);
    }

    public void destroy() {
        Log.i("Ads", "AdView destroy " + adUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
