/*
 * Shows an ad's page and turns the WebView's callbacks into RenderListener events: start, finish,
 * progress and title pass straight on, a finished page also counts as a rendered ad, and a
 * main-frame load error counts as a render failure. Links the page navigates to never load in this
 * view; they open in the landing page, and count as a click when the listener is a
 * NativeExpressAdBase.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Renders an ad's page. A finished page is a rendered ad, a failed one a render failure; a link
 * the page opens is the ad's click, and it opens in the landing page.
 */
public class AdWebView extends WebView {

    public interface RenderListener {
        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onUrlChanged(String newUrl);

        void onProgressChanged(int progress);

        void onRenderSuccess();

        void onRenderFail();

        void onTitleReceived(String title);
    }

    /**
     * Every callback below calls this without a null check, so it has to be set before the view
     * loads a page.
     */
    public RenderListener renderListener;
    /** 1: a page the SDK built from the ad's fields; 2: the ad's own page. */
    public int clickCallbackType;

    public AdWebView(final Activity activity) {
        super(activity);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                renderListener.onPageStarted(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                renderListener.onPageFinished(view, url);
                renderListener.onRenderSuccess();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors in images, scripts and other subresources are ignored; only the page
                // itself failing makes the render fail.
                if (request.isForMainFrame()) {
                    renderListener.onRenderFail();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                renderListener.onUrlChanged(url);
                // Only a NativeExpressAdBase listener hears the click; any other listener still
                // gets the URL change, but no click.
                if (renderListener instanceof NativeExpressAdBase) {
                    ((NativeExpressAdBase) renderListener).onAdClicked();
                }
                AdUtils.openUrl(activity, url);
                // Returning true stops the WebView from loading the URL itself, so the ad's page
                // stays in this view.
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                renderListener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                renderListener.onTitleReceived(title);
            }
        });
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void setClickCallbackType(int clickCallbackType) {
        this.clickCallbackType = clickCallbackType;
    }
}
