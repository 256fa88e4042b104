// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load completes later on the main thread, and show()
// shows only a loaded ad; each action is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "InterstitialAd load " + adUnitId + " " + request.testDevices);
        loaded = false;
        // Unlike the SDK, nothing is fetched: every load succeeds on the next main-looper pass.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        Log.i("Ads", "InterstitialAd " + (loaded ? "show " : "not loaded, not shown ") + adUnitId);
        loaded = false;
    }
}
