/*
 * Robolectric test of InteractionClickListener. A View's click goes through it to the reward
 * listener found in AdUtils.listeners by the data's listener id, and to the listeners on the
 * tracking's dispatcher, but only once the data is marked clickable.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A tap on an ad view: a clickable ad tells its reward listener and hands the click to its
 * tracking's listeners; an ad that takes no clicks does neither.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionClickTest {

    @Test
    public void aClickableAdTellsItsListenerAndDispatchesTheClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // Registered under 7 to match data.listenerId below; the proxy records the name of each
        // method called on it.
        AdUtils.listeners.put(7, (RewardVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardVideoListener.class}, (proxy, method, args) -> events.add(method.getName())));
        InteractionData data = new InteractionData();
        data.listenerId = 7;
        data.tracking = new AdTrackingListener(activity, "reward-code", null);
        data.tracking.dispatcher.addListener(new DownloadTrackingListener() {
            @Override
            public void onAdClick(String channelId, Uri uri) {
                events.add("dispatched " + channelId);
            }
        });
        View view = new View(activity);
        view.setOnClickListener(new InteractionClickListener(data));

        // This first click, before clickable is set, must add nothing, since the expected list
        // holds only the second click's two events.
        view.performClick();
        data.clickable = true;
        view.performClick();
        assertEquals(List.of("onAdClicked", "dispatched reward-code"), events);
    }
}
