/*
 * Tests WebAdActivity and AdWebView: opening the activity with ExtraKeys.URL loads that URL in its
 * delegate's web view, and a console message starting with "Fusion:" and holding a JSON URL queues
 * a DownloadManager request that DownloadTaskManager tracks by URL. A link followed inside an
 * AdWebView starts WebAdActivity with that link, and the delegate's close button finishes the
 * page.
 */
package com.pelvavik.fusionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.pelvavik.fusionsdk.activity.WebAdActivity;
import com.pelvavik.plugin.DownloadTaskManager;
import com.pelvavik.plugin.AdWebView;
import com.pelvavik.plugin.ExtraKeys;
import com.pelvavik.plugin.JsonKeys;
import com.pelvavik.plugin.WebAdDelegate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Proxy;

/**
 * The fusion SDK's landing page: it loads the ad's URL, a Fusion: console message of the page
 * starts an app download, and its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAdActivityTest {
    private static final String PAGE = "https://landing.example/ad";
    private static final String APK = "https://landing.example/app.apk";

    /**
     * Builds the activity with only the page URL in its intent.
     */
    private WebAdActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAdActivity.class).putExtra(ExtraKeys.URL, PAGE);
        return Robolectric.buildActivity(WebAdActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlAndAFusionMessageStartsTheDownload() throws Exception {
        WebView webView = ((WebAdDelegate) open().delegate).webView;
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // a device's download ids start at 1, Robolectric's at 0: an earlier download takes 0
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // This request comes first, so the APK's request is the second of two that the count below
        // expects.
        manager.enqueue(new DownloadManager.Request(Uri.parse(PAGE)));
        // The message is the prefix followed by a JSON object whose URL key holds the APK address,
        // delivered through the web chrome client as if the page had logged it.
        String message = "Fusion:" + new JSONObject().put(JsonKeys.URL, APK);
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, PAGE, 1, ConsoleMessage.MessageLevel.LOG));

        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(2, downloads.getRequestCount());
        // The download id is read from the task stored under the APK's URL, then used to fetch the
        // request the manager received.
        long id = DownloadTaskManager.getInstance().tasks.get(APK).downloadId;
        assertEquals(APK, shadowOf(downloads.getRequest(id)).getUri().toString());
        // The task is expected to be in state 1 once its request has been queued.
        assertEquals(1, DownloadTaskManager.getInstance().tasks.get(APK).state);
    }

    @Test
    public void aLinkInAnAdPageOpensTheLandingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWebView adView = new AdWebView(activity);
        // Every method of this listener does nothing and returns null, which suits void callbacks.
        adView.setRenderListener((AdWebView.RenderListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdWebView.RenderListener.class}, (proxy, method, args) -> null));
        // Calling the client directly stands for the page navigating to PAGE; the web view's
        // activity is expected to start the landing page.
        shadowOf(adView).getWebViewClient().shouldOverrideUrlLoading(adView, PAGE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PAGE, started.getStringExtra(ExtraKeys.URL));
    }

    @Test
    public void theCloseButtonFinishesThePage() {
        WebAdActivity activity = open();
        ((WebAdDelegate) activity.delegate).closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
