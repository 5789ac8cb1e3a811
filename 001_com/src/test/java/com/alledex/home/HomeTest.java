package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alledex.TestServer;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.fragment.HMineFragment;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.server.Broker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private TestServer server;
    private final Broker broker = new Broker();
    private ActivityController<HHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        broker.start();
        // a user and config cached by an earlier login
        CMMKVUtils.saveUser(CGsonUtils.fromJson("{\"user_id\":\"1001\",\"ct_id\":\"1001\",\"nickname\":\"Alice\",\"identity\":\"1\"}", CUserModel.class));
        CMMKVUtils.saveConfig(CGsonUtils.fromJson("{\"ad_is_open\":\"0\",\"heartbeat_time\":30}", CConfigModel.class));
    }

    @After
    public void tearDown() {
        // its heartbeat and subscriptions would outlive the test
        if (controller != null) {
            controller.destroy();
        }
        broker.stop();
        server.stop();
    }

    /** From the launcher to the home screen, as the app goes with a cached user. */
    private HHomeActivity launchHome() throws Exception {
        Robolectric.buildActivity(LFirstActivity.class).setup();
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HHomeActivity.class.getName(), home.getComponent().getClassName());
        controller = Robolectric.buildActivity(HHomeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void launchWithCachedUserOpensHomeWithFourPages() throws Exception {
        HHomeActivity home = launchHome();
        assertEquals(4, home.viewpager.getAdapter().getItemCount());
        assertTrue(home.tvVideo.isSelected());
    }

    @Test
    public void mineTabSelectsItAndShowsTheCachedUser() throws Exception {
        HHomeActivity home = launchHome();
        home.flMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.viewpager.getCurrentItem());
        assertTrue(home.tvMine.isSelected());
        assertFalse(home.tvVideo.isSelected());
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(page instanceof HMineFragment);
        assertEquals("Alice", ((HMineFragment) page).tvName.getText().toString());
    }

    @Test
    public void oneBackPressShowsTheToastAndStays() throws Exception {
        HHomeActivity home = launchHome();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home.getString(R.string.zaianyicituichu_515fdc3a653225f2230064a13e2eead6), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
