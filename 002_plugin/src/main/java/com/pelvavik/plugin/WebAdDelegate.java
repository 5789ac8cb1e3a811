/*
 * Runs an ad landing page inside a WebView for a host activity. onBeforeCreate resets the shared
 * counters in AdInteractionUtils, and onAfterCreate restores theme state, builds the layout
 * through initViews and loads the URL or HTML from the intent. The WebView client counts page
 * events and keeps http links in the view, while the chrome client turns console messages prefixed
 * with Fusion: into downloads. The close button finishes the activity and the back key navigates
 * history. setActivity must be called before onAfterCreate, because every view is built from
 * activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pelvavik.fusionsdk.activity.AdDelegate;

import org.json.JSONObject;

public class WebAdDelegate implements AdDelegate, WebCloseButton.OnClickListener {
    public WebCloseButton closeButton;
    public Activity activity;
    public String url;
    public String title;
    public String htmlContent;

    public WebView webView;
    public WebRootLayout rootLayout;
    public RelativeLayout.LayoutParams webViewParams;
    public RelativeLayout.LayoutParams closeButtonParams;

    /**
     * Within this class it is only restored from saved state; when true, initViews adds a status
     * bar spacer and shifts the content below it.
     */
    public boolean useTheme = false;
    /**
     * White means the spacer keeps its default background; any other value is painted onto it.
     */
    public int statusBarColor = Color.WHITE;
    public View statusBarView;

    public WebAdDelegate() {
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
        // The counters are static and shared, so they are cleared here to count only this page's
        // activity, and then the creation time is stamped.
        AdInteractionUtils.createTime = 0;
        AdInteractionUtils.firstPageFinishTime = 0;
        AdInteractionUtils.urlLoadCount = 0;
        AdInteractionUtils.pageStartCount = 0;
        AdInteractionUtils.pageFinishCount = 0;
        AdInteractionUtils.stopCount = 0;
        AdInteractionUtils.createTime = System.currentTimeMillis();
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        // Restored before initViews runs, because initViews reads both values when deciding on the
        // spacer.
        if (savedInstanceState != null) {
            try {
                useTheme = savedInstanceState.getBoolean("useTheme", false);
                statusBarColor = savedInstanceState.getInt("statusBarColor", Color.WHITE);
            } catch (Exception e) {
            }
        }
        // Any exception from building views or loading is swallowed, which can leave the activity
        // without content.
        try {
            initViews();

            url = intent.getStringExtra(ExtraKeys.URL);
            title = intent.getStringExtra(ExtraKeys.TITLE);
            htmlContent = intent.getStringExtra(EncodedStrings.HTML_DATA);
            // A URL wins over HTML. HTML is loaded only when no URL is given and the HTML is
            // non-empty, with no base URL.
            if (url != null) {
                webView.loadUrl(url);
            } else if (!TextUtils.isEmpty(htmlContent)) {
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the root, close button and WebView, installs them as the activity content and wires
     * the WebView callbacks; activity must be set first.
     */
    public final void initViews() {

        //#rootLayout
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.webViewParams = new RelativeLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        rootLayout = new WebRootLayout(activity);
        rootLayout.setFitsSystemWindows(true);
        rootLayout.setLayoutParams(rootLayoutParams);

        //#closeButtonParams
        closeButtonParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.closeButton = new WebCloseButton(activity);
        int margin;
        // Tablets get a 32 dp margin and other devices 16 dp: at density 2.75 that is 88 px or 44
        // px.
        if (DeviceUtils.isTablet(activity)) {
            margin = (int) (activity.getResources().getDisplayMetrics().density * 32);
        } else {
            margin = (int) (activity.getResources().getDisplayMetrics().density * 16);
        }
        closeButtonParams.topMargin = margin;
        closeButtonParams.leftMargin = margin;
        closeButton.setLayoutParams(closeButtonParams);
        closeButton.setBackgroundColor(Color.TRANSPARENT);

        //#webViewParams
        this.webView = new WebView(activity);
        webView.setLayoutParams(webViewParams);

        webView.setBackgroundColor(Color.WHITE);


        try {
            if (useTheme) {
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = 0;
                if (resourceId > 0) {
                    statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                } else {
                    // Fallback when the platform dimension is missing: 24 dp at system density 3.0
                    // gives 72 px.
                    statusBarHeight = (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
                }
                // The null check keeps a second call from adding another spacer.
                if (statusBarHeight > 0 && statusBarView == null) {
                    statusBarView = new View(activity);
                    RelativeLayout.LayoutParams statusBarViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                    statusBarView.setLayoutParams(statusBarViewParams);

                    // The close button's top margin is replaced by the status bar height, not
                    // increased by it.
                    closeButtonParams.topMargin = statusBarHeight;
                    webViewParams.topMargin = statusBarHeight;
                    closeButton.setLayoutParams(closeButtonParams);
                    webView.setLayoutParams(webViewParams);
                    if (statusBarColor != Color.WHITE) {
                        statusBarView.setBackgroundColor(statusBarColor);
                    }

                    rootLayout.addView(statusBarView);
                }
            }
        } catch (Exception e) {
        }

        // Added after the spacer and before the close button, so the button is drawn over the
        // WebView.
        rootLayout.addView(webView);
        rootLayout.addView(closeButton);

        closeButton.setOnClick(this);

        activity.setContentView(rootLayout);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSavePassword(false);
        // On API 21 and later, http resources are allowed inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AdInteractionUtils.pageStartCount++;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AdInteractionUtils.pageFinishCount++;
                if (AdInteractionUtils.firstPageFinishTime == 0) {
                    AdInteractionUtils.firstPageFinishTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AdInteractionUtils.urlLoadCount++;
                // Links starting with http, which covers https, stay in the WebView. Empty URLs
                // and other schemes are not loaded here and are opened outside only when
                // shouldOpenExternal agrees.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    return false;
                } else {
                    if (AdInteractionUtils.shouldOpenExternal(activity, url)) {
                        AdInteractionUtils.openExternal(activity, url);
                    }
                    return true;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

            }

            // Returning true marks the message as handled after it is checked for a Fusion
            // command.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String msg = consoleMessage.message();
                int line = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();
                handleFusionMessage(msg);
                return true;
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceId) {
                handleFusionMessage(message);
            }

            public final void handleFusionMessage(String consoleMessage) {
                if (TextUtils.isEmpty(consoleMessage) || !consoleMessage.startsWith("Fusion:")) {
                    return;
                }
                // Fusion: is 7 characters, so a message with nothing after the prefix is ignored;
                // the rest is parsed as a JSON object.
                if (consoleMessage.length() <= 7) {
                    return;
                }
                consoleMessage = consoleMessage.substring(7);

                if (TextUtils.isEmpty(consoleMessage)) {
                    return;
                }
                try {

                    JSONObject jsonObject = new JSONObject(consoleMessage);
                    // getString throws when the URL key is absent, and the catch below then drops
                    // the whole message; the directory and title may be missing.
                    String downloadUrl = jsonObject.getString(JsonKeys.URL);
                    String fileDir = jsonObject.optString(JsonKeys.FILE_DIR);
                    String title = jsonObject.optString(JsonKeys.TITLE);

                    // Only URLs starting with http or HTTP start a download; mixed case such as
                    // Http is skipped.
                    if (!TextUtils.isEmpty(downloadUrl) && (downloadUrl.startsWith("http") || downloadUrl.startsWith("HTTP"))) {
                        synchronized (AdLock.getLock()) {
                        }
                        // The manager may return no task, in which case nothing is downloaded.
                        DownloadTask downloadTask = DownloadTaskManager.getInstance().getDownloadTask(activity, downloadUrl);
                        if (downloadTask != null) {
                            downloadTask.title = title;
                            downloadTask.fileDir = fileDir;
                            downloadTask.fileName = null;
                            downloadTask.startDownload(downloadUrl);
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                try {
                    // Downloads are not handled in the WebView. The URL is passed to any app that
                    // can view it, and a failure such as no matching app is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * The close button closes the landing page.
     */
    @Override
    public void onClick(WebCloseButton button) {
        activity.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // These keys must match the ones read in onAfterCreate.
            outState.putBoolean("useTheme", useTheme);
            outState.putInt("statusBarColor", statusBarColor);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        // Counts every stop of the page in the shared static counter.
        AdInteractionUtils.stopCount++;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        try {
            // The WebView is detached from its parent and emptied before destroy is called.
            if (webView != null) {
                if (rootLayout != null) {
                    rootLayout.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            }

            long stayTime = System.currentTimeMillis();

            if (!TextUtils.isEmpty(title)) {
                synchronized (AdLock.getLock()) {

                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView history; false lets the caller apply its default handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
