package com.alledex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alledex.server.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs the API stand-in for a test and points the app at it (alledex.api). ARouter keeps the
 * first Application it was given in a static; each test has a new one, so it is handed on here.
 */
public class TestServer {
    public final ApiServer api = new ApiServer();

    public TestServer() throws Exception {
        System.setProperty("alledex.api", api.start());
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    public void stop() {
        System.clearProperty("alledex.api");
        api.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from a worker thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
