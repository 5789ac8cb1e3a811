/*
 * Loads native ads through a per-network loader and renders each one as an HTML page in a web
 * view, so callers receive ready-made views. loadAd asks createLoader for the loader that matches
 * the slot's sdkType, and that loader's callbacks arrive here. onNativeAdsLoaded wraps each
 * NativeAd in a NativeAdRenderer and records the pair in nativeAdMap. Later click, show and render
 * events look up the wrapper through that map. Download callbacks are passed straight to
 * downloadListener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeExpressAdapter extends AdInstance implements BaseNativeAdLoaderListener, AppDownloadListener {

  public final List<Integer> clickableViewIds;
  public final boolean useCustomRender;
  /**
   * Created on the first load and cleared on each later one, so after a reload only the newest
   * batch's ads map to wrappers.
   */
  public Map<NativeAd, NativeExpressAd> nativeAdMap;

  public NativeExpressAdapter(Activity context, AdSlotInfo adSlot, AdInstanceListener listener,
      boolean useCustomRender) {
    super(context, adSlot, listener);
    this.useCustomRender = useCustomRender;
    this.clickableViewIds = AdInteractionUtils.getClickableViewIds(adSlot);
  }

  @Override
  public void onNativeAdsLoaded(BaseNativeAdLoader loader, List<NativeAd> ads) {
    if (nativeAdMap == null) {
      nativeAdMap = new HashMap<>();
    } else {
      nativeAdMap.clear();
    }
    List<NativeExpressAd> list = new ArrayList<>();
    for (NativeAd nativeAd : ads) {
      // Each wrapper gets the slot's nativeTimeout; a value of 0 or less means render has no
      // timeout.
      NativeExpressAd nativeExpressAd = new NativeAdRenderer(nativeAd, adSlot.nativeTimeout);
      nativeAdMap.put(nativeAd, nativeExpressAd);
      list.add(nativeExpressAd);
    }
    if (listener != null) {
      // The wrappers are handed over unrendered; each one builds its page only when render is
      // called.
      listener.onAdsLoaded(this, list);
    }
  }

  @Override
  public void onAdClicked(NativeAd nativeAd) {
    if (listener != null) {
      NativeExpressAd express = nativeAdMap.get(nativeAd);
      // When the ad is not in the map, the listener gets a null wrapper and a null view.
      View view = null;
      if (express != null) {
        view = express.getNativeExpressView();
      }
      listener.onAdClicked(express, view);
    }
  }

  @Override
  public void onAdShow(NativeAd nativeAd) {
    if (listener != null) {
      NativeExpressAd express = nativeAdMap.get(nativeAd);
      listener.onAdExposed(express);
    }
  }

  @Override
  public void onDownloadFinished(long downloadId, String fileName, String appName) {
    if (downloadListener != null) {
      downloadListener.onDownloadFinished(downloadId, fileName, appName);
    }
  }

  @Override
  public void onError(int adType, int code, String message) {
    if (listener != null) {
      listener.onError(adType, code, message);
    }
  }

  @Override
  public void onInstalled(String fileName, String appName) {
    if (downloadListener != null) {
      downloadListener.onInstalled(fileName, appName);
    }
  }

  @Override
  public void loadAd() {
    BaseNativeAdLoader task = createLoader(getActivity(), adSlot, this);
    if (task != null) {
      task.loadAd();
    } else {
      if (listener != null) {
        // Reported under the slot's sdkType rather than an ad type.
        listener.onError(adSlot.sdkType, -1003007002, "not support sdk type");
      }
    }
  }

  /**
   * The native loader of the slot's sdkType. Only sdkType 1, 2 and 3 have a loader; any other
   * value gives null, reported as -1003007002 without loading.
   */
  public static BaseNativeAdLoader createLoader(Context context, AdSlotInfo adSlot, BaseNativeAdLoaderListener listener) {
    int sdkType = adSlot.sdkType;
    if (sdkType == 2) {
      return new ToutiaoNativeLoader(context, adSlot, null, listener);
    } else if (sdkType == 3) {
      return new TencentNativeLoader(context, adSlot, null, listener);
    } else if (sdkType == 1) {
      return new BaiduNativeFeedAd(context, adSlot, null, listener);
    }
    return null;
  }

  @Override
  public int getAdType() {
    return -1;
  }

  // Escapes a value for use inside a single-quoted string of an inline script.
  private static String escapeJs(Object value) {
    String text = String.valueOf(value);
    // Backslashes are escaped first, so those added for quotes are not doubled again: a'b becomes
    // a\'b. Line breaks become \n and \r, which a quoted string cannot hold. "</" becomes "<\/"
    // so a value cannot close the inline script tag. null becomes the text "null".
    return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
        .replace("</", "<\\/");
  }

  /**
   * Wraps one NativeAd as an express ad. render builds a container holding an AdWebView and loads
   * either the ad's own HTML or a page generated from its fields. The outcome is reported through
   * onRenderSuccess, or, on failure or timeout, through onAdLoaded.
   */
  public class NativeAdRenderer extends NativeExpressAdBase implements AdWebView.RenderListener, Runnable {

    public final NativeAd nativeAd;
    public AdWebView webView;
    public AdContainerView containerView;
    public Handler timeoutHandler;
    public long timeoutMillis;

    public NativeAdRenderer(NativeAd nativeAd, long timeoutMillis) {
      this.nativeAd = nativeAd;
      // Without a positive timeout no Handler is made, so render posts nothing and run is never
      // scheduled.
      if (timeoutMillis > 0) {
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.timeoutMillis = timeoutMillis;
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      if (view != null) {
        try {
          // Once the page loads, the window.nativeAd object set by the generated script is written
          // to the console; any failure of this call is ignored.
          view.loadUrl("javascript:(function(){console.log('wn : '+window.nativeAd)})()");
        } catch (Throwable ignored) {
        }
      }
    }

    @Override
    public void onUrlChanged(String newUrl) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onRenderSuccess() {
      if (timeoutHandler != null) {
        // Removes the pending timeout run, so the listener does not hear a second outcome for the
        // same ad.
        timeoutHandler.removeCallbacksAndMessages(null);
      }
      if (listener != null) {
        listener.onAdRendered(nativeAdMap.get(nativeAd));
      }
    }

    @Override
    public void onRenderFail() {
      if (timeoutHandler != null) {
        // Cancels the timeout as above, then reports the ad through onAdLoaded, the same call the
        // timeout itself makes.
        timeoutHandler.removeCallbacksAndMessages(null);
      }
      if (listener != null) {
        listener.onAdLoaded(nativeAdMap.get(nativeAd));
      }
    }

    @Override
    public void onTitleReceived(String title) {
    }

    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public void destroy() {
      // If render never ran, containerView is null and the first call throws, which is swallowed,
      // so destroy then does nothing.
      try {
        containerView.removeAllViews();
        webView.removeAllViews();
        webView.clearHistory();
        webView.destroy();
      } catch (Exception e) {
      }
    }

    @Override
    public int getAdType() {
      // Reads the outer adapter's adType field, not the -1 that the adapter's getAdType returns.
      return NativeExpressAdapter.this.adType;
    }

    /**
     * Builds a script that sets window.nativeAd from the ad's fields for the page template to
     * read. It must run after render creates webView, because it changes that view's media
     * setting. For example, image URLs a and b give imageUrls:['a','b'], a null list gives [], and
     * width and height are inserted as bare numbers.
     */
    public final String buildHtmlSnippet() {
      StringBuilder imageUrlsArray = new StringBuilder();
      imageUrlsArray.append("[");
      if (nativeAd.getImageUrls() != null) {
        int size = nativeAd.getImageUrls().size();
        for (int i = 0; i < size; i++) {
          imageUrlsArray.append("'").append(escapeJs(nativeAd.getImageUrls().get(i))).append("'");
          if (i != size - 1) {
            imageUrlsArray.append(",");
          }
        }
      }
      String videoUrl = null;
      try {
        // If reading the video URL throws, videoUrl stays null and the script carries the text
        // null. When a URL is present, the user-gesture requirement for media playback is removed.
        videoUrl = nativeAd.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
          webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
      } catch (Throwable ignore) {
      }
      imageUrlsArray.append("]");

      String iconUrlsArray = "['" + escapeJs(nativeAd.getIconUrl()) + "']";

      return "<script>" +
          "window.nativeAd={" +
          "video:'" + escapeJs(videoUrl) + "'," +
          "title:'" + escapeJs(nativeAd.getTitle()) + "'," +
          "desc:'" + escapeJs(nativeAd.getDesc()) + "'," +
          "imageUrls:" + imageUrlsArray + "," +
          "imageUrl:'" + escapeJs(nativeAd.getImageUrl()) + "'," +
          "iconUrl:'" + escapeJs(nativeAd.getIconUrl()) + "'," +
          "iconUrls:" + iconUrlsArray + "," +
          "width:" + nativeAd.getWidth() + "," +
          "height:" + nativeAd.getHeight() +
          "}" +
          "</script>";
    }

    @Override
    public void render() {
      if (timeoutMillis > 0 && timeoutHandler != null) {
        // The timeout is posted before any view is built, so a render that never reports back
        // still ends in run's report after timeoutMillis.
        timeoutHandler.postDelayed(this, timeoutMillis);
      }
      try {
        Activity activity = getActivity();
        if (useCustomRender) {
          // With custom rendering the container is given the slot's width and height; otherwise a
          // plain container is used.
          SizedAdContainerView containerView = new SizedAdContainerView(activity);
          containerView.width = adSlot.width;
          containerView.height = adSlot.height;
          this.containerView = containerView;
        } else {
          this.containerView = new AdContainerView(activity);
        }
        this.webView = new AdWebView(activity);
        webView.setRenderListener(this);
        this.containerView.addView(webView);
        String snippet = nativeAd.getHtmlSnippet();
        String template = null;
        // An ad with its own HTML uses click callback type 2 and is loaded as is. Otherwise type 1
        // is used, and the generated script is followed by the slot's extraHtml.
        if (snippet != null && snippet.length() > 0) {
          webView.setClickCallbackType(2);
        } else {
          webView.setClickCallbackType(1);
          template = adSlot.extraHtml;
          snippet = buildHtmlSnippet() + template;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, WebView gives the page about:blank as its base.
        webView.loadDataWithBaseURL(null, snippet, "text/html", "UTF-8", null);
        AdLogoProvider.addLogo(activity, containerView);
        // The whole container is registered with the native ad, with the web view as the one
        // clickable view.
        nativeAd.registerViewForInteraction(containerView, Collections.<View>singletonList(webView), null);
      } catch (Exception e) {
        // Any failure while building cancels the timeout and reports onAdLoaded at once, so the
        // listener hears one outcome.
        if (timeoutHandler != null) {
          timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (listener != null) {
          listener.onAdLoaded(nativeAdMap.get(nativeAd));
        }
      }
    }

    @Override
    public void run() {
      if (listener != null) {
        listener.onAdLoaded(nativeAdMap.get(nativeAd));
      }
    }

    @Override
    public View getNativeExpressView() {
      return containerView;
    }

    @Override
    public void onAdClicked() {
      // A click is forwarded to the container only once render has created it.
      if (containerView != null) {
        containerView.notifyClicked();
      }
    }
  }
}
