package com.alledex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alledex.TestServer;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.server.Broker;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen tests' start: the API stand-in and the broker, a user and config cached by an
 * earlier login, and the launch from the launcher.
 */
public abstract class HomeLaunch {
    protected TestServer server;
    private final Broker broker = new Broker();
    private ActivityController<HHomeActivity> homeController;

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
        if (homeController != null) {
            homeController.destroy();
        }
        broker.stop();
        server.stop();
    }

    protected long requests(String path) {
        return server.api.requests.stream().filter(r -> path.equals(r.get("path"))).count();
    }

    /** From the launcher to the home screen, as the app goes with a cached user. */
    protected HHomeActivity launchHome() throws Exception {
        Robolectric.buildActivity(LFirstActivity.class).setup();
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HHomeActivity.class.getName(), home.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HHomeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return homeController.get();
    }
}
