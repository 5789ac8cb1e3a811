/*
 * Runs the banner and native express formats end to end under Robolectric. setUp starts TestServer
 * and the Broker, points the fusion.api property at the same API address the app uses, and runs
 * the application's onCreate again so the SDK fetches its config into AdCache. Tests then either
 * launch the app's first and home screens or call FusionAdSDK and the plug-in loaders directly,
 * and read the results from listener recorders such as ExpressEvents. Several tests overwrite a
 * cached slot's extraData before loading, so the cache is shared mutable state; tearDown clears it
 * and resets the inited flag and the property.
 */
package com.pelvavik.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alledex.TestServer;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.server.Broker;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.ads.nativetemplates.R;
import com.pelvavik.fusionsdk.ads.banner.BannerAd;
import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.plugin.AdCache;
import com.pelvavik.plugin.NativeExpressAdLoader;
import com.pelvavik.plugin.AdInstance;
import com.pelvavik.plugin.AdInstanceListener;
import com.pelvavik.plugin.AdMobNativeAd;
import com.pelvavik.plugin.AdSdkInitializer;
import com.pelvavik.plugin.AdSlotInfo;
import com.pelvavik.plugin.BiddingResult;
import com.pelvavik.plugin.FacebookNativeAd;
import com.pelvavik.plugin.JadFeedAd;
import com.pelvavik.plugin.MaxNativeAd;
import com.pelvavik.plugin.NativeExpressAdapter;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The banner and native express formats as the app loads them, with the API stand-in's config
 * choosing each code id's network.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    /**
     * Created fresh for each test and stopped last in tearDown, after the broker.
     */
    private TestServer server;
    /**
     * JUnit builds a new test instance per test, so each test gets its own Broker, started in
     * setUp and stopped in tearDown.
     */
    private final Broker broker = new Broker();

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        broker.start();
        // the fusion ad server is answered by the same stand-in; the SDK starts again with it
        System.setProperty("fusion.api", System.getProperty("alledex.api"));
        // Clearing the flag before onCreate lets the SDK start run again in this process, against
        // this test's server.
        AdSdkInitializer.sdkInitialized.set(false);
        RuntimeEnvironment.getApplication().onCreate();
        // The banner code id appearing in the cache is taken as the sign that the config fetch is
        // done; every later setSlot-style edit of cachedAdInfo depends on that.
        TestServer.await(() -> AdCache.INSTANCE.cachedAdInfo.containsKey("YOUR_BANNER_CODE_ID"));
        // no splash at the launch: the home screen opens at once
        AdCache.INSTANCE.cachedAdInfo.remove("YOUR_SPLASH_CODE_ID");
        // A saved user makes the first screen go on to the home screen, which launchHome relies
        // on.
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1001\",\"ct_id\":\"1001\",\"nickname\":\"Alice\",\"identity\":\"1\"}", CUserModel.class));
        // Saved before any activity is built, so the app reads this config when it launches.
        CMMKVUtils.saveConfig(CGsonUtils.fromJson("{\"ad_is_open\":\"0\",\"heartbeat_time\":30}", CConfigModel.class));
    }

    @After
    public void tearDown() {
        // Clearing the cache and the inited flag makes the next setUp fetch the config again
        // rather than reuse this test's slot edits.
        AdCache.INSTANCE.cachedAdInfo.clear();
        AdCache.INSTANCE.inited = false;
        System.clearProperty("fusion.api");
        broker.stop();
        server.stop();
    }

    /**
     * Builds the first screen, waits until it has started another activity, then builds
     * HHomeActivity from that exact intent so any extras it carries reach the home screen.
     */
    private HHomeActivity launchHome() throws Exception {
        Robolectric.buildActivity(LFirstActivity.class).setup();
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HHomeActivity.class, home).setup().get();
    }

    /** Records what the app's native express listener hears. */
    private static class ExpressEvents implements NativeExpressAdListener {
        final List<NativeExpressAd> loaded = new ArrayList<>();
        final List<NativeExpressAd> rendered = new ArrayList<>();
        final List<NativeExpressAd> renderFailed = new ArrayList<>();

        @Override
        public void onNativeExpressAdLoad(List<NativeExpressAd> ads) {
            loaded.addAll(ads);
            // Only the first ad of each load is rendered, so rendered and renderFailed gain at
            // most one entry per load; an empty list would throw here.
            ads.get(0).render();
        }

        @Override
        public void onAdClicked(NativeExpressAd ad, View view) {
        }

        @Override
        public void onAdShow(NativeExpressAd ad) {
        }

        @Override
        public void onAdClosed(NativeExpressAd ad) {
        }

        @Override
        public void onRenderSuccess(NativeExpressAd ad) {
            rendered.add(ad);
        }

        @Override
        public void onRenderFail(NativeExpressAd ad) {
            renderFailed.add(ad);
        }

        @Override
        public void onError(int adType, int code, String message) {
        }
    }

    @Test
    public void homeBannerLoadsIntoItsAdContainer() throws Exception {
        HHomeActivity home = launchHome();
        // Clicking flMine switches the home screen to the tab whose adContainer receives the
        // banner, and the test waits for its first child.
        home.flMine.performClick();
        TestServer.await(() -> home.adContainer.getChildCount() > 0);
        assertTrue(home.adContainer.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void aTemplateBannerDrawsItsNativeAdInTheBannerLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<BannerAd> loaded = new ArrayList<>();
        // onBannerAdLoad only records the ad; the banner view itself is added to container, which
        // the assertions read afterwards.
        FusionAdSDK.loadBannerAd(activity, new AdCode.Builder().setCodeId("TEMPLATE_BANNER_CODE_ID").build(), container, new BannerAdListener() {
            @Override
            public void onBannerAdLoad(BannerAd ad) {
                loaded.add(ad);
            }

            @Override
            public void onAdClicked(View view) {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onError(int adType, int code, String message) {
            }
        });
        TestServer.await(() -> !loaded.isEmpty());
        View banner = container.getChildAt(0);
        // The id is looked up by resource name at run time, because the title view belongs to the
        // banner layout's resources rather than to this test.
        TextView title = banner.findViewById(activity.getResources().getIdentifier("title", "id", activity.getPackageName()));
        // The expected text is the title the server's ad data returns for this code id.
        assertEquals("Baidu feed ad baidu-feed", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void homeShowsTheRenderedNativeExpressAdInItsDialog() throws Exception {
        launchHome();
        // The home screen shows its native express ad in a dialog after launch; the wait covers
        // both creation and showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first child of the dialog's content frame is the ad view the home screen set.
        View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof MaxNativeAdView);
    }

    @Test
    public void aRenderTimeoutReachesOnRenderFail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpressEvents events = new ExpressEvents();
        // HTML_NATIVE_CODE_ID is configured for HTML rendering, so render() loads a page into a
        // web view.
        FusionAdSDK.loadNativeExpressAd(activity, new AdCode.Builder().setCodeId("HTML_NATIVE_CODE_ID").build(), events);
        TestServer.await(() -> !events.loaded.isEmpty());
        // the ad's page never finishes in the web view here: the render times out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Equality of the two lists means each loaded ad reached onRenderFail once, in the same
        // order.
        assertEquals(events.loaded, events.renderFailed);
        assertTrue(events.rendered.isEmpty());
    }

    @Test
    public void anAdMobNativeAdForWideImagesTakesTheSmallTemplate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cached slot is rewritten before loading, so the loader picks the adapter from this
        // extraData rather than the fetched config.
        AdCache.INSTANCE.cachedAdInfo.get("YOUR_NATIVE_CODE_ID").extraData = "{\"sourceType\": 23, \"platform\": 6, \"renderType\": 1}";
        ExpressEvents events = new ExpressEvents();
        // An accepted size of 300 by 200 is wider than tall, the wide-image case that the test
        // expects to get the small template.
        FusionAdSDK.loadNativeExpressAd(activity, new AdCode.Builder().setCodeId("YOUR_NATIVE_CODE_ID").setImgAcceptedSize(300, 200).build(), events);
        TestServer.await(() -> !events.rendered.isEmpty());
        AdMobNativeAd.NativeExpressAdWrapper ad = (AdMobNativeAd.NativeExpressAdWrapper) events.rendered.get(0);
        assertEquals(R.id.my_template_small, ad.viewController.templateView.getId());
    }

    @Test
    public void anHtmlNativeAdsTitleWithALineBreakStaysInItsScriptString() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the Baidu stand-in's title names the ad unit
        AdCache.INSTANCE.cachedAdInfo.get("HTML_NATIVE_CODE_ID").extraData =
                "{\"sourceType\": 1, \"platform\": 6, \"renderType\": 2, \"sdkType\": 1, \"adUnitId\": \"baidu\\nfeed\"}";
        ExpressEvents events = new ExpressEvents();
        FusionAdSDK.loadNativeExpressAd(activity, new AdCode.Builder().setCodeId("HTML_NATIVE_CODE_ID").build(), events);
        TestServer.await(() -> !events.loaded.isEmpty());
        // Reads the HTML that the renderer passed to loadDataWithBaseURL on its web view.
        String page = shadowOf(((NativeExpressAdapter.NativeAdRenderer) events.loaded.get(0)).webView).getLastLoadDataWithBaseURL().data;
        // The JSON in extraData decodes to a real newline in the ad unit id; the page must hold a
        // backslash and n instead, so the title stays on one line inside its single-quoted script
        // string.
        assertTrue(page, page.contains("title:'Baidu feed ad baidu\\nfeed'"));
    }

    @Test
    public void aJdFeedWhoseRenderFailsAnswersAnError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> errors = new ArrayList<>();
        // The proxy records only onError's arguments; every other callback on the listener is
        // ignored.
        AdInstanceListener listener = (AdInstanceListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdInstanceListener.class}, (proxy, method, args) -> method.getName().equals("onError") && errors.addAll(List.of(args)));
        JadFeedAd adapter = new JadFeedAd(activity, new AdSlotInfo(), null, listener);
        // the JD stand-in always renders: the failure goes to the adapter's own listener, made as loadAd makes it
        Constructor<JadFeedAd.FeedListener> feed = JadFeedAd.FeedListener.class.getDeclaredConstructor(JadFeedAd.class);
        feed.setAccessible(true);
        feed.newInstance(adapter).onAdRenderFailed(30001, "render failed");
        // The expected arguments are the ad type 14, then the render failure's own code and
        // message passed through unchanged.
        assertEquals(List.of(14, 30001, "render failed"), errors);
    }

    @Test
    public void biddingSettlesOnTheHigherPriceAndTellsTheLoser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdInstance> winners = new ArrayList<>();
        ExpressEvents events = new ExpressEvents();
        // onAdsLoaded records which candidate won and forwards its ads to ExpressEvents, which
        // renders the first; onAdRendered feeds the rendered list that the test waits on.
        NativeExpressAdLoader pool = new NativeExpressAdLoader(activity, 1, new AdInstanceListener() {
            @Override
            public void onAdsLoaded(AdInstance adInstance, List<NativeExpressAd> ads) {
                winners.add(adInstance);
                events.onNativeExpressAdLoad(ads);
            }

            @Override
            public void onAdLoaded(NativeExpressAd ad) {
            }

            @Override
            public void onAdClicked(NativeExpressAd ad, View clickedView) {
            }

            @Override
            public void onAdClosed(NativeExpressAd ad) {
            }

            @Override
            public void onAdRendered(NativeExpressAd ad) {
                events.onRenderSuccess(ad);
            }

            @Override
            public void onAdExposed(NativeExpressAd ad) {
            }

            @Override
            public void onError(int adType, int code, String msg) {
            }
        }, 1);
        pool.loadAd(new AdCode.Builder().setCodeId("BIDDING_NATIVE_CODE_ID").build());
        TestServer.await(() -> !events.rendered.isEmpty());
        assertEquals(1, winners.size());
        assertTrue(winners.get(0) instanceof MaxNativeAd);
        // assertSame checks that the rendered ad is the very object held in the winner's
        // adResults, not a copy.
        assertSame(winners.get(0).adResults.get(0), events.rendered.get(0));
        // The first entry of candidates is the loser here; its lossReason and its ad's type are
        // checked against the expected values.
        FacebookNativeAd loser = (FacebookNativeAd) pool.candidates.get(0);
        assertEquals(1, loser.lossReason);
        assertEquals(24, ((FacebookNativeAd.NativeAdWrapper) loser.adResults.get(0)).getAdType());
    }

    @Test
    public void aBiddingPoolsPriceFactorTellsTheWinnerItWonAndTheOtherItLost() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no listener, the test reads the loader's finished flag and results list directly.
        NativeExpressAdLoader pool = new NativeExpressAdLoader(activity, 1, null, 1);
        // the config's one GDT slot loads two native express ads for the pool's one
        pool.loadAd(new AdCode.Builder().setCodeId("BIDDING_PAIR_CODE_ID").build());
        TestServer.await(() -> pool.finished);
        // After the factor is applied, the first result is expected to carry bid status 1 and the
        // second 3.
        pool.applyPriceFactor(1);
        assertEquals(1, ((BiddingResult) pool.results.get(0)).getBidStatus());
        assertEquals(3, ((BiddingResult) pool.results.get(1)).getBidStatus());
    }
}
