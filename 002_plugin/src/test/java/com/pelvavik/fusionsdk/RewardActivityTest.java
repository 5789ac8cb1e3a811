/*
 * Runs the SDK's own reward video path: RewardVideoLoader loads the code id, the loaded
 * RewardVideoAd's show starts AdActivity, and the built activity plays the video through
 * Robolectric's ShadowMediaPlayer while reporting to the listener. Setup and teardown are
 * delegated to one instance of the plug-in's AdFormatsTest, so the servers, config fetch and cache
 * reset match those tests. Events records callbacks by name in order, so each test compares the
 * whole sequence.
 */
package com.pelvavik.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alledex.TestServer;
import com.pelvavik.fusionsdk.activity.AdActivity;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.pelvavik.plugin.AdActivityDelegate;
import com.pelvavik.plugin.RewardVideoLoader;
import com.pelvavik.plugin.AdErrorCode;
import com.pelvavik.plugin.AdUtils;
import com.pelvavik.plugin.ExtraKeys;
import com.pelvavik.plugin.RewardVideoListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The fusion SDK's own reward video (type 1, the config's FUSION_REWARD_CODE_ID) loaded as
 * FusionAdSDK.loadRewardVideoAd does: its show opens the reward activity, which plays the video.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
    /** The API stand-ins and the SDK's config, started as the plug-in's format tests start them. */
    private final com.pelvavik.plugin.AdFormatsTest formats = new com.pelvavik.plugin.AdFormatsTest();

    /**
     * The same formats instance is used in tearDown, because its fields hold the servers that
     * setUp started.
     */
    @Before
    public void setUp() throws Exception {
        formats.setUp();
    }

    @After
    public void tearDown() {
        formats.tearDown();
    }

    /** Records the reward events by name. */
    private static class Events implements RewardVideoListener {
        /**
         * Only the first seven callbacks add a name; load failure, click and cached events leave
         * calls unchanged.
         */
        final List<String> calls = new ArrayList<>();
        RewardVideoAd ad;
        int errorCode;

        public void onAdLoaded(RewardVideoAd ad) {
            this.ad = ad;
            calls.add("load");
        }

        public void onAdShow() {
            calls.add("show");
        }

        public void onReward() {
            calls.add("reward");
        }

        public void onVideoComplete() {
            calls.add("complete");
        }

        public void onAdClosed() {
            calls.add("close");
        }

        /**
         * Keeps the error code so a test can compare it with AdErrorCode.
         */
        public void onVideoError(int adType, int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            calls.add("error");
        }

        public void onError(int adType, int code, String msg) {
            calls.add("load error");
        }

        public void onAdLoadFailed() {
        }

        public void onAdClicked() {
        }

        public void onRewardVideoCached() {
        }
    }

    /** Loads the code id's ad, shows it and opens the reward activity that its show started. */
    private static AdActivity loadAndShow(Events events) throws Exception {
        // Waits for onAdLoaded, shows the ad on this activity, takes the intent that show started
        // and builds AdActivity from it, so the ad id in its extras reaches the activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RewardVideoLoader(activity, events, 4).load("FUSION_REWARD_CODE_ID");
        TestServer.await(() -> events.ad != null);
        events.ad.show(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AdActivity.class, started).setup().get();
    }

    @Test
    public void theRewardActivityPlaysTheVideoAndReportsShowRewardAndClose() throws Exception {
        // Registers the video URL with the shadow player: the MediaInfo gives a 3000 ms duration
        // and no preparation delay, so the three-second idle below plays it to the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/reward.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Events events = new Events();
        AdActivity page = loadAndShow(events);
        TestServer.await(() -> events.calls.contains("show"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After playing to the end the listener has heard reward and complete, with no close yet.
        assertEquals(List.of("load", "show", "reward", "complete"), events.calls);

        ((AdActivityDelegate) page.delegate).adController.label.performClick();
        assertEquals(List.of("load", "show", "reward", "complete", "close"), events.calls);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aVideoThatCannotOpenReportsTheLoadErrorAndAnUnknownIdFinishes() throws Exception {
        // the shadow player knows no media for the video: opening it throws
        Events events = new Events();
        AdActivity page = loadAndShow(events);
        assertEquals(List.of("load", "error"), events.calls);
        assertEquals(AdErrorCode.REWARD_VIDEO_STEP_LOAD_ERROR.code, events.errorCode);
        assertTrue(page.isFinishing());
        // After the error the reward callback stored under the intent's ad id is gone.
        assertNull(AdUtils.getRewardCallback(page.getIntent().getStringExtra(ExtraKeys.AD_ID)));

        // An ad id with no stored callback makes the activity finish as soon as it is set up.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra(ExtraKeys.AD_ID, "unknown");
        assertTrue(Robolectric.buildActivity(AdActivity.class, unknown).setup().get().isFinishing());
    }
}
