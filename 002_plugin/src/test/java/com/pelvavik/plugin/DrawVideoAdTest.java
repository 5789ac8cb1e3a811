/*
 * Robolectric tests of ExpressDrawFeedAdapter that start a real Activity, load one draw ad through
 * the adapter, then idle the main looper so callbacks posted there have run before any assertion.
 * The listener is a java.lang.reflect.Proxy over NativeExpressVideoListener, so every call to it
 * is captured by method name without writing out the interface. The first test drives the served
 * ad's own callbacks by hand and checks which listener method each one reaches; the second checks
 * the error path for an empty code id.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The CSJ draw video ad: loaded through the SDK stand-in, and each of the ad's events reaches the
 * listener method of the same name.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoAdTest {

    @Test
    public void eachDrawAdEventReachesItsOwnListenerMethod() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        List<NativeExpressVideoAd> ads = new ArrayList<>();
        // Every listener method lands in this one handler. Returning null suits void methods, but
        // a method returning a primitive would throw NullPointerException.
        NativeExpressVideoListener listener = (NativeExpressVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeExpressVideoListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    if (method.getName().equals("onVideoAdsLoaded")) {
                        // The second argument of onVideoAdsLoaded carries the loaded ads; keeping
                        // them lets the test reach the ad object and call its callbacks directly.
                        ads.addAll((List<NativeExpressVideoAd>) args[1]);
                    }
                    return null;
                });
        AdSlotInfo slot = new AdSlotInfo();
        slot.codeId = "csj-draw";
        new ExpressDrawFeedAdapter(activity, slot, listener).loadAd();
        // Load results arrive through the main looper. Without idling it, the listener would not
        // have been called yet and the size check would see zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ads.size());

        // The cast shows the served ad is the adapter's own inner type, which exposes the
        // callbacks called below.
        ExpressDrawFeedAdapter.ExpressDrawFeedAd ad = (ExpressDrawFeedAdapter.ExpressDrawFeedAd) ads.get(0);
        ad.render();
        ad.getNativeExpressView().performClick();
        ad.onAdShow(ad.getNativeExpressView(), 0);
        ad.onVideoAdStartPlay();
        ad.onVideoAdPaused();
        ad.onVideoAdContinuePlay();
        ad.onVideoAdComplete();
        ad.onRenderFail(ad.getNativeExpressView(), "render failed", 1);
        // The list is compared with equals, so order and count both matter: a missing, duplicated
        // or reordered callback fails the test.
        assertEquals(List.of("onVideoAdsLoaded", "onVideoRendered", "onVideoClick", "onVideoPlay", "onVideoPause",
                "onVideoResume", "onVideoComplete", "onVideoError"), events);
    }

    @Test
    public void anEmptyCodeIdAnswersTheSdkError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> errors = new ArrayList<>();
        NativeExpressVideoListener listener = (NativeExpressVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeExpressVideoListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onError")) {
                        errors.add(args);
                    }
                    return null;
                });
        AdSlotInfo slot = new AdSlotInfo();
        // With an empty code id the load ends in onError instead of a loaded list; only the first
        // argument, 3, is pinned.
        slot.codeId = "";
        new ExpressDrawFeedAdapter(activity, slot, listener).loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertEquals(3, errors.get(0)[0]);
    }
}
