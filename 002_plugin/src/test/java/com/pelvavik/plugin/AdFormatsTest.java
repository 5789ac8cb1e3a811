/*
 * Drives splash, interstitial and reward ads from the app's AdFactory through the plug-in's
 * adapters and checks what each one draws. setUp starts TestServer and an ApiServer, points
 * fusion.api at the ApiServer's address and runs InitTask to fetch the config into AdCache; tests
 * then rewrite a code id's cached extraData with setSlot to choose the adapter. Events records
 * listener calls in order and can show the ad inside onAdLoad, while findText searches the view
 * tree for the network's label and its Close button. setUp and tearDown are public and are also
 * called from the SDK's RewardActivityTest.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alledex.TestServer;
import com.alledex.adlibrary.AdFactory;
import com.alledex.adlibrary.mAd.CommonAd;
import com.alledex.adlibrary.mListener.CommonListener;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.login.activity.LLoginActivity;
import com.alledex.server.ApiServer;
import com.alledex.stubs.AdPlaceholder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * The splash, interstitial and reward formats from the app's AdFactory through the plug-in to the
 * network stand-in that the stand-in server's config names for each code id; then each network
 * adapter of these formats, chosen by the config's slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    private TestServer server;
    private ApiServer fusion;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        fusion = new ApiServer();
        // start returns the address that the SDK then reads from the fusion.api property.
        System.setProperty("fusion.api", fusion.start());
        // the SDK's start fetches the config once per process: fetched again here for this server
        AdCache.INSTANCE.inited = false;
        // run is called on the test thread rather than being scheduled.
        new InitTask().run();
    }

    @After
    public void tearDown() {
        // Clearing the cache and the inited flag makes the next setUp fetch the config again, so
        // one test's slot edits never reach another.
        AdCache.INSTANCE.cachedAdInfo.clear();
        AdCache.INSTANCE.inited = false;
        System.clearProperty("fusion.api");
        fusion.stop();
        server.stop();
    }

    /** Records the listener's calls by name; the loaded ad is kept, and shown by show if set. */
    private static class Events implements CommonListener {
        /**
         * Callbacks are recorded in order, so each test can compare the whole sequence with
         * List.of.
         */
        final List<String> calls = new ArrayList<>();
        CommonAd ad;
        int errorCode;
        /**
         * By default nothing is shown on load; check replaces this so the ad is shown inside
         * onAdLoad.
         */
        Consumer<CommonAd> show = ad -> { };

        @Override
        public void onAdLoad(CommonAd ad) {
            this.ad = ad;
            calls.add("load");
            show.accept(ad);
        }

        @Override
        public void onAdClicked() {
            calls.add("click");
        }

        @Override
        public void onAdShow() {
            calls.add("show");
        }

        @Override
        public void onAdClosed() {
            calls.add("closed");
        }

        @Override
        public void onError(int code, int extCode, String msg) {
            // The extended code, not the first one, is kept; the no-match test compares it with
            // -2002001.
            errorCode = extCode;
            calls.add("error");
        }
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text matches;
     * contentEquals compares characters, so styled text matches too, and null means no such label
     * exists.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void setSlot(String codeId, String data) {
        // Throws a NullPointerException if the config has not cached this code id, so it only
        // works after setUp's fetch.
        AdCache.INSTANCE.cachedAdInfo.get(codeId).extraData = data;
    }

    /**
     * Each call consumes one started intent, so consecutive calls see consecutive launches.
     */
    private static Intent nextStarted() throws Exception {
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheConfiguredSplashAndItsCloseGoesOnHome() throws Exception {
        // With a saved user the launch target after the splash is the home screen; without one, as
        // in splashWithNoFillGoesOnAtOnce, it is LLoginActivity.
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1001\",\"ct_id\":\"1001\",\"identity\":\"1\"}", CUserModel.class));
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        // The Close label appearing is taken as the sign that the splash has been drawn into the
        // container.
        TestServer.await(() -> findText(first.binding.splashContainer, "Close") != null);
        // the config gives the splash code id to CSJ (source 3)
        assertNotNull(findText(first.binding.splashContainer, "CSJ ad"));
        // Nothing is started while the splash is still up.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        findText(first.binding.splashContainer, "Close").performClick();
        assertEquals(HHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After Close the splash's views are removed from the container.
        assertNull(findText(first.binding.splashContainer, "CSJ ad"));
    }

    @Test
    public void launchGoesOnHomeWhenTheSplashClosesItself() throws Exception {
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1001\",\"ct_id\":\"1001\",\"identity\":\"1\"}", CUserModel.class));
        // iQiyi is shown inside the app's onAdLoad, before its adapter sets its listener; 22 and 26 are app-open ads
        String[][] slots = {
                {"{\"sourceType\": 13, \"placementId\": \"qy-1\"}", "iQiyi"},
                {"{\"sourceType\": 22, \"adUnitId\": \"max-1\"}", "AppLovin"},
                {"{\"sourceType\": 26}", "Pangle"}};
        // Each slot gets a fresh first screen; idling for SPLASH_MS lets the splash end by itself,
        // and the slot's label is the assertion message.
        for (String[] slot : slots) {
            setSlot("YOUR_SPLASH_CODE_ID", slot[0]);
            LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
            TestServer.await(() -> findText(first.getWindow().getDecorView(), slot[1] + " ad") != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPlaceholder.SPLASH_MS));
            assertEquals(slot[1], HHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void splashWithNoFillGoesOnAtOnce() throws Exception {
        // An empty codeId gives the splash no ad, so the launch goes on at once and the container
        // stays empty.
        setSlot("YOUR_SPLASH_CODE_ID", "{\"sourceType\": 3, \"codeId\": \"\"}");
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        assertEquals(LLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, first.binding.splashContainer.getChildCount());
    }

    @Test
    public void interstitialLoadsAndItsShowReportsShowThenClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        AdFactory.loadInterstitialAd(activity, events);
        TestServer.await(() -> events.ad != null);
        // Shown on the same activity, so the ad's views land in its content frame, where findText
        // looks.
        events.ad.show(activity);
        TestServer.await(() -> events.calls.contains("show"));
        // the config gives the interstitial code id to AppLovin MAX (source 22)
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(findText(content, "AppLovin ad"));
        findText(content, "Close").performClick();
        assertEquals(List.of("load", "show", "closed"), events.calls);
    }

    @Test
    public void rewardAdLoadsAndShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        AdFactory.loadRewardAd(activity, events);
        TestServer.await(() -> events.ad != null);
        events.ad.show(activity);
        TestServer.await(() -> events.calls.contains("show"));
        // the config gives the reward code id to GDT (type 2)
        View content = activity.findViewById(android.R.id.content);
        assertNotNull(findText(content, "GDT ad"));
        findText(content, "Close").performClick();
        assertEquals(List.of("load", "show", "closed"), events.calls);
    }

    @Test
    public void typeCodeWithNoAdapterEndsInTheNoMatchCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 5 is in no case of the factory; 1 with no video (adUnitId) has no ad to play
        for (String slot : new String[]{"{\"sourceType\": 5}", "{\"sourceType\": 1}"}) {
            // A fresh Events per slot keeps the first slot's error from satisfying the second
            // slot's wait.
            Events events = new Events();
            setSlot("YOUR_INTERSTITIAL_CODE_ID", slot);
            AdFactory.loadInterstitialAd(activity, events);
            TestServer.await(() -> events.calls.contains("error"));
            assertEquals(slot, -2002001, events.errorCode);
            assertNull(events.ad);
        }
    }

    @Test
    public void aKuaishouVideoSkipReachesTheSkipEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        FullScreenVideoListener listener = (FullScreenVideoListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FullScreenVideoListener.class}, (proxy, method, args) -> events.add(method.getName()));
        // Builds the inner interaction listener through its adapter and calls its skip callback
        // directly; the proxy records method names, so exactly one onAdSkip is expected.
        new KsFullScreenVideoAdapter(activity, new AdSlotInfo(), listener).new FullScreenVideoInteractionListener().onSkippedVideo();
        assertEquals(List.of("onAdSkip"), events);
    }

    /** Gives the code id the slot, loads it through AdFactory, shows it and closes it. */
    private static void check(Activity activity, String codeId, String slot, String network,
                              BiConsumer<Activity, CommonListener> load, BiConsumer<CommonAd, Activity> show) throws Exception {
        // The activity is reused across slots, and findText returns the first match, so each close
        // must remove its views or an earlier ad's Close would be pressed next.
        setSlot(codeId, slot);
        Events events = new Events();
        // shown inside onAdLoad, as the app shows its splash and interstitial
        events.show = ad -> show.accept(ad, activity);
        load.accept(activity, events);
        View root = activity.getWindow().getDecorView();
        TestServer.await(() -> events.calls.contains("show"));
        assertNotNull(network, findText(root, network + " ad"));
        findText(root, "Close").performClick();
        // The network label is the assertion message, naming the slot that failed.
        assertEquals(network, List.of("load", "show", "closed"), events.calls);
    }

    @Test
    public void eachSplashNetworkShowsInTheContainerAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        String[][] slots = {
                {"{\"sourceType\": 3}", "CSJ"},
                {"{\"sourceType\": 13, \"placementId\": \"qy-1\"}", "iQiyi"},
                {"{\"sourceType\": 15, \"adUnitId\": \"hw-1\"}", "Huawei"},
                {"{\"sourceType\": 18, \"placementId\": \"gm-1\"}", "GroMore"},
                {"{\"sourceType\": 22, \"adUnitId\": \"max-1\"}", "AppLovin"},
                {"{\"sourceType\": 26}", "Pangle"}};
        for (String[] slot : slots) {
            // Splash ads are shown into the container set as the content view, so their labels are
            // under the decor view that check searches.
            check(activity, "YOUR_SPLASH_CODE_ID", slot[0], slot[1], AdFactory::loadSplashAd, (ad, host) -> ad.showAd(container));
        }
    }

    @Test
    public void eachInterstitialNetworkShowsAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Some source types appear twice, with and without a subType or id, so each variant of a
        // network's slot is loaded.
        String[][] slots = {
                {"{\"sourceType\": 2}", "GDT"},
                {"{\"sourceType\": 2, \"subType\": 6}", "GDT"},
                {"{\"sourceType\": 3, \"subType\": 6}", "CSJ"},
                {"{\"sourceType\": 8, \"adUnitId\": \"bd-1\"}", "Baidu"},
                {"{\"sourceType\": 10, \"subType\": 6, \"codeId\": \"1001\"}", "Kuaishou"},
                {"{\"sourceType\": 12, \"placementId\": \"sig-1\"}", "Sigmob"},
                {"{\"sourceType\": 14, \"placementId\": \"jd-1\"}", "JD"},
                {"{\"sourceType\": 17, \"placementId\": \"jdbl-1\"}", "JD-bl"},
                {"{\"sourceType\": 18, \"subType\": 6}", "GroMore"},
                {"{\"sourceType\": 19, \"codeId\": \"1001\"}", "Klevin"},
                {"{\"sourceType\": 23, \"adUnitId\": \"admob-1\"}", "AdMob"},
                {"{\"sourceType\": 24, \"placementId\": \"fb-1\"}", "Facebook"},
                {"{\"sourceType\": 10, \"codeId\": \"1001\"}", "Kuaishou"},
                {"{\"sourceType\": 15, \"adUnitId\": \"hw-1\"}", "Huawei"},
                {"{\"sourceType\": 18}", "GroMore"},
                {"{\"sourceType\": 22}", "AppLovin"},
                {"{\"sourceType\": 25, \"placementId\": \"unity-1\"}", "Unity"},
                {"{\"sourceType\": 26, \"adUnitId\": \"pag-1\"}", "Pangle"}};
        for (String[] slot : slots) {
            check(activity, "YOUR_INTERSTITIAL_CODE_ID", slot[0], slot[1], AdFactory::loadInterstitialAd, CommonAd::show);
        }
    }

    @Test
    public void eachRewardNetworkShowsAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reward slots name the network with the adType key where interstitial slots use
        // sourceType.
        String[][] slots = {
                {"{\"adType\": 2}", "GDT"},
                {"{\"adType\": 3}", "CSJ"},
                {"{\"adType\": 8, \"adUnitId\": \"bd-1\"}", "Baidu"},
                {"{\"adType\": 10, \"codeId\": \"1001\"}", "Kuaishou"},
                {"{\"adType\": 15, \"adUnitId\": \"hw-1\"}", "Huawei"},
                {"{\"adType\": 18}", "GroMore"},
                {"{\"adType\": 22}", "AppLovin"},
                {"{\"adType\": 12, \"placementId\": \"sig-1\"}", "Sigmob"},
                {"{\"adType\": 13, \"placementId\": \"qy-1\"}", "iQiyi"},
                {"{\"adType\": 17, \"placementId\": \"jdbl-1\"}", "JD-bl"},
                {"{\"adType\": 23, \"adUnitId\": \"admob-1\"}", "AdMob"},
                {"{\"adType\": 24, \"placementId\": \"fb-1\"}", "Facebook"},
                {"{\"adType\": 25, \"placementId\": \"unity-1\"}", "Unity"},
                {"{\"adType\": 26}", "Pangle"}};
        for (String[] slot : slots) {
            check(activity, "YOUR_REWARD_CODE_ID", slot[0], slot[1], AdFactory::loadRewardAd, CommonAd::show);
        }
    }
}
