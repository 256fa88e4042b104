/*
 * Robolectric tests that start the app through its launcher intent and check the column activity:
 * its frame must hold the GL view and a screen-wide banner at the bottom, and its static ad
 * methods are checked by matching the lines the ad stubs log under the tag "Ads". launch() keeps
 * the controller for the lifecycle test, and adsLog() clears the log on each read, so each match
 * sees only the lines logged since the previous read.
 */
package com.js.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class columnTest {
    private ActivityController<column> controller;

    private column launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jw.column");
        assertEquals(column.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(column.class, intent).setup();
        // Runs work posted to the main looper during setup, such as the interstitial load that the
        // InterstitialAd stub completes there, so later assertions and show() calls find it done.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String adsLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            log.append(item.msg).append('\n');
        }
        // Clearing makes reads incremental: calling adsLog() and dropping its result discards the
        // launch lines before a test's own calls.
        ShadowLog.clear();
        return log.toString();
    }

    private static ViewGroup frame(column activity) {
        // The content view's first child is the FrameLayout that Cocos2dxActivity passes to
        // setContentView; its child 0 is the GL view and child 1 the container holding the banner.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static AdView banner(column activity) {
        return (AdView) ((ViewGroup) frame(activity).getChildAt(1)).getChildAt(0);
    }

    @Test
    public void launchShowsGameWithBannerAndLoadsAds() {
        column activity = launch();
        ViewGroup frame = frame(activity);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        Object chooser = ReflectionHelpers.getField(frame.getChildAt(0), "mEGLConfigChooser");
        StringBuilder bits = new StringBuilder();
        for (String name : new String[] {"Red", "Green", "Blue", "Alpha", "Depth", "Stencil"}) {
            bits.append((int) ReflectionHelpers.getField(chooser, "m" + name + "Size")).append(' ');
        }
        // Each size is followed by a space, so the values 5, 6, 5, 0, 16 and 8 give this string,
        // trailing space included.
        assertEquals("5 6 5 0 16 8 ", bits.toString());

        AdView adView = banner(activity);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        assertEquals(size.x, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(frame.getChildAt(1).getHeight(), adView.getBottom());
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The launch must log exactly three lines in this order: an interstitial load with no test
        // devices, a banner load with the emulator and HASH_DEVICE_ID as test devices, then a
        // banner resume; each unit id must end in one of the listed numbers.
        assertTrue(adsLog().matches("InterstitialAd load \\S+/(1111111111|2222222222|3333333333) \\[\\]\n"
                + "AdView load \\S+/(4444444444|5555555555|6666666666) \\[" + DEVICE_ID_EMULATOR + ", HASH_DEVICE_ID\\]\n"
                + "AdView resume \\S+\n"));
    }

    @Test
    public void hideAdAndShowAdToggleTheBannerFromAnyThread() throws Exception {
        AdView adView = banner(launch());
        // hideAd runs off the main thread here, and the banner is only found hidden after the main
        // looper is idled.
        Thread game = new Thread(column::hideAd);
        game.start();
        game.join();
        for (int call = 0; call < 2; call++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(adView.isEnabled());
            assertEquals(View.INVISIBLE, adView.getVisibility());
            column.hideAd();
        }
        for (int call = 0; call < 2; call++) {
            // No idle follows, so when called on the main thread showAd must change the banner at
            // once, and a second call leaves it shown.
            column.showAd();
            assertTrue(adView.isEnabled());
            assertEquals(View.VISIBLE, adView.getVisibility());
        }
    }

    @Test
    public void showFAdmobAndLoadAdLoadTheInterstitial() {
        launch();
        adsLog();
        // The interstitial's load finished during launch's idle, so the stub logs a show, then a
        // reload with no test devices; loadAd instead reloads with the emulator as test device.
        column.showFAdmob();
        assertTrue(adsLog().matches("InterstitialAd show \\S+\nInterstitialAd load \\S+ \\[\\]\n"));
        column.loadAd();
        assertTrue(adsLog().matches("InterstitialAd load \\S+ \\[" + DEVICE_ID_EMULATOR + "\\]\n"));
    }

    @Test
    public void bannerFollowsTheLifecycle() {
        launch();
        adsLog();
        // stop() logs nothing, so the four lines come from pause, resume, pause and destroy in
        // that order.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(adsLog().matches("AdView pause \\S+\nAdView resume \\S+\nAdView pause \\S+\nAdView destroy \\S+\n"));
    }
}
