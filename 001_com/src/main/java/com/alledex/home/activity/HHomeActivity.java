/*
 * Hosts the main screen: a four-page ViewPager2 behind a bottom tab bar, plus the app's real-time
 * signalling, chat, payment and ad handling. onCreate binds views, injects the module jump
 * providers and registers for EventBus events. initView then builds the network callback, the MQTT
 * message consumer and client, the heartbeat executor and the billing client, and onCreate finally
 * requests server config using the install referrer. MQTT payloads and call-sync responses both
 * pass through handleMqttMessage, which turns message types into call invitations, call-status
 * polling and jumps into the video and voice modules. EventBus subscribers drive SKU lookup and
 * the purchase flow, a queue of gift dialogs shown one at a time, and new-message hints limited by
 * a cooldown. State is shared through fields and CMMKVUtils keys such as "call_ing", "vvideo" and
 * "aforward", and onDestroy tears down listeners, MQTT, the executor, players and handler threads.
 */
package com.alledex.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ezreal.emoji.LogUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.alledex.adlibrary.AdFactory;
import com.alledex.adlibrary.mAd.CommonAd;
import com.alledex.adlibrary.mListener.CommonListener;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.dialog.UpdateDialog;
import com.alledex.common.model.CChargeModel;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CNewUserModel;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CPlayGiftModel;
import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUpdateModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.HMoreAccountModel;
import com.alledex.common.model.ZbInfoModel;
import com.alledex.common.port.CAdRequestCountCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.TopActivityUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.adapter.HHomeAdapter;
import com.alledex.home.dialog.CPlayGiftDialog;
import com.alledex.home.dialog.HChargeInfoDialog;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.home.dialog.HNewMessageHintDialog;
import com.alledex.home.dialog.HNewUserDialog;
import com.alledex.home.dialog.HRechargeCoinDialog;
import com.alledex.home.fragment.HMineFragment;
import com.alledex.home.fragment.HNewsFragment;
import com.alledex.home.fragment.HSmallFragment;
import com.alledex.home.fragment.HVideoFragment;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.CloseHomePlayerEvent;
import com.alledex.home.model.GoInviteEvent;
import com.alledex.home.model.HChargeBottomEvent;
import com.alledex.home.model.HChargeEvent;
import com.alledex.home.model.HChargeModel;
import com.alledex.home.model.HChatPushEvent;
import com.alledex.home.model.HCloseHomeMessageDialogEvent;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.home.model.HFirstConfigEvent;
import com.alledex.home.model.HGetMessagesEvent;
import com.alledex.home.model.HGoHomePlayerEvent;
import com.alledex.home.model.HGoPayEvent;
import com.alledex.home.model.HInitPayEvent;
import com.alledex.home.model.HInitialChargeModel;
import com.alledex.home.model.HMqttResultModel;
import com.alledex.home.model.HMqttSendEvent;
import com.alledex.home.model.HMqttSendModel;
import com.alledex.home.model.HMsgNumEvent;
import com.alledex.home.model.HNewFristChargeInfo;
import com.alledex.home.model.HPayCheckFirstModel;
import com.alledex.home.model.HPayFirstCharEvent;
import com.alledex.home.model.HPayListEvent;
import com.alledex.home.model.HPlayOneEvent;
import com.alledex.home.model.HRefreshDataEvent;
import com.alledex.home.model.HRefreshIsVipEvent;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.HRefreshMsgListEvent;
import com.alledex.home.model.HRingEvent;
import com.alledex.home.model.HShowBottomChargeEvent;
import com.alledex.home.model.HShowChargeInfoEvent;
import com.alledex.home.model.HShowMsgBottomEvent;
import com.alledex.home.model.HShowNewsRedEvent;
import com.alledex.home.model.HSwitchUserEvent;
import com.alledex.home.model.HTopEvent;
import com.alledex.home.model.HTopicVideoEvent;
import com.alledex.home.model.HVipAllModel;
import com.alledex.home.model.PlayGiftEvent;
import com.alledex.home.model.SRefreshHomeListVipEvent;
import com.alledex.home.port.HNewMessageHintCallBack;
import com.alledex.home.service.HIntentService;
import com.alledex.home.utils.PushUtils;
import com.alledex.home.utils.TgSystem;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.auth.Mqtt3SimpleAuth;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

@Route(path = "/home/activity/hhomeactivity")
public class HHomeActivity extends CBaseActivity {

    /**
     * ARouter fills these providers by route name during onCreate, so they are null before that.
     * Every hand-off to the video, voice, mine, small and news modules calls jump(context, path,
     * model), and the path string picks the action inside the target module.
     */
    @Autowired(name = "/video/utils/vjumputils")
    public CJumpIProvider videoJumpProvider;
    @Autowired(name = "/voice/utils/VoJumpUtils")
    public CJumpIProvider voiceJumpProvider;
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;
    @Autowired(name = "/news/utils/NJumpUtils")
    public CJumpIProvider newsJumpProvider;
    @Autowired(name = "/small/utils/sjumputils")
    public CJumpIProvider smallJumpProvider;
    /**
     * ButterKnife binds these views in onCreate before initView runs; initView and every handler
     * that touches a view depend on that order.
     */
    @BindView(R2.id.fl_small)
    public FrameLayout flSmall;
    @BindView(R2.id.fl_mine)
    public FrameLayout flMine;
    @BindView(R2.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R2.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R2.id.viewpager)
    public ViewPager2 viewpager;
    @BindView(R2.id.fl_news)
    public RelativeLayout flNews;
    @BindView(R2.id.tv_video)
    public TextView tvVideo;
    @BindView(R2.id.tv_small)
    public TextView tvSmall;
    @BindView(R2.id.tv_mine)
    public TextView tvMine;
    @BindView(R2.id.tv_news)
    public TextView tvNews;
    @BindView(R2.id.tv_red)
    public TextView tvRed;
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * The pending anchor-invitation fields are filled by goInviteEvent when the stored "aforward"
     * state is "after". onStart replays them through showUserInviteDialog and then resets them all
     * to null. The replay happens only when pendingZbCtId, pendingTelId and pendingZbInfo are all
     * non-null.
     */
    public String pendingZbCtId;
    public String pendingTelId;
    /**
     * Holds the anchor info as Gson JSON rather than as the model; onStart parses it back with
     * CGsonUtils.fromJson before replaying the invitation.
     */
    public String pendingZbInfo;
    public String pendingCallChannelId;
    public String pendingCallType;
    public String pendingCallVersionName;
    public String pendingIsVirtual;
    public String pendingHangUpTimeLimit;
    public CTelVirtualVideoModel pendingBeforeVideo;
    public CTelVirtualVideoModel pendingAfterVideo;
    /**
     * userId is the MQTT username and forms the topic names "tel_", "video_" and "event/" followed
     * by the id. It is reloaded from the stored user before most MQTT operations, so after a user
     * switch the new topics are used.
     */
    public String userId;
    /**
     * Sent both in the client's simple auth and again on every connectWith. A null value makes
     * getBytes throw, and the surrounding catch blocks absorb that.
     */
    public String mqttPassword;
    // 从未赋值，hGetMessagesEvent 中恒为 null
    public HNewsFragment newsFragment;
    /**
     * Static, so it is shared by every instance of this activity. The connected listener sets it
     * to true and the disconnected listener sets it to false; checkMqttConnection and
     * againMqttEvent read it together with the client's own state.
     */
    public static boolean mqttConnected;
    public Mqtt3AsyncClient mqttClient;
    /**
     * Passed as the callback on every subscription in subscribeTopic, so initMqttConsumer must
     * assign it before initMqttClient connects and the connected listener subscribes.
     */
    public Consumer<Mqtt3Publish> publishConsumer;
    /**
     * Selected page: 0 video, 1 small, 2 news, 3 mine, matching the fragment order in
     * initViewPager. showNewMessageHint reads it to suppress hints for the page the user already
     * sees.
     */
    public int tabIndex;
    /**
     * The single receiver for every CNetUtils request made here. onSuccess and onFail tell
     * requests apart by the integer request code. It is read when each request is issued, so
     * initNetCallBack has to run before the first one.
     */
    public CNetCallBack netCallBack;
    /**
     * Runs reportOnlineStatus and sendHeartbeat on its own threads at the configured interval.
     * initHeartbeat shuts down any earlier executor before creating a new one.
     */
    public ScheduledThreadPoolExecutor heartbeatExecutor;

    /**
     * The connection and message listener instances are kept so onDestroy can remove exactly the
     * objects that were added to the chat SDK.
     */
    public EMConnectionListener connectionListener;
    public EMMessageListener msgListener;
    /**
     * musicPlayer loops the bundled ring music during invitations. ringtonePlayer plays the system
     * notification sound once.
     */
    public MediaPlayer musicPlayer;
    public MediaPlayer ringtonePlayer;
    /**
     * The pending 5-second timer of the call-status polling loop in checkTelingStatus.
     * cancelRetryTimer disposes it, which stops the loop and also stops the ring music.
     */
    public Disposable telRetryDisposable;

    /**
     * Runs on a dedicated HandlerThread that showPlayGiftDialog creates on first use and
     * releasePlayGift quits. It only schedules the auto-dismiss of the gift dialog, and the
     * dismiss itself is posted back to the UI thread.
     */
    public Handler playGiftHandler;

    /**
     * FIFO of gift notices: addPlayGift appends, and showPlayGiftDialog shows the head and removes
     * it, one dialog at a time.
     */
    public List<CPlayGiftModel> playGiftQueue;
    /**
     * The gift dialog currently or last shown. Only an isShowing dialog blocks the next one, so a
     * dismissed instance left here is harmless to the queue.
     */
    public CPlayGiftDialog playGiftDialog;

    /**
     * Created once by startBillingClient with purchasesUpdatedListener as its receiver. The three
     * listener fields below must be built by initBillingListeners before that, which initBilling
     * ensures.
     */
    public BillingClient billingClient;
    public BillingClientStateListener billingStateListener;
    public PurchasesUpdatedListener purchasesUpdatedListener;
    public PurchasesResponseListener purchasesResponseListener;

    public String pendingQuestionId;
    public String pendingImType;
    public String pendingVirtualAnswerTel;
    /**
     * Pay type of the last HGoPayEvent. The value "2" is treated as a VIP purchase by
     * trackPayResult and by the 120037 success branch; anything else counts as coins.
     */
    public String payProductType;

    /**
     * Created on first use on the top activity and set back to null whenever it is dismissed, so
     * null means no hint is showing.
     */
    public HNewMessageHintDialog newMessageHintDialog;
    /**
     * Set only when the user cancels a hint; isHintCooldownOver then blocks new hints for 60
     * seconds. Because it starts at 0, the first hint passes the cooldown check.
     */
    public long lastHintTime;
    /**
     * Runs on its own HandlerThread and only schedules the 2-second auto-dismiss of the message
     * hint. Switching to the news tab or cancelling the hint clears its pending callbacks.
     */
    public Handler bottomMsgHandler;
    /**
     * Keeps the last purchase request so notifyPurchase can send its order id. When a purchase
     * arrives and no request was made in this instance, the order id cached under "corder" is used
     * instead.
     */
    public HGoPayEvent pendingGoPayEvent;
    /**
     * The first purchase from the latest billing result. Its SKU, token and signature feed
     * logVerifiedPurchase once the server confirms the payment.
     */
    public Purchase pendingPurchase;
    /**
     * Set by logoutAndExit when the stored state is "after"; the next onStart then performs the
     * logout navigation instead of it happening at once.
     */
    public boolean pendingLogoutExit = false;
    /**
     * Starts at 0, so the first back press always measures an interval far above 2000 ms and only
     * shows the toast.
     */
    public long lastBackPressTime = 0;
    /**
     * How long a gift dialog stays before auto-dismiss, 3300 ms by default. Once a config value
     * has been applied, the new value also holds for later dialogs.
     */
    public int playGiftDelayMs = 3300;

    /**
     * Handles an intent redelivered to this instance. An exitType extra ends the session and
     * routes to the login screen. logoutAndExit sends "1" after a 120017 rejection and "2" after
     * chat connection error 206. A jumpChat extra opens that chat.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String exitType = bundle.getString("exitType", "");
                    // Both "1" and "2" navigate to login and finish this activity; "2" also stores
                    // "ldan" as "1" first. Any other value is ignored.
                    if ("1".equals(exitType)) {
                        CRouterUtils.navigate("/login/activity/lfirstactivity");
                        finish();
                    } else if ("2".equals(exitType)) {
                        CMMKVUtils.putString("ldan", "1");
                        CRouterUtils.navigate("/login/activity/lfirstactivity");
                        finish();
                    }
                }

                String jumpChat = intent.getStringExtra("jumpChat");
                // Playing videos are released first so nothing keeps playing when the chat opens.
                // The chat id travels to subscribers inside HChatPushEvent.
                if (!StringUtils.isEmpty(jumpChat)) {
                    GSYVideoManager.releaseAllVideos();
                    HChatPushEvent hChatPushEvent = new HChatPushEvent();
                    hChatPushEvent.setChatId(jumpChat);
                    CEventUtils.post(hChatPushEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the default notification sound once. The previous player is released first so repeated
     * HRingEvents do not leave several players alive. With no default sound set it only logs. If
     * MediaPlayer.create returns null, start throws and the catch absorbs it.
     */
    public final void playRingtone() {
        try {
            if (ringtonePlayer != null) {
                ringtonePlayer.release();
                ringtonePlayer = null;
            }
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
            if (ringtoneUri != null) {
                ringtonePlayer = MediaPlayer.create(this, ringtoneUri);
                ringtonePlayer.start();
            } else {
                LogUtils.a(getString(R.string.meiyoulingsheng_78a0ac07fcfb9c1d3719a2dce442166d));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the time since lastHintTime with a 60000 ms window. Example: a hint cancelled at
     * t=100000 and a new one at t=150000 gives 50000, so false; at t=160000 it gives 60000, so
     * true.
     */
    public synchronized boolean isHintCooldownOver() {
        try {
            return System.currentTimeMillis() - lastHintTime >= 60000;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Loads an interstitial through AdFactory and shows it as soon as it arrives. The listener
     * keeps the loaded ad in its own field so onAdClosed can destroy it. Load errors are only
     * logged. Called when page 1 is selected.
     */
    public final void showInterstitialAd() {
        AdFactory.loadInterstitialAd(this, new CommonListener() {
            public CommonAd loadedAd;

            @Override
            public void onAdLoad(CommonAd ad) {
                if (ad != null) {
                    this.loadedAd = ad;
                    ad.show(HHomeActivity.this);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                if (loadedAd != null) {
                    loadedAd.destroy();
                }
            }

            @Override
            public void onError(int adType, int code, String message) {
                LogUtils.e("ErrorAD", "interstitial " + adType + " " + code + " " + message);
            }
        });
    }

    /**
     * Shows a native express ad in a plain Dialog, 300 dp wide with wrap-content height. The
     * dialog appears only after the ad loads. Clicking the ad dismisses the dialog, and the
     * dismiss listener destroys the ad. Called at the end of onCreate.
     */
    public final void showExpressAdDialog() {
        Dialog dialog = new Dialog(this);
        // dpToPx converts the width; for example, density 2.625 gives 300 × 2.625 + 0.5 = 788 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dpToPx(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT);

        AdFactory.loadNativeExpressAd(this, new CommonListener() {
            @Override
            public void onAdLoad(CommonAd ad) {
                if (ad != null) {
                    View view = ad.getView();
                    dialog.setContentView(view, layoutParams);
                    dialog.show();

                    // Registered after show, so the ad is destroyed on every dismissal, whether
                    // the click handler or the user closed the dialog.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ad.destroy();
                        }
                    });
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.d("ErrorAD", "showAd");
            }

            @Override
            public void onAdClicked() {
                dialog.dismiss();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onError(int adType, int code, String message) {
                LogUtils.e("ErrorAD", "express " + adType + " " + code + " " + message);
            }
        });
    }

    /**
     * Clears any earlier banner and makes the container visible before loading, because the ad is
     * rendered directly into adContainer. The page callback hides the container on every page
     * change before calling this again. A closed banner is destroyed.
     */
    public final void showBannerAd() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.VISIBLE);

        AdFactory.loadBannerAd(this, adContainer, new CommonListener() {
            public CommonAd loadedAd;

            @Override
            public void onAdLoad(CommonAd ad) {
                loadedAd = ad;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                if (loadedAd != null) {
                    loadedAd.destroy();
                }
            }

            @Override
            public void onError(int adType, int code, String message) {
                LogUtils.e("ErrorAD", "banner " + adType + " " + code + " " + message);
            }
        });
    }

    /**
     * Reloads the credentials from the stored user and then re-initialises every connection; runs
     * after the chat logout during an account switch. Without a stored user id, the previous
     * userId and password are kept.
     */
    public final void reloadUserAndReinit() {
        CUserModel userModel = CMMKVUtils.getUser();
        if (userModel != null && userModel.getUser_id() != null) {
            this.userId = userModel.getUser_id();
            mqttPassword = userModel.getUser_mqtt_pwd();
        }
        reinitAfterLogin();
    }

    /**
     * Runs chat login, then the MQTT client build and connect, then a data refresh event, then the
     * current-call sync (120041), whose response goes through handleMqttMessage. initMqttClient
     * builds a new client here only because disconnectMqtt set the old one to null.
     */
    public final void reinitAfterLogin() {
        loginEaseMob();
        initMqttClient();
        CEventUtils.post(new HRefreshDataEvent());
        fetchCurrentTelSync();
    }

    /**
     * Tears down MQTT, resets the "csys" count that postNewsRedCount adds to the unread total,
     * then logs out of the chat SDK. Success, error and a thrown exception all lead to
     * reloadUserAndReinit, so the switch goes ahead even when logout fails.
     */
    public final void logoutSwitchUser() {
        disconnectMqtt();
        CMMKVUtils.putInt("csys", 0);
        try {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    LogUtils.a("EMClient.getInstance().logout onSuccess");
                    reloadUserAndReinit();
                }

                @Override
                public void onError(int errorCode, String errorString) {
                    LogUtils.a("EMClient.getInstance().logout onError");
                    reloadUserAndReinit();
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reloadUserAndReinit();
        }
    }

    /**
     * The success data of request 120041 is passed to handleMqttMessage, the same entry point that
     * MQTT payloads use.
     */
    public final void fetchCurrentTelSync() {
        CNetUtils.request(this, 120041, "https://api.appbackend.example/api/account_switch/currentTelSync", netCallBack);
    }

    /**
     * Both modes call the same endpoint with different request codes, 120050 and 120049, so
     * onSuccess can tell the silent status check from the request that shows the dialog.
     */
    public final void fetchFirstChargeSetting(boolean isSilentMode) {
        // 静默模式只记录首充状态，否则弹出首充弹窗
        if (isSilentMode) {
            CNetUtils.request(this, 120050, "https://api.appbackend.example/api/charge/getFirstChargeSetting", netCallBack);
        } else {
            CNetUtils.request(this, 120049, "https://api.appbackend.example/api/charge/getFirstChargeSetting", netCallBack);
        }
    }

    /**
     * Starts the price-list chain. A 140122 success feeds hPayListEvent with type "5", which
     * stores the coin list and then calls fetchVipList.
     */
    public final void fetchRechargeList() {
        CNetUtils.request(this, 140122, "https://api.appbackend.example/api/system/getRechargeV2", netCallBack);
    }

    /**
     * A 140121 success stores the raw response under "pay_vip_auth_list_data" and passes its
     * vip_data to hPayListEvent as type "6".
     */
    public final void fetchVipList() {
        CNetUtils.request(this, 140121, "https://api.appbackend.example/api/system/getVipList", netCallBack);
    }

    /**
     * Empties the queue, dismisses the current gift dialog and quits the gift handler's thread.
     * Setting playGiftHandler to null makes a later showPlayGiftDialog start a fresh thread.
     * Called from onDestroy.
     */
    public void releasePlayGift() {
        try {
            if (playGiftQueue != null && playGiftQueue.size() > 0) {
                playGiftQueue.clear();
            }
            if (playGiftDialog != null && playGiftDialog.isShowing()) {
                playGiftDialog.dismiss();
            }
            if (playGiftHandler != null) {
                playGiftHandler.removeCallbacksAndMessages(null);
                playGiftHandler.getLooper().quitSafely();
                playGiftHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the head of playGiftQueue on the top activity, then removes it. The dialog's dismissal
     * calls this method again, so the queue drains one dialog at a time. It returns early when
     * this activity or the top activity is finishing, the queue is empty, or a gift dialog is
     * already showing.
     */
    public void showPlayGiftDialog() {
        try {
            if (isFinishing()) {
                return;
            }
            if (playGiftQueue == null || playGiftQueue.size() <= 0) {
                return;
            }
            if (playGiftDialog != null && playGiftDialog.isShowing()) {
                return;
            }
            FragmentActivity topActivity = TopActivityUtils.getInstance().getTopActivity();
            if (topActivity.isFinishing()) {
                return;
            }
            // Drops any auto-dismiss still scheduled for an earlier dialog before the next one is
            // set up.
            if (playGiftHandler != null) {
                playGiftHandler.removeCallbacksAndMessages(null);
            }
            CPlayGiftModel giftModel = playGiftQueue.get(0);
            if (giftModel != null) {
                // A dialog is shown unless a video call is flagged ("vvideo" is "1") and the
                // banner type may float. In that case the entry is still removed below, so it is
                // dropped without being shown. Example: "vvideo" "1", floating list "1,3", banner
                // "2": the type is allowed, so the dialog is skipped.
                boolean isVideoOpen = "1".equals(CMMKVUtils.getString("vvideo"));
                if (!isVideoOpen || !isFloatScreenAllowed(giftModel.getBanner_type())) {
                    playGiftDialog = new CPlayGiftDialog(topActivity, giftModel);

                    // Whether the timer or the user closes it, the dismissal moves on to the next
                    // queued gift.
                    playGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                if (playGiftHandler != null) {
                                    playGiftHandler.removeCallbacksAndMessages(null);
                                }
                                //弹出下一条赠送提示
                                showPlayGiftDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    playGiftDialog.show();
                    if (playGiftHandler == null) {
                        HandlerThread handlerThread = new HandlerThread("handler-play-gift");
                        handlerThread.start();
                        playGiftHandler = new Handler(handlerThread.getLooper());
                    }
                    CConfigModel configModel = CMMKVUtils.getConfig();
                    if (configModel != null && configModel.getDialog_play_show() > 0) {
                        // Example: dialog_play_show of 3000 gives 3300 ms. A zero or missing
                        // config value keeps the current delay.
                        playGiftDelayMs = configModel.getDialog_play_show() + 300;
                    }
                    // The timer fires on the gift thread, so the dismissal is posted through
                    // llBottom onto the UI thread, where the dialog must be touched.
                    playGiftHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                llBottom.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (playGiftDialog != null && playGiftDialog.isShowing()) {
                                                playGiftDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, playGiftDelayMs);
                }
            }
            // The head is removed after show. The dismiss listener runs later, so it finds the
            // next entry at index 0.
            playGiftQueue.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bannerType 不在 video_float_screen 配置列表中时返回 true
     */
    public final boolean isFloatScreenAllowed(String bannerType) {
        try {
            CConfigModel configModel = CMMKVUtils.getConfig();
            // Also returns false when bannerType is null, the config is missing or its list is
            // empty. Entries are compared exactly, without trimming, so a list of "1, 3" does not
            // match "3".
            if (bannerType != null && configModel != null && !StringUtils.isEmpty(configModel.getVideo_float_screen())) {
                for (String s : configModel.getVideo_float_screen().split(",")) {
                    if (bannerType.equals(s)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送心跳包消息
     */
    public final void sendHeartbeat() {
        try {
            // The payload is {"user_id": userId}, published to "heartmqtt" at QoS 0 without
            // retain. This runs on a heartbeat executor thread, and a null client only skips the
            // publish.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            String heartStr = jsonObject.toString();
            if (mqttClient != null) {
                mqttClient.publishWith()
                        .topic("heartmqtt")
                        .payload(heartStr.getBytes())
                        .qos(MqttQos.AT_MOST_ONCE)
                        .retain(false)
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored "aforward" state, or "top" when none is stored, under request code 120017.
     * onFail for that code logs the user out when the message matches a string resource. Runs
     * every heartbeat interval on the executor thread.
     */
    public final void reportOnlineStatus() {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        String state = CMMKVUtils.getString("aforward");
        if (StringUtils.isEmpty(state)) {
            params.put("state", "top");
        } else {
            params.put("state", state);
        }
        CNetUtils.requestWithParams(this, 120017, "https://api.appbackend.example/api/system/updateOnlineNum", params, netCallBack);
    }

    /**
     * The badge count is the chat SDK's total unread messages plus the "csys" counter; 4 unread
     * with csys 2 shows "6". hShowNewsRedEvent renders it.
     */
    public final void postNewsRedCount() {
        CEventUtils.post(new HShowNewsRedEvent(EMClient.getInstance().chatManager().getUnreadMessageCount() + CMMKVUtils.getInt("csys")));
    }

    /**
     * Sends a free-text payment stage to the server as "pay_results", so each step of a purchase
     * leaves a server-side trace.
     */
    public final void reportPayLog(String result) {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("pay_results", result);
        CNetUtils.requestWithParams(this, 120043, "https://api.appbackend.example/api/pay/pay_log", params, netCallBack);
    }

    /**
     * Reconnects when the client reports that it is not connected, or when the static flag says
     * disconnected. Does nothing when no client exists. Called when hTopEvent reports the "top"
     * state.
     */
    public final void checkMqttConnection() {
        try {
            if (mqttClient != null) {
                if (!mqttClient.getState().isConnected()) {
                    // MQTT未连接，尝试重连
                    connectMqtt();
                } else if (!mqttConnected) {
                    // MQTT未连接，尝试重连
                    connectMqtt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls the call-status endpoint every 5 seconds while "call_ing" is 10. Each call sends the
     * check and schedules itself again on the main thread. The loop ends when a handler sets
     * "call_ing" to 0, so the next call returns at the top, or when cancelRetryTimer disposes the
     * timer. Each call overwrites telRetryDisposable, so only the newest timer is reachable
     * through the field.
     */
    public final void checkTelingStatus(String telId, String zbCtId, String uCtId) {
        if (10 != CMMKVUtils.getInt("call_ing")) {
            return;
        }
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("tel_id", telId);
        params.put("zb_ct_id", zbCtId);
        params.put("u_ct_id", uCtId);
        CNetUtils.requestWithParams(this, 120038, "https://api.appbackend.example/api/tel/teling_check", params, netCallBack);
        // 5 秒后仍处于通话中则再次检查
        telRetryDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The field is read when the timer fires. Once cancelRetryTimer has disposed
                    // it and set it to null, the pending re-check is skipped.
                    Disposable disposable = telRetryDisposable;
                    if (disposable != null && !disposable.isDisposed()) {
                        checkTelingStatus(telId, zbCtId, uCtId);
                    }
                });
    }

    /**
     * Writes "1" to "lred" only when no value is stored, so an existing value survives. A storage
     * exception also writes "1".
     */
    public void ensureLocalRedFlag() {
        try {
            if (CMMKVUtils.getString("lred") == null) {
                CMMKVUtils.putString("lred", "1");
            }
        } catch (Exception e) {
            CMMKVUtils.putString("lred", "1");
        }
    }

    /**
     * The fragment order fixes the page indices that the tab handlers use: 0 video, 1 small, 2
     * news, 3 mine. Swiping is disabled, so pages change only through setCurrentTabFromIndex. Up
     * to two pages on each side of the current one stay alive offscreen.
     */
    public final void initViewPager() {
        HHomeAdapter adapter = new HHomeAdapter(this);
        viewpager.setAdapter(adapter);
        adapter.addFragment(new HVideoFragment());
        adapter.addFragment(new HSmallFragment());
        adapter.addFragment(new HNewsFragment());
        adapter.addFragment(new HMineFragment());
        viewpager.setCurrentItem(0);
        viewpager.setUserInputEnabled(false);
        viewpager.setOffscreenPageLimit(2);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every page change hides the banner container first. Pages other than 1 then
                // reload a banner, and page 1 gets an interstitial instead.
                adContainer.setVisibility(View.GONE);
                if (position != 1) {
                    showBannerAd();
                } else {
                    // nextInt(100) returns 0 to 99, so a threshold of 100 shows the interstitial
                    // on every selection of page 1; the threshold acts as a percentage.
                    int rand = new Random().nextInt(100);
                    if (rand < 100) {
                        //展示广告
                        showInterstitialAd();
                    }
                }
            }
        });
    }

    /**
     * Passing false jumps straight to the page instead of animating through the pages in between.
     */
    public final void setCurrentTabFromIndex(int currentItem) {
        viewpager.setCurrentItem(currentItem, false);
    }

    /**
     * Each tab click stores tabIndex, moves the pager, then updates the bar with setCurrentTab.
     * The method also registers the chat connection listener that onDestroy removes.
     */
    public final void initListener() {
        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 0;
                setCurrentTabFromIndex(tabIndex);
                setCurrentTab(tabIndex);
            }
        });
        flSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 1;
                setCurrentTabFromIndex(tabIndex);
                setCurrentTab(tabIndex);
                CUMUtils.onEvent(HHomeActivity.this, "smllvideo_icon_exp");
            }
        });
        flNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 2;
                setCurrentTabFromIndex(tabIndex);
                setCurrentTab(tabIndex);
            }
        });
        flMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = 3;
                setCurrentTabFromIndex(tabIndex);
                setCurrentTab(tabIndex);
            }
        });
        try {
            connectionListener = new EMConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int error) {
                    // 用户通过其他设备登录
                    if (error == 206) {
                        // Exit type "2" makes onNewIntent store "ldan" before routing to login.
                        logoutAndExit("2");
                    }
                }
            };
            EMClient.getInstance().addConnectionListener(connectionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs setup in a fixed order. initNetCallBack comes before the first request
     * (fetchNewUserCheck, and fetchRechargeList inside initBilling). initMqttConsumer comes before
     * initMqttClient, because subscriptions pass publishConsumer. A single try covers every step,
     * so an exception skips the remaining ones.
     */
    public final void initView() {
        try {
            getSupportFragmentManager();
            CUserModel userModel = CMMKVUtils.getUser();
            if (userModel != null && !TextUtils.isEmpty(userModel.getUser_id())) {
                this.userId = userModel.getUser_id();
                mqttPassword = userModel.getUser_mqtt_pwd();
            }
            CBarUtils.setStatusBarView(this, vBar);
            CMMKVUtils.putString("hbottom", "0");
            // Identity "55" hides the small-video tab. When "ad_open" is set, the "zb_tel" ad
            // request count decides "hbottom": "0" when the limit is not reached, "1" when it is.
            if (userModel != null && "55".equals(userModel.getIdentity())) {
                flSmall.setVisibility(View.GONE);
                if (CMMKVUtils.getBoolean("ad_open", false)) {
                    CAdRequestNetUtils.getInstance().checkRequestCount(this, "zb_tel", new CAdRequestCountCallBack() {
                        @Override
                        public void onNotReached() {
                            CMMKVUtils.putString("hbottom", "0");
                            hChargeBottomEvent(new HChargeBottomEvent());
                        }

                        @Override
                        public void onReached() {
                            CMMKVUtils.putString("hbottom", "1");
                            hChargeBottomEvent(new HChargeBottomEvent());
                        }
                    });
                }
            }
            initListener();
            tabIndex = 0;
            initViewPager();
            setCurrentTab(tabIndex);
            initNetCallBack();
            initMqttConsumer();
            initHeartbeat();
            requestNotificationPermission();
            fetchNewUserCheck();
            initBilling();
            initMqttClient();
            initBottomHandler();
            // Resetting the in-call flags at startup stops values left from an earlier session
            // from blocking invitations and hints, which showUserInviteDialog and
            // showNewMessageHint check.
            CMMKVUtils.putString("vvideo", "0");
            CMMKVUtils.putString("vovoice", "0");
            // Silent mode only records "first_recharge" from the 120050 response; no dialog is
            // shown.
            fetchFirstChargeSetting(true);
            createNotificationChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player before release only while it is playing. Only IllegalStateException is
     * caught here; other exceptions go to the caller.
     */
    public final void releaseRingtonePlayer() {
        try {
            if (ringtonePlayer != null) {
                if (ringtonePlayer.isPlaying()) {
                    ringtonePlayer.stop();
                }
                ringtonePlayer.release();
                ringtonePlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the message-hint auto-dismiss its own looper thread, which onDestroy quits. If this
     * fails, bottomMsgHandler stays null and showNewMessageHint shows hints without the
     * auto-dismiss timer.
     */
    public final void initBottomHandler() {
        try {
            HandlerThread handlerThread = new HandlerThread("handler-home-bottom-msg");
            handlerThread.start();
            bottomMsgHandler = new Handler(handlerThread.getLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife binding comes before ARouter injection and initView, because initView touches
     * bound views and starts MQTT, whose connected listener calls videoJumpProvider. EventBus is
     * registered before initView so the subscribers are live from the start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_home);
        try {
            ButterKnife.bind(this);
            ARouter.getInstance().inject(this);
            CEventUtils.register(this);
            initView();
            registerEmMessageListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A referrer cached under "install_referrer" skips the install-referrer query and goes
        // straight to the config request. Otherwise initInstallReferrer reads the referrer first
        // and then requests config.
        String referrer = CMMKVUtils.getString("install_referrer");
        if (TextUtils.isEmpty(referrer)) {
            initInstallReferrer();
        } else {
            // 获取服务器config
            fetchConfigWithReferrer(referrer);
        }
        showExpressAdDialog();
    }

    public final void requestNotificationPermission() {
    }

    /**
     * Notification channels exist only from Android O, so older versions skip this. Two
     * high-importance channels are created. Creating a channel whose id already exists updates it
     * rather than adding a duplicate, so running this on every create is fine.
     */
    public final void createNotificationChannels() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        "1010101",
                        getString(R.string.xinxiaoxitongzhi_22ffa2694dd4a30270a7fe0f429553ac),
                        NotificationManager.IMPORTANCE_HIGH
                );
                channel.setDescription(getString(R.string.guanbihounijiangbuza_11b019ad7620d1723cf74aa02f2498f0));
                NotificationChannel channel2 = new NotificationChannel(
                        "10002",
                        "mi",
                        NotificationManager.IMPORTANCE_HIGH
                );
                channel2.setDescription(getString(R.string.guanbihounijiangbuza_aae697e838716fd2449c03671f5332a5));
                NotificationManager manager = getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
                manager.createNotificationChannel(channel2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Releases, in order: ads, the hint dialog, videos, EventBus, chat listeners, billing, MQTT,
     * the heartbeat executor, both players, the gift queue and handler, and the hint handler
     * thread. super.onDestroy sits in finally so the lifecycle completes even if a step throws,
     * though the steps after the failure are skipped.
     */
    @Override
    public void onDestroy() {
        try {
            adContainer.removeAllViews();
            if (newMessageHintDialog != null && newMessageHintDialog.isShowing()) {
                newMessageHintDialog.dismiss();
                newMessageHintDialog = null;
            }
            GSYVideoManager.releaseAllVideos();
            CEventUtils.unregister(this);
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
            EMClient.getInstance().removeConnectionListener(connectionListener);
            endBillingConnection();
            disconnectMqtt();
            if (heartbeatExecutor != null) {
                heartbeatExecutor.shutdownNow();
                heartbeatExecutor = null;
            }
            releaseRingtonePlayer();
            releaseMusicPlayer();
            releasePlayGift();
            if (bottomMsgHandler != null) {
                bottomMsgHandler.removeCallbacksAndMessages(null);
                bottomMsgHandler.getLooper().quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Unsubscribes the video, tel and video_chat topics and reports "all_unsubscribe". The
     * disconnect sits in finally, so the client is dropped even if an unsubscribe throws. Setting
     * mqttClient to null lets initMqttClient build a fresh client for the next user.
     */
    public final void disconnectMqtt() {
        try {
            if (mqttClient != null) {
                try {
                    mqttClient.unsubscribeWith()
                            .topicFilter("video_" + userId)
                            .send();
                    mqttClient.unsubscribeWith()
                            .topicFilter("tel_" + userId)
                            .send();
                    mqttClient.unsubscribeWith()
                            .topicFilter("video_chat")
                            .send();
                    CNetUtils.reportTag(this, "all_unsubscribe");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mqttClient.disconnect();
                    mqttClient = null;
                    LogUtils.a("mqtt----0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes userId first so the topic names the current user. It then unsubscribes and
     * resubscribes "video_" plus the id; the subscribe sits in finally, so it runs even if the
     * unsubscribe throws.
     */
    public final void resubscribeVideoTopic() {
        try {
            LogUtils.a("mqtt----3");
            CUserModel userModel = CMMKVUtils.getUser();
            if (userModel != null && userModel.getUser_id() != null) {
                this.userId = userModel.getUser_id();
            }
            if (mqttClient != null) {
                try {
                    mqttClient.unsubscribeWith()
                            .topicFilter("video_" + userId)
                            .send();
                    CNetUtils.reportTag(this, "video_unsubscribe");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        LogUtils.a("aaaaa-1");
                        subscribeTopic("video_" + userId, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The finally block stops the looping music whatever the MQTT state is, so leaving the video
     * topic also silences a ring.
     */
    public final void unsubscribeVideoTopic() {
        try {
            LogUtils.a("mqtt----4");
            CUserModel userModel = CMMKVUtils.getUser();
            if (userModel != null && userModel.getUser_id() != null) {
                this.userId = userModel.getUser_id();
            }
            try {
                if (mqttClient != null) {
                    mqttClient.unsubscribeWith()
                            .topicFilter("video_" + userId)
                            .send();
                    CNetUtils.reportTag(this, "video_unsubscribe");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                releaseMusicPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the selected tab text and sets the status-bar spacer for the index, then tells the
     * pages: 1 posts HPlayOneEvent, 2 posts HRefreshMsgListEvent, 3 posts HRefreshMineEvent.
     * Indices 2, 3 and the default release all videos. Any index other than 1, 2 or 3 selects the
     * video tab.
     */
    public final void setCurrentTab(int index) {
        switch (index) {
            case 1:
                tvVideo.setSelected(false);
                tvNews.setSelected(false);
                tvMine.setSelected(false);
                tvSmall.setSelected(true);
                vBar.setVisibility(View.GONE);
                CEventUtils.post(new HPlayOneEvent());
                break;
            case 2:
                tvVideo.setSelected(false);
                tvMine.setSelected(false);
                tvSmall.setSelected(false);
                tvNews.setSelected(true);
                vBar.setVisibility(View.VISIBLE);
                GSYVideoManager.releaseAllVideos();
                CEventUtils.post(new HRefreshMsgListEvent());
                // Entering the news tab closes any new-message hint and drops its pending
                // auto-dismiss, because the hint's target is already on screen.
                try {
                    if (newMessageHintDialog != null && newMessageHintDialog.isShowing()) {
                        newMessageHintDialog.dismiss();
                        newMessageHintDialog = null;
                    }
                    if (bottomMsgHandler != null) {
                        bottomMsgHandler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                tvVideo.setSelected(false);
                tvSmall.setSelected(false);
                tvNews.setSelected(false);
                tvMine.setSelected(true);
                vBar.setVisibility(View.GONE);
                GSYVideoManager.releaseAllVideos();
                CEventUtils.post(new HRefreshMineEvent());
                break;
            default:
                tvSmall.setSelected(false);
                tvNews.setSelected(false);
                tvMine.setSelected(false);
                tvVideo.setSelected(true);
                vBar.setVisibility(View.VISIBLE);
                GSYVideoManager.releaseAllVideos();
                CMMKVUtils.getString("hbottom");
                break;
        }
    }

    /**
     * Plays the bundled music resource on a loop as the ring for incoming invitations. The earlier
     * player is released first so only one loop plays. releaseMusicPlayer and cancelRetryTimer
     * stop it.
     */
    public final void playMusicLoop() {
        try {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(HHomeActivity.this, R.raw.music);
            musicPlayer.setLooping(true);
            musicPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releaseMusicPlayer() {
        try {
            if (musicPlayer != null) {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                }
                musicPlayer.release();
                musicPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast and reconnects only when the client is missing or not connected and the static
     * flag is also false. Otherwise it opens the video activity with call_type "0" and the event's
     * target id, identity, link id and call-back status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void againMqttEvent(AgainMqttEvent event) {
        try {
            if ((mqttClient == null || !mqttClient.getState().isConnected()) && !mqttConnected) {
                CToastUtils.show(this, getString(R.string.nindewangluobodongji_0f30d99b02ba9b1d07adfaaab0ed4945));
                // MQTT未连接，尝试重连
                connectMqtt();
            } else {
                if (event != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("to_ct_id", event.getToCtId());
                    bundle.putString("call_type", "0");
                    bundle.putString("identity_type", event.getIdentityType());
                    bundle.putString("linkid", event.getLinkId());
                    bundle.putInt("call_back_status", event.getCallBackStatus());
                    CRouterUtils.navigate("/video/activity/VVideoActivity", bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the looping ring music when another module asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeHomePlayerEvent(CloseHomePlayerEvent event) {
        try {
            releaseMusicPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires tel_id and user_info even on the anchor path, which then reads zb_user_info
     * instead. Type "2" forwards the whole event as JSON to the voice module. An anchor call while
     * "aforward" is "after" is stored in the pending fields for onStart; otherwise it shows the
     * anchor invitation. Any other call type shows the user invitation with an empty match price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goInviteEvent(GoInviteEvent event) {
        try {
            if (event == null || event.getTel_id() == null || event.getUser_info() == null) {
                return;
            }
            if ("2".equals(event.getType())) {
                CIPModel ipModel = new CIPModel();
                ipModel.setMsg_type(event.getMsg_type());
                ipModel.setMqtt_result(CGsonUtils.toJson(event));
                voiceJumpProvider.jump(this, "/voice/e/mqtt", ipModel);
            } else {
                if ("anchor".equals(event.getCall_type())) {
                    String appState = CMMKVUtils.getString("aforward");
                    ZbInfoModel zbUserInfo = event.getZb_user_info();
                    String zbInfoJson = CGsonUtils.toJson(zbUserInfo);
                    if ("after".equals(appState)) {
                        pendingZbCtId = event.getZb_ct_id();
                        pendingTelId = event.getTel_id();
                        pendingZbInfo = zbInfoJson;
                        pendingCallChannelId = event.getCall_channel_id();
                        pendingCallType = event.getCall_type();
                        pendingCallVersionName = event.getCall_version_name();
                        pendingIsVirtual = event.getIs_virtual();
                        pendingHangUpTimeLimit = event.getHang_up_time_limit();
                        pendingBeforeVideo = event.getBefore_video();
                        pendingAfterVideo = event.getAfter_video();
                        return;
                    }
                    if (zbUserInfo != null) {
                        zbUserInfo.getCall_video_url();
                    }
                    showUserInviteDialog(event.getTel_id(), event.getZb_user_info(), event.getCall_channel_id(), event.getCall_type(), event.getCall_version_name(), event.getIs_virtual(), event.getHang_up_time_limit(), event.getBefore_video(), event.getQuestion_id(), event.getIm_type(), event.getVirtual_answer_tel(), event.getCall_back_status(), event.getAfter_video(), event.getAvailableSeconds());
                } else {
                    showInviteDialog(event.getTel_id(), event.getUser_info(), event.getCall_channel_id(), event.getCall_type(), event.getCall_version_name(), "", event.getIs_virtual(), event.getHang_up_time_limit());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hChargeBottomEvent(HChargeBottomEvent event) {
        try {
            CMMKVUtils.getString("hbottom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the first-charge setting under request code 120023.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hChargeEvent(HChargeEvent event) {
        try {
            fetchFirstCharSetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchFirstCharSetting() {
        CNetUtils.request(this, 120023, "https://api.appbackend.example/api/user/firstCharSetting", netCallBack);
    }

    /**
     * The dialog is built on the top activity, which may not be this one. The 120049 branch also
     * calls this with null when its response does not parse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHCoinRechargePopupWindowEvent(HCoinRechargePopupWindowEvent event) {
        try {
            new HRechargeCoinDialog(TopActivityUtils.getInstance().getTopActivity()).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the non-silent first-charge request 120049, whose success shows the first-charge
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHFirstConfigEvent(HFirstConfigEvent event) {
        try {
            fetchFirstChargeSetting(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the badge for every received batch. A type 1 hint is offered for the batch's last
     * message only when that message is a one-to-one chat, so group messages only update the
     * badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGetMessagesEvent(HGetMessagesEvent event) {
        try {
            if (newsFragment != null) {
                return;
            }
            if (event == null || event.getMessages() == null || event.getMessages().size() <= 0) {
                return;
            }
            postNewsRedCount();
            EMMessage lastMessage = event.getMessages().get(event.getMessages().size() - 1);
            if (lastMessage == null) {
                return;
            }
            if (lastMessage.getChatType() == EMMessage.ChatType.Chat) {
                showNewMessageHint(lastMessage, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the looping ring music when another module asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGoHomePlayerEvent(HGoHomePlayerEvent event) {
        try {
            playMusicLoop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内购
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGoPayEvent(HGoPayEvent event) {
        try {
            if (event == null) {
                return;
            }
            // Both values are needed: the product JSON rebuilds the SkuDetails, and the order id
            // is reported to the server after the purchase.
            if (event.getOrderId() == null || event.getSkuJson() == null) {
                return;
            }
            // Stored before the flow launches, because the purchase callbacks arrive later and
            // read the order id and product type from these fields.
            pendingGoPayEvent = event;
            payProductType = event.getPayType();
            if (billingClient == null || billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
                startBillingClient();
            }
            // The SkuDetails constructor parses the JSON and throws on malformed input; the catch
            // below then logs a failed popup.
            SkuDetails skuDetails = new SkuDetails(event.getSkuJson());
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            int responseCode = billingClient.launchBillingFlow(this, flowParams).getResponseCode();
            //保存orderNo,用户充值成功时,回显提示
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                //用户点击谷歌支付,底部弹窗成功
                CMMKVUtils.putString("corder", event.getOrderId());
                // The order id, start location and product JSON are cached so later purchase
                // handling can recover them. trackPayResult reads and then clears
                // "pay_start_location".
                CMMKVUtils.putString("pay_start_location", event.getPayStartLocation());
                CMMKVUtils.putString("purchase_json", event.getSkuJson());
                reportPayLog("popup google pay success");
                if ("2".equals(event.getPayType())) {
                    MyUtils.trackEvent("fnw30p");
                } else {
                    MyUtils.trackEvent("cl7z4f");
                }
            } else {
                CToastUtils.show(this, getString(R.string.h_home_no_pay));
                reportPayLog("popup google pay fail responseCode " + responseCode);
                MyUtils.trackEvent("mruxoz");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportPayLog("popup google pay fail");
            MyUtils.trackEvent("mruxoz");
        }
    }

    /**
     * Connects billing ahead of a purchase; a client that is already connected is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hInitPayEvent(HInitPayEvent event) {
        try {
            if (billingClient == null || billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
                startBillingClient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a minimal message with the type and the sender and receiver ids, and publishes it at
     * QoS 0. Events without a topic or message type are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hMqttSendEvent(HMqttSendEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.getTopic() == null || event.getMsgType() == null) {
                return;
            }
            HMqttSendModel sendModel = new HMqttSendModel();
            sendModel.setMsg_type(event.getMsgType());
            sendModel.setSend_ct_id(event.getSendCtId());
            sendModel.setTo_ct_id(event.getToCtId());
            publishMqtt(event.getTopic(), sendModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up store prices for a server product list and routes the enriched list by pay type.
     * Product ids are queried as in-app items. Each returned SkuDetails is attached to every list
     * entry with the same product id; entries with no match keep whatever Google info they already
     * had.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hPayListEvent(HPayListEvent event) {
        try {
            if (billingClient == null || billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
                startBillingClient();
            }
            LogUtils.d("pay", "PayList = " + event.getPayList());
            List<CPayInfoModel> payList = CGsonUtils.fromJson(event.getPayList(), new TypeToken<List<CPayInfoModel>>() {
            });
            if (payList == null || payList.size() <= 0) {
                return;
            }
            List<String> goodsProductIds = new ArrayList<>();
            for (CPayInfoModel payModel : payList) {
                goodsProductIds.add(payModel.getGoogle_product_id());
            }
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(goodsProductIds).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                    try {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            LogUtils.d("pay", "skuDetailsList size = " + skuDetailsList.size());
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                for (int j = 0; j < payList.size(); j++) {
                                    if (payList.get(j).getGoogle_product_id().equals(skuDetailsList.get(i).getSku())) {
                                        payList.get(j).setGoogleInfo(skuDetailsList.get(i));
                                    }
                                }
                            }
                            // Storage by type: "6" and "2" go to the VIP list key, "5" and "1" to
                            // the coin list key, and "5" then requests the VIP list, which comes
                            // back as type "6". Types "3" and "4" are not stored.
                            if ("6".equals(event.getPayType())) {
                                CMMKVUtils.putString("pay_vip_list_data", CGsonUtils.toJson(payList));
                            } else if ("5".equals(event.getPayType())) {
                                CMMKVUtils.putString("pay_coin_list_data", CGsonUtils.toJson(payList));
                                fetchVipList();
                            } else if ("2".equals(event.getPayType())) {
                                CMMKVUtils.putString("pay_vip_list_data", CGsonUtils.toJson(payList));
                            } else if ("1".equals(event.getPayType())) {
                                CMMKVUtils.putString("pay_coin_list_data", CGsonUtils.toJson(payList));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // This runs even when no details come back or an exception occurred. The
                        // first-charge types "3" and "4" therefore always get an
                        // HPayFirstCharEvent, and every other type always jumps the mine module to
                        // its pay list, possibly without prices.
                        if ("4".equals(event.getPayType()) || "3".equals(event.getPayType())) {
                            HPayFirstCharEvent payFirstCharEvent = new HPayFirstCharEvent();
                            payFirstCharEvent.setPayType(event.getPayType());
                            payFirstCharEvent.setPayList(CGsonUtils.toJson(payList));
                            CEventUtils.post(payFirstCharEvent);
                        } else {
                            CIPModel ipModel = new CIPModel();
                            ipModel.setPay_type(event.getPayType());
                            ipModel.setPayList(CGsonUtils.toJson(payList));
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payList", ipModel);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hRingEvent(HRingEvent event) {
        try {
            // 播放本地铃声
            playRingtone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the "first_charge" and "card" types start a request (120028 or 120029); any other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowBottomChargeEvent(HShowBottomChargeEvent event) {
        try {
            if (event == null) {
                return;
            }
            if ("first_charge".equals(event.getType()) || "card".equals(event.getType())) {
                showBottomCharge(event.getType(), event.getShowType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the seven display fields of each charge entry into the home module's own model and
     * shows the dialog on the top activity. An empty list, or a missing or finishing top activity,
     * shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowChargeInfoEvent(HShowChargeInfoEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.getChargeList() == null || event.getChargeList().size() <= 0) {
                return;
            }
            FragmentActivity topActivity = TopActivityUtils.getInstance().getTopActivity();
            if (topActivity == null || topActivity.isFinishing()) {
                return;
            }
            List<HChargeModel> chargeModelList = new ArrayList<>();
            for (int i = 0; i < event.getChargeList().size(); i++) {
                CChargeModel chargeModel = event.getChargeList().get(i);
                HChargeModel hChargeModel = new HChargeModel();
                hChargeModel.setLeftTop(chargeModel.getLeftTop());
                hChargeModel.setText(chargeModel.getText());
                hChargeModel.setImg(chargeModel.getImg());
                hChargeModel.setInfo(chargeModel.getInfo());
                hChargeModel.setIcon(chargeModel.getIcon());
                hChargeModel.setRightBottom(chargeModel.getRightBottom());
                hChargeModel.setRightBottomLine(chargeModel.getRightBottomLine());
                chargeModelList.add(hChargeModel);
            }
            new HChargeInfoDialog(topActivity, chargeModelList, 1).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowMsgBottomEvent(HShowMsgBottomEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.getMessage() == null) {
                return;
            }
            showNewMessageHint(event.getMessage(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts above 99 are capped, so 150 shows "99". Zero or a negative count hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowNewsRedEvent(HShowNewsRedEvent event) {
        try {
            if (event.getCount() > 0) {
                tvRed.setVisibility(View.VISIBLE);
                if (event.getCount() > 99) {
                    tvRed.setText("99");
                } else {
                    tvRed.setText(String.valueOf(event.getCount()));
                }
            } else {
                tvRed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the event's state under request code 120020, so the logout check tied to 120017
     * failures does not apply here. A "top" state also checks the MQTT connection and reconnects
     * if needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hTopEvent(HTopEvent event) {
        try {
            if (event == null || event.getState() == null) {
                return;
            }
            HashMap<String, String> params = CNetUtils.getBaseParams(this);
            params.put("state", event.getState());
            CNetUtils.requestWithParams(this, 120020, "https://api.appbackend.example/api/system/updateOnlineNum", params, netCallBack);
            if ("top".equals(event.getState())) {
                checkMqttConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty anchor group id selects the "anchor_group_" topic; otherwise the user's "video_"
     * topic is used. Subscribe type "1" subscribes, and any other value unsubscribes. Ignored
     * while this activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hTopicVideoEvent(HTopicVideoEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            if (!TextUtils.isEmpty(event.getAnchorGroupId())) {
                if ("1".equals(event.getSubscribeType())) {
                    resubscribeAnchorGroup(event.getAnchorGroupId());
                } else {
                    unsubscribeAnchorGroup(event.getAnchorGroupId());
                }
            } else {
                if ("1".equals(event.getSubscribeType())) {
                    resubscribeVideoTopic();
                } else {
                    unsubscribeVideoTopic();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the gift, then tries to show it. If a gift dialog is already up, the call returns
     * early and the new entry waits for the current dialog's dismissal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playGiftEvent(PlayGiftEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.getGiftModel() == null) {
                return;
            }
            addPlayGift(event.getGiftModel());
            //弹出礼物提示弹窗
            showPlayGiftDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the queue on first use. playGiftEvent filters out null models before they get here.
     */
    public void addPlayGift(CPlayGiftModel giftModel) {
        try {
            if (playGiftQueue == null) {
                playGiftQueue = new ArrayList<>();
            }
            playGiftQueue.add(giftModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any index of 0 or more starts the account switch; the index value itself is not passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchUserEvent(HSwitchUserEvent event) {
        try {
            if (event == null) {
                return;
            }
            if (event.getIndex() > -1) {
                logoutSwitchUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs into the chat SDK with the stored user's chat account and token. On success it
     * refreshes the badge, posts HRefreshDataEvent(true), loads groups and conversations, and
     * pushes the stored nickname and avatar to the SDK profile; the result of that update is
     * ignored. Only IllegalArgumentException is caught around the login call.
     */
    public final void loginEaseMob() {
        CUserModel userModel = CMMKVUtils.getUser();
        try {
            EMClient.getInstance().login(userModel.getYunxin_accid(), userModel.getYunxin_token(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    LogUtils.a("EMClient.getInstance().login onSuccess");
                    postNewsRedCount();
                    CEventUtils.post(new HRefreshDataEvent(true));
                    try {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // 同步昵称和头像到环信用户资料
                        CUserModel userModel = CMMKVUtils.getUser();
                        if (userModel != null) {
                            EMUserInfo userInfo = new EMUserInfo();
                            userInfo.setUserId(EMClient.getInstance().getCurrentUser());
                            userInfo.setNickName(userModel.getNickname());
                            userInfo.setAvatarUrl(userModel.getIcon_url());
                            EMClient.getInstance().userInfoManager().updateOwnInfo(
                                    userInfo,
                                    new EMValueCallBack<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                        }
                                    }
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.a("EMClient.getInstance().login onError");
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two callers cannot both see a null client and build two. The client is built
     * only when none exists, with automatic reconnect whose initial and maximum delays come from
     * config (defaults 1 and 10 seconds; non-positive values are ignored). The finally block
     * connects in every case, including when the client already existed.
     */
    @SuppressLint("NewApi")
    public final synchronized void initMqttClient() {
        try {
            CUserModel userModel = CMMKVUtils.getUser();
            if (userModel != null && userModel.getUser_id() != null) {
                this.userId = userModel.getUser_id();
                mqttPassword = userModel.getUser_mqtt_pwd();
            }
            CConfigModel configModel = CMMKVUtils.getConfig();
            // Example: config mqtt_initial 0 and mqtt_max 30 give an initial delay of 1 second and
            // a maximum of 30 seconds.
            int mqttInitial = 1;
            int mqttMax = 10;
            if (configModel != null) {
                int initial = configModel.getMqtt_initial();
                int max = configModel.getMqtt_max();
                if (initial > 0) {
                    mqttInitial = initial;
                }
                if (max > 0) {
                    mqttMax = max;
                }
            }

            if (mqttClient == null) {
                Mqtt3SimpleAuth auth = Mqtt3SimpleAuth.builder()
                        .username(userId)
                        .password(mqttPassword.getBytes())
                        .build();
                mqttClient = MqttClient.builder()
                        .useMqttVersion3()
                        .simpleAuth(auth)
                        .identifier("tel_" + userId)
                        .serverHost(System.getProperty("alledex.mqtt.host", "mq.appbackend.example"))
                        .serverPort(Integer.getInteger("alledex.mqtt.port", 1883))
                        .automaticReconnect()
                        .initialDelay(mqttInitial, TimeUnit.SECONDS)
                        .maxDelay(mqttMax, TimeUnit.SECONDS)
                        .applyAutomaticReconnect()
                        .addConnectedListener(new MqttClientConnectedListener() {
                            @Override
                            public void onConnected(@NotNull MqttClientConnectedContext mqttClientConnectedContext) {
                                try {
                                    // Runs on every connect, including automatic reconnects, so
                                    // the subscriptions are rebuilt each time. Each topic is
                                    // unsubscribed first and then subscribed in finally, so the
                                    // subscribe happens even when the unsubscribe throws.
                                    mqttConnected = true;
                                    LogUtils.a("mqtt----1");
                                    // Tells the video module that the connection is up, passing no
                                    // context or model.
                                    videoJumpProvider.jump(null, "/video/e/catch", null);
                                    CUserModel userModel = CMMKVUtils.getUser();
                                    if (userModel != null && userModel.getUser_id() != null) {
                                        userId = userModel.getUser_id();
                                    }
                                    if (mqttClient != null) {
                                        try {
                                            mqttClient.unsubscribeWith()
                                                    .topicFilter("tel_" + userId)
                                                    .send();
                                            CNetUtils.reportTag(HHomeActivity.this, "tel_unsubscribe");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            subscribeTopic("tel_" + userId, true);
                                        }
                                    }
                                    if (mqttClient != null) {
                                        try {
                                            mqttClient.unsubscribeWith()
                                                    .topicFilter("video_chat")
                                                    .send();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            subscribeTopic("video_chat", true);
                                        }
                                    }
                                    if (mqttClient != null) {
                                        try {
                                            mqttClient.unsubscribeWith()
                                                    .topicFilter("event/" + userId)
                                                    .send();
                                            CNetUtils.reportTag(HHomeActivity.this, "event_unsubscribe");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            subscribeTopic("event/" + userId, true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .addDisconnectedListener(new MqttClientDisconnectedListener() {
                            @Override
                            public void onDisconnected(@NotNull MqttClientDisconnectedContext mqttClientDisconnectedContext) {
                                LogUtils.a("mqtt----2");
                                try {
                                    // Clears the shared flag that checkMqttConnection and
                                    // againMqttEvent read, before the finishing check decides
                                    // whether reconnecting continues.
                                    mqttConnected = false;
                                    if (isFinishing()) {
                                        // 页面关闭时停止自动重连
                                        MqttClientReconnector mqttClientReconnector = mqttClientDisconnectedContext.getReconnector();
                                        if (mqttClientReconnector.isReconnect()) {
                                            mqttClientReconnector.reconnect(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).buildAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                connectMqtt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a connect with a 60-second keep-alive and the current userId and password. It does not
     * wait for the result, which arrives through the connected and disconnected listeners. A null
     * client makes this a no-op.
     */
    public final void connectMqtt() {
        try {
            if (mqttClient != null) {
                mqttClient.connectWith()
                        .keepAlive(60)
                        .simpleAuth()
                        .username(userId)
                        .password(mqttPassword.getBytes())
                        .applySimpleAuth()
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public final void subscribeTopic(String topicStr, boolean isRetryAgain) {
        try {
            if (mqttClient != null) {
                // Topics containing "tel_" use QoS 1 and all others use QoS 0. Incoming messages
                // on every topic go to publishConsumer.
                MqttQos mqttQos = topicStr.contains("tel_") ? MqttQos.AT_LEAST_ONCE : MqttQos.AT_MOST_ONCE;
                mqttClient.subscribeWith()
                        .topicFilter(topicStr)
                        .qos(mqttQos)
                        .callback(publishConsumer)
                        .send()
                        .whenComplete((mqtt3SubAck, throwable) -> {
                            // Runs on the MQTT client's thread. A first failure retries once with
                            // isRetryAgain false. A second failure reports "mqtt_video_fail" for
                            // topics containing "video" and "mqtt_tel_fail" for all others,
                            // including "event/" and "anchor_group_" topics. Success reports the
                            // topic name.
                            try {
                                if (throwable != null) {
                                    // 首次失败重试一次，再失败则上报
                                    if (isRetryAgain) {
                                        subscribeTopic(topicStr, false);
                                    } else if (topicStr != null && topicStr.contains("video")) {
                                        CNetUtils.reportTagWithMessage(HHomeActivity.this, "mqtt_video_fail", throwable.getMessage());
                                    } else {
                                        CNetUtils.reportTagWithMessage(HHomeActivity.this, "mqtt_tel_fail", throwable.getMessage());
                                    }
                                } else {
                                    CNetUtils.reportTag(HHomeActivity.this, "mqtt_topic_succ_" + topicStr);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises the model to JSON and publishes it at QoS 0 without retain. A null client, topic
     * or model drops the message.
     */
    public final void publishMqtt(String topicStr, HMqttSendModel sendModel) {
        try {
            if (mqttClient == null || topicStr == null || sendModel == null) {
                return;
            }
            mqttClient.publishWith()
                    .topic(topicStr)
                    .payload(CGsonUtils.toJson(sendModel).getBytes())
                    .qos(MqttQos.AT_MOST_ONCE)
                    .retain(false)
                    .send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The consumer is called on an MQTT client thread, so it switches to the UI thread before
     * touching anything.
     */
    @SuppressLint("NewApi")
    public final void initMqttConsumer() {
        try {
            publishConsumer = new Consumer<Mqtt3Publish>() {
                @Override
                public void accept(Mqtt3Publish mqtt3Publish) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (mqtt3Publish == null) {
                                        return;
                                    }
                                    // getPayload returns an Optional, and get throws for an empty
                                    // payload, which the catch absorbs.
                                    String msgStr = MyUtils.byteBufferToString(mqtt3Publish.getPayload().get());
                                    // Payloads are routed by substring: "msgid" goes to the IM
                                    // handler, then "event_key" to the event handler, and anything
                                    // else to handleMqttMessage. A payload containing both keys
                                    // takes the IM path.
                                    if (msgStr.contains("msgid")) {
                                        HIntentService.handleImMessage(msgStr);
                                    } else if (msgStr.contains("event_key")) {
                                        HIntentService.handleEventMessage(msgStr, HHomeActivity.this);
                                    } else {
                                        handleMqttMessage(msgStr);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on msg_type and also receives 120041 sync responses. Each case either returns
     * after its own handling or, for "3000" and "3005", breaks out to the shared tail below.
     * Messages with an unknown or missing type are dropped.
     */
    public final void handleMqttMessage(String msgStr) {
        LogUtils.a("mqtt--" + msgStr);
        HMqttResultModel model = CGsonUtils.fromJson(msgStr, HMqttResultModel.class);
        if (model == null || model.getMsg_type() == null) {
            return;
        }
        switch (model.getMsg_type()) {
            case "2000":
            case "3004": {
                // Incoming call, skipped when MyUtils reports the user busy. "call_ing" must be 10
                // before checkTelingStatus, which returns immediately for any other value. The
                // anchor path polls with the anchor's id as zb_ct_id and the current user as
                // u_ct_id, and the user path swaps those roles. It then counts the call in
                // "ccall", posts a type 3 HMsgNumEvent, shows the matching invitation and wakes
                // the screen.
                if (MyUtils.isCallBusy()) {
                    return;
                }
                CMMKVUtils.putInt("call_ing", 10);
                if ("anchor".equals(model.getCall_type())) {
                    // 主播呼叫
                    checkTelingStatus(model.getTel_id(), model.getZb_user_info().getZb_ct_id(), CMMKVUtils.getUser().getUser_id());
                } else {
                    checkTelingStatus(model.getTel_id(), CMMKVUtils.getUser().getUser_id(), model.getUser_info().getU_ct_id());
                }
                CMMKVUtils.putInt("ccall", CMMKVUtils.getInt("ccall") + 1);
                HMsgNumEvent hMsgNumEvent = new HMsgNumEvent();
                hMsgNumEvent.setType(3);
                CEventUtils.post(hMsgNumEvent);
                if ("anchor".equals(model.getCall_type())) {
                    CMMKVUtils.getString("aforward");
                    ZbInfoModel zbUserInfo = model.getZb_user_info();
                    CGsonUtils.toJson(zbUserInfo);
                    if (zbUserInfo != null) {
                        zbUserInfo.getCall_video_url();
                    }
                    showUserInviteDialog(model.getTel_id(), model.getZb_user_info(), model.getCall_channel_id(), model.getCall_type(), model.getCall_version_name(), model.getIs_virtual(), model.getHang_up_time_limit(), model.getBefore_video(), model.getQuestion_id(), model.getIm_type(), model.getVirtual_answer_tel(), model.getCall_back_status(), model.getAfter_video(), model.getAvailableSeconds());
                    TgSystem.wakeUpScreen(this);
                    return;
                }
                showInviteDialog(model.getTel_id(), model.getUser_info(), model.getCall_channel_id(), model.getCall_type(), model.getCall_version_name(), "", model.getIs_virtual(), model.getHang_up_time_limit());
                TgSystem.wakeUpScreen(this);
                return;
            }
            case "2001": {
                // 通话开始
                CMMKVUtils.putInt("call_ing", 0);
                // Resetting "call_ing" to 0 ends the polling loop at its next tick. The current
                // user gets identity "1" when its id equals zb_user_id, otherwise "0". The call is
                // handed to the video module, and cancelRetryTimer stops the timer and the music.
                CIPModel cIPModel = new CIPModel();
                cIPModel.setTel_channel_id(model.getTel_channel_id());
                cIPModel.setTel_status(model.getTel_status());
                cIPModel.setTel_id(model.getTel_id());
                cIPModel.setCall_from(model.getCall_type());
                cIPModel.setUser_info(model.getUser_info());
                cIPModel.setTo_ct_id(model.getZb_user_id());
                cIPModel.setIs_virtual(model.getIs_virtual());
                CTelVirtualVideoModel afterVideo = model.getAfter_video();
                if (afterVideo != null) {
                    cIPModel.setVirtual_video_url(afterVideo.getVideo());
                }
                cIPModel.setCall_back_status(model.getCall_back_status());
                CUserModel userModel = CMMKVUtils.getUser();
                if (userModel != null && userModel.getUser_id() != null) {
                    userId = userModel.getUser_id();
                }
                if (userId != null && userId.equals(model.getZb_user_id())) {
                    cIPModel.setIdentity_type("1");
                } else {
                    cIPModel.setIdentity_type("0");
                }
                videoJumpProvider.jump(this, "/video/e/jump", cIPModel);
                TgSystem.wakeUpScreen(this);
                cancelRetryTimer();
                return;
            }
            case "2011": {
                // 匹配
                if ("match".equals(model.getCall_type())) {
                    // The match price defaults to 20. Gson stores a JSON object held in an untyped
                    // field as a LinkedTreeMap with numbers as Double. The entry keyed by the
                    // current user id replaces the default, and the int cast truncates, so 25.9
                    // becomes "25".
                    double matchPrice = 20.0;
                    if (model.getZb_price() instanceof LinkedTreeMap) {
                        LinkedTreeMap<String, Double> priceMap = (LinkedTreeMap) model.getZb_price();
                        matchPrice = priceMap.get(CMMKVUtils.getUser().getUser_id());
                    }
                    showInviteDialog(model.getTel_id(), model.getUser_info(), model.getCall_channel_id(), model.getCall_type(), model.getCall_version_name(), String.valueOf((int) matchPrice), model.getIs_virtual(), model.getHang_up_time_limit());
                }
                return;
            }
            case "2012": {
                // Asks the video module to show its cancel dialog for this call id.
                CIPModel cancelDialogModel = new CIPModel();
                cancelDialogModel.setTel_id(model.getTel_id());
                videoJumpProvider.jump(this, "/video/dialog/vcanceldialog", cancelDialogModel);
                return;
            }
            case "2013": {
                // The price hint goes to the top activity rather than this one, so it appears over
                // whatever screen is open.
                CIPModel hintPriceModel = new CIPModel();
                hintPriceModel.setTel_type(model.getTel_type());
                hintPriceModel.setTel_id(model.getTel_id());
                hintPriceModel.setMsg(model.getMsg());
                videoJumpProvider.jump(TopActivityUtils.getInstance().getTopActivity(), "/video/e/hintprice", hintPriceModel);
                return;
            }
            case "2002": {
                // Passes type, id and message to the video module's close handler and stops the
                // timer and music; "call_ing" is left unchanged here.
                CIPModel ipClose = new CIPModel();
                ipClose.setTel_type(model.getTel_type());
                ipClose.setTel_id(model.getTel_id());
                ipClose.setMsg(model.getMsg());
                videoJumpProvider.jump(this, "/video/e/close", ipClose);
                cancelRetryTimer();
                return;
            }
            case "2003": {
                // 取消
                CMMKVUtils.putInt("call_ing", 0);
                // Clears the call flag so polling stops, then hands the cancel to the video module
                // and stops the timer and music.
                CIPModel cancelIPModel = new CIPModel();
                cancelIPModel.setTel_id(model.getTel_id());
                videoJumpProvider.jump(this, "/video/e/cancel", cancelIPModel);
                cancelRetryTimer();
                return;
            }
            case "2005": {
                // The video module gets only the seconds field, while the voice module gets the
                // whole raw message with its type.
                CIPModel ipDiamond = new CIPModel();
                ipDiamond.setSecond(model.getSecond());
                videoJumpProvider.jump(this, "/video/e/diamond", ipDiamond);
                CIPModel ipDiamondVoice = new CIPModel();
                ipDiamondVoice.setMsg_type(model.getMsg_type());
                ipDiamondVoice.setMqtt_result(msgStr);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", ipDiamondVoice);
                return;
            }
            case "2008": {
                // 祝福礼物
                CIPModel ipWish = new CIPModel();
                ipWish.setWish_gift(model.getWish_gift());
                videoJumpProvider.jump(this, "/video/e/wish", ipWish);
                return;
            }
            case "2006":
            case "2007": {
                // Both modules receive the raw message; only the voice module also gets the type.
                CIPModel ipMatchReject = new CIPModel();
                ipMatchReject.setMqtt_result(msgStr);
                videoJumpProvider.jump(this, "/video/e/mqtt", ipMatchReject);
                CIPModel ipMatchRejectVoice = new CIPModel();
                ipMatchRejectVoice.setMsg_type(model.getMsg_type());
                ipMatchRejectVoice.setMqtt_result(msgStr);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", ipMatchRejectVoice);
                return;
            }
            case "2010": {
                // Passes the raw result to the props route through the video provider.
                CIPModel ipProps = new CIPModel();
                ipProps.setPropsUseResult(msgStr);
                videoJumpProvider.jump(this, "/mine/e/props", ipProps);
                return;
            }
            case "3005":
                // After tracking its event, "3005" breaks out like "3000" to the shared
                // incoming-call tail after the switch.
                MyUtils.trackEvent("yzjts9");
                break;
            case "3000":
                break;
            case "3003":
                // "3003" clears "call_ing" before sharing the forwarding of "3001" and "3002",
                // which also cancels the retry timer and the music.
                CMMKVUtils.putInt("call_ing", 0);
                // fall through
            case "3001":
            case "3002": {
                CIPModel ipTopCall = new CIPModel();
                ipTopCall.setMsg_type(model.getMsg_type());
                ipTopCall.setMqtt_result(msgStr);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", ipTopCall);
                cancelRetryTimer();
                return;
            }
            case "3006": {
                // The raw message is parsed as an account-sync DTO and posted as-is. A positive
                // now_tel also becomes the hint type: 2 or 3 follows the video-tab rule in
                // showNewMessageHint, and any other positive value the news-tab rule.
                HMoreAccountModel.AccountSyncInfoDTO accountSyncInfoDTO = CGsonUtils.fromJson(msgStr, HMoreAccountModel.AccountSyncInfoDTO.class);
                CEventUtils.post(accountSyncInfoDTO);
                if (accountSyncInfoDTO != null && accountSyncInfoDTO.getNow_tel() > 0) {
                    showNewMessageHint(null, accountSyncInfoDTO.getNow_tel());
                }
                return;
            }
            default:
                return;
        }
        // 3000 与 3005：进入来电流程并通知语音模块
        CMMKVUtils.putInt("call_ing", 10);
        if ("anchor".equals(model.getCall_type())) {
            checkTelingStatus(model.getTel_id(), model.getZb_user_info().getZb_ct_id(), CMMKVUtils.getUser().getUser_id());
        } else {
            checkTelingStatus(model.getTel_id(), CMMKVUtils.getUser().getUser_id(), model.getUser_info().getU_ct_id());
        }
        // Unlike the "2000" path, this tail has no busy check. It plays the ring music itself
        // before handing the raw message to the voice module.
        playMusicLoop();
        CIPModel ipVoiceCall = new CIPModel();
        ipVoiceCall.setMsg_type(model.getMsg_type());
        ipVoiceCall.setMqtt_result(msgStr);
        voiceJumpProvider.jump(this, "/voice/e/mqtt", ipVoiceCall);
    }

    /**
     * release is called before dismiss, and the field is cleared so the next hint builds a new
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeHomeMessageDialogEvent(HCloseHomeMessageDialogEvent event) {
        try {
            if (newMessageHintDialog != null) {
                newMessageHintDialog.release();
                newMessageHintDialog.dismiss();
                newMessageHintDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A deferred logout runs first and returns. A missing stored user sends the app to login. A
     * stored anchor invitation is replayed with call-back status and available seconds of 0, then
     * every pending field is cleared so it shows only once. Push setup and the badge refresh run
     * on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (pendingLogoutExit) {
                pendingLogoutExit = false;
                CMMKVUtils.putString("ldan", "1");
                CRouterUtils.navigate("/login/activity/lfirstactivity");
                finish();
                return;
            }
            if (CMMKVUtils.getUser() == null) {
                CRouterUtils.navigate("/login/activity/lfirstactivity");
                finish();
            }
            ensureLocalRedFlag();
            if (pendingZbCtId != null && pendingTelId != null && pendingZbInfo != null) {
                ZbInfoModel pendingZbInfoModel = CGsonUtils.fromJson(pendingZbInfo, ZbInfoModel.class);
                if (pendingZbInfoModel != null) {
                    pendingZbInfoModel.getCall_video_url();
                }
                showUserInviteDialog(pendingTelId, pendingZbInfoModel, pendingCallChannelId, pendingCallType, pendingCallVersionName, pendingIsVirtual, pendingHangUpTimeLimit, pendingBeforeVideo, pendingQuestionId, pendingImType, pendingVirtualAnswerTel, 0, pendingAfterVideo, 0);
                pendingZbCtId = null;
                pendingTelId = null;
                pendingZbInfo = null;
                pendingCallChannelId = null;
                pendingCallType = null;
                pendingCallVersionName = null;
                pendingIsVirtual = null;
                pendingHangUpTimeLimit = null;
                pendingBeforeVideo = null;
                pendingAfterVideo = null;
                pendingQuestionId = null;
                pendingImType = null;
                pendingVirtualAnswerTel = null;
            }
            PushUtils.getInstance().init(this);
            postNewsRedCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received messages are reposted as HGetMessagesEvent, which EventBus delivers on the main
     * thread. They are posted only while a stored user with an id exists.
     */
    public final void registerEmMessageListener() {
        try {
            msgListener = new EMMessageListener() {

                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    try {
                        CUserModel userModel = CMMKVUtils.getUser();
                        if (userModel != null && userModel.getUser_id() != null) {
                            if (messages != null && messages.size() > 0) {
                                HGetMessagesEvent hGetMessagesEvent = new HGetMessagesEvent();
                                hGetMessagesEvent.setMessages(messages);
                                CEventUtils.post(hGetMessagesEvent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> messages) {
                    try {
                        if (messages != null && messages.size() > 0) {
                            List<EMMessage> saveMessages = new ArrayList<>();
                            int refreshCount = 0;
                            for (int i = 0; i < messages.size(); i++) {
                                EMMessage msg = messages.get(i);
                                String greet_to = msg.getStringAttribute("greet_to", "");
                                if (!StringUtils.isEmpty(greet_to)) {
                                    EMMessage message = EMMessage.createTxtSendMessage(msg.getStringAttribute("greet_info", ""), greet_to);
                                    message.setChatType(EMMessage.ChatType.Chat);
                                    long greet_time = msg.getLongAttribute("greet_time", 0);
                                    if (greet_time > 0) {
                                        message.setMsgTime(greet_time);
                                    }
                                    String greet_list_is_show = msg.getStringAttribute("greet_list_is_show", "1");
                                    if (!"1".equals(greet_list_is_show)) {
                                        saveMessages.add(message);
                                        continue;
                                    }
                                    refreshCount = 1;
                                    EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(greet_to);
                                    if (emConversation != null) {
                                        emConversation.insertMessage(message);
                                    } else {
                                        EMClient.getInstance().chatManager().saveMessage(message);
                                    }
                                }
                            }
                            if (saveMessages.size() > 0) {
                                EMClient.getInstance().chatManager().importMessages(saveMessages);
                            }
                            if (refreshCount == 1) {
                                CEventUtils.post(new HRefreshMsgListEvent());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessageChanged(EMMessage message, Object change) {

                }

                @Override
                public void onMessageDelivered(List<EMMessage> messages) {

                }

                @Override
                public void onMessageRead(List<EMMessage> messages) {

                }

                @Override
                public void onMessageRecalled(List<EMMessage> messages) {

                }
            };
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "aforward" state is read before clearAll wipes storage, so the decision below still sees
     * it. The finally block runs whether or not the chat logout throws. When the state is "after",
     * navigation waits for onStart; otherwise this route is opened with the exit type for
     * onNewIntent to act on.
     */
    public final void logoutAndExit(String exitType) {
        String appState = CMMKVUtils.getString("aforward");
        try {
            EMClient.getInstance().logout(true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CMMKVUtils.clearAll();
            if ("after".equals(appState)) {
                pendingLogoutExit = true;
            } else {
                CRouterUtils.navigateWithString("/home/activity/hhomeactivity", "exitType", exitType);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyUtils.onActivityResumed(this);
    }

    /**
     * Example: presses at 10000 and 11500 ms give 1500, below 2000, so the second press finishes
     * the activity; a press at 13000 after one at 10000 gives 3000 and only shows the toast again.
     * Both branches consume the key, so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内连按两次返回键退出
            long currentTimeMillis = System.currentTimeMillis();
            long interval = Math.abs(currentTimeMillis - lastBackPressTime);
            lastBackPressTime = currentTimeMillis;
            if (interval < 2000) {
                finish();
                return true;
            }
            CToastUtils.show(this, getString(R.string.zaianyicituichu_515fdc3a653225f2230064a13e2eead6));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the ring music and opens the video module's invite dialog on the top activity. Unlike
     * showUserInviteDialog it does not check the in-call flags. matchPrice is empty except for
     * match calls.
     */
    public final void showInviteDialog(String telId, CUserModel userModel, String callChannelId, String callType, String callVersionName, String matchPrice, String isVirtual, String hangUpTimeLimit) {
        playMusicLoop();
        CIPModel ipModel = new CIPModel();
        ipModel.setTel_id(telId);
        ipModel.setUser_info(userModel);
        ipModel.setCall_channel_id(callChannelId);
        ipModel.setCall_from(callType);
        ipModel.setCall_version_name(callVersionName);
        ipModel.setMatch_price(matchPrice);
        ipModel.setIs_virtual(isVirtual);
        ipModel.setHang_up_time_limit(hangUpTimeLimit);
        videoJumpProvider.jump(TopActivityUtils.getInstance().getTopActivity(), "/video/dialog/vinvitedialog", ipModel);
    }

    /**
     * Dropped without ringing when "vvideo" or "vovoice" is "1". The match price is fixed at "20".
     * beforeVideo supplies the video URL and its cover image, and afterVideo is passed on whole.
     */
    public final void showUserInviteDialog(String telId, ZbInfoModel zbInfoModel, String callChannelId, String callType, String callVersionName, String isVirtual, String hangUpTimeLimit, CTelVirtualVideoModel beforeVideo, String questionId, String imType, String virtualAnswerTel, int callBackStatus, CTelVirtualVideoModel afterVideo, int availableSeconds) {
        if ("1".equals(CMMKVUtils.getString("vvideo")) || "1".equals(CMMKVUtils.getString("vovoice"))) {
            LogUtils.d("正在语言或者正在通话中");
            return;
        }
        playMusicLoop();
        CIPModel ipModel = new CIPModel();
        ipModel.setTel_id(telId);
        ipModel.setZb_user_info(zbInfoModel);
        ipModel.setCall_channel_id(callChannelId);
        ipModel.setCall_from(callType);
        ipModel.setCall_version_name(callVersionName);
        ipModel.setMatch_price("20");
        ipModel.setIs_virtual(isVirtual);
        ipModel.setHang_up_time_limit(hangUpTimeLimit);
        if (beforeVideo != null) {
            ipModel.setVirtual_video_url(beforeVideo.getVideo());
            // Requires getVideo_info() to be non-null whenever beforeVideo is present; otherwise
            // the call throws to the caller.
            ipModel.setVirtual_img_url(beforeVideo.getVideo_info().getCover());
        }
        if (afterVideo != null) {
            ipModel.setAfter_video(afterVideo);
        }
        ipModel.setVirtual_answer_tel(virtualAnswerTel);
        ipModel.setQuestion_id(questionId);
        ipModel.setIm_type(imType);
        ipModel.setCall_back_status(callBackStatus);
        ipModel.setAvailableSeconds(availableSeconds);
        videoJumpProvider.jump(TopActivityUtils.getInstance().getTopActivity(), "/video/dialog/vuserinvitedialog", ipModel);
    }

    /**
     * The listeners must exist before the client is built, so initBillingListeners runs first. The
     * recharge list request then starts the price-list chain.
     */
    public final void initBilling() {
        initBillingListeners();
        startBillingClient();
        fetchRechargeList();
    }

    /**
     * Needs a stored config. With heartbeat_time N above 0, it runs reportOnlineStatus then
     * sendHeartbeat immediately and every N seconds on a two-thread executor; N of 30 ticks at 0,
     * 30 and 60 s. With no config, or N of 0 or less, no heartbeat is scheduled. It also stores
     * "ad_open" (true only for a version code below 1) and the ad SDK type from config.
     */
    public final void initHeartbeat() {
        try {
            if (heartbeatExecutor != null) {
                heartbeatExecutor.shutdownNow();
            }
            CConfigModel configModel = CMMKVUtils.getConfig();
            if (configModel != null) {
                int currentVersionCode = MyUtils.getVersionCode(this);
                LogUtils.d("myVersionCode = " + currentVersionCode);
                CMMKVUtils.putBoolean("ad_open", currentVersionCode < 1);
                CMMKVUtils.putInt("ad_sdk_type", configModel.getAd_sdk_type());
                int heartbeatTime = configModel.getHeartbeat_time();
                if (heartbeatTime > 0) {
                    heartbeatExecutor = new ScheduledThreadPoolExecutor(2);
                    heartbeatExecutor.scheduleAtFixedRate(
                            new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e("******************心跳检测******************");
                                    try {
                                        reportOnlineStatus();
                                        sendHeartbeat();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },
                            0, heartbeatTime, TimeUnit.SECONDS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the install referrer service. When setup finishes with OK it reads the referrer
     * and caches it under "install_referrer", so later launches skip this query, and then requests
     * config. A service disconnect is only logged.
     */
    public final void initInstallReferrer() {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                LogUtil.e("Install responseCode = " + responseCode);
                // With no referrer the connection is still closed and the config fetched without it.
                String referrerUrl = "";
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // 连接成功，获取Referrer数据
                    ReferrerDetails response = null;
                    try {
                        response = referrerClient.getInstallReferrer();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (response != null) {
                        referrerUrl = response.getInstallReferrer();
                        response.getReferrerClickTimestampSeconds();
                        response.getInstallBeginTimestampSeconds();
                        response.getGooglePlayInstantParam();
                        CMMKVUtils.putString("install_referrer", referrerUrl);
                    }
                }
                // 关闭连接
                referrerClient.endConnection();
                fetchConfigWithReferrer(referrerUrl);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                LogUtil.e("Install responseCode = Disconnected");
            }
        });
    }

    /**
     * Splits the referrer query string on "&" and "=" into extra request parameters;
     * "utm_source=a&flag" adds utm_source=a and flag with an empty value. Values are not
     * URL-decoded, and text after a second "=" is dropped, so "k=a=b" sends k=a.
     */
    public final void fetchConfigWithReferrer(String referrer) {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        for (String entry : referrer.split("&")) {
            String[] item = entry.split("=");
            params.put(item[0], item.length > 1 ? item[1] : "");
        }
        CNetUtils.requestWithParams(this, 130010, "https://api.appbackend.example/api/system/getConfig", params, netCallBack);
    }

    /**
     * Builds the three billing listeners. The purchase-update listener handles only the first
     * purchase in a result. On OK it records the purchase, notifies the server and consumes it
     * when it is purchased and unacknowledged, so the item can be bought again. ITEM_ALREADY_OWNED
     * consumes without notifying the server. Cancellation and other codes refresh the mine module
     * and log.
     */
    public final void initBillingListeners() {
        try {
            purchasesUpdatedListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                    try {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(purchases.get(0).getPurchaseToken());
                            pendingPurchase = purchases.get(0);
                            // The server is notified before the consume request goes out; the
                            // consume callback is left empty.
                            notifyPurchase(purchases.get(0).getOriginalJson(), purchases.get(0).getPurchaseToken());
                            // 购买状态为 PURCHASED 且未确认时消耗该商品
                            if (purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.get(0).isAcknowledged()) {
                                billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String s) {

                                    }
                                });
                                MyUtils.trackPayState(HHomeActivity.this, false);
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && purchases != null && purchases.size() > 0) {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(purchases.get(0).getPurchaseToken());

                            // 购买状态为 PURCHASED 且未确认时消耗该商品
                            if (purchases.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.get(0).isAcknowledged()) {
                                billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String s) {

                                    }
                                });
                            }
                            reportPayLog("google ITEM_ALREADY_OWNED");
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            reportPayLog("google USER_CANCELED");
                        } else {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            reportPayLog("google Fail ResponseCode" + billingResult.getResponseCode());
                            trackPayResult(false);
                            MyUtils.trackEvent("h3qb8r");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            reportPayLog("google Exception");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            };
            // After a successful setup, queries the in-app purchases already owned, so they are
            // sent to the server and consumed too. On disconnect, while the activity is alive, it
            // rebuilds the listener objects; a new connection starts only with the next
            // startBillingClient call.
            billingStateListener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    //连接成功后查询
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryInappPurchases();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (!HHomeActivity.this.isFinishing()) {
                        initBillingListeners();
                    }
                }
            };
            // 商品购买情况查询
            purchasesResponseListener = new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    try {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(list.get(0).getPurchaseToken());
                            pendingPurchase = list.get(0);
                            notifyPurchase(list.get(0).getOriginalJson(), list.get(0).getPurchaseToken());
                            // 购买状态为 PURCHASED 且未确认时消耗该商品
                            if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !list.get(0).isAcknowledged()) {
                                billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String s) {

                                    }
                                });
                                MyUtils.trackPayState(HHomeActivity.this, false);
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && list.size() > 0) {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(list.get(0).getPurchaseToken());

                            // 购买状态为 PURCHASED 且未确认时消耗该商品
                            if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !list.get(0).isAcknowledged()) {
                                billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String s) {

                                    }
                                });
                            }
                            reportPayLog("google ITEM_ALREADY_OWNED");
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            reportPayLog("google USER_CANCELED");
                        } else {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            reportPayLog("google Fail ResponseCode" + billingResult.getResponseCode());
                            trackPayResult(false);
                            MyUtils.trackEvent("h3qb8r");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            reportPayLog("google Exception");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the client once, with pending purchases enabled and purchasesUpdatedListener as its
     * receiver, and starts a connection on every call. Setup results arrive in
     * billingStateListener.
     */
    public final void startBillingClient() {
        try {
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(HHomeActivity.this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
            }
            // 谷歌支付客户端 startConnection
            billingClient.startConnection(billingStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onBillingSetupFinished after an OK setup, so the client exists by then.
     */
    public final void queryInappPurchases() {
        try {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, purchasesResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void endBillingConnection() {
        try {
            if (billingClient != null) {
                billingClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses analytics events from the product type and the stored start location. VIP ("2")
     * recognises locations "1" to "4", coins only "3" and "4", and other locations add nothing. A
     * success also asks the server through checkFirstPay whether this was the first purchase. The
     * location is cleared at the end so the next purchase cannot reuse it.
     */
    public final void trackPayResult(boolean isSuccess) {
        String startLocation = CMMKVUtils.getString("pay_start_location");
        if ("2".equals(payProductType)) {
            if (isSuccess) {
                MyUtils.trackEvent("emmof2");
                MyUtils.trackEvent("k7xxw3");
                // 首冲查询接口
                checkFirstPay("buy_vip");
            }
            if (startLocation != null) {
                switch (startLocation) {
                    case "1":
                        if (isSuccess) {
                            MyUtils.trackEvent("2mv86r");
                        } else {
                            MyUtils.trackEvent("ndahd0");
                        }
                        break;
                    case "2":
                        if (isSuccess) {
                            MyUtils.trackEvent("6ot4s2");
                        } else {
                            MyUtils.trackEvent("nltiss");
                        }
                        break;
                    case "3":
                        if (isSuccess) {
                            MyUtils.trackEvent("9pqqrf");
                        } else {
                            MyUtils.trackEvent("4fjgjo");
                        }
                        break;
                    case "4":
                        if (isSuccess) {
                            MyUtils.trackEvent("8sq10c");
                        } else {
                            MyUtils.trackEvent("g35t9o");
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (isSuccess) {
                MyUtils.trackEvent("7pgk9g");
                // 首冲查询接口
                checkFirstPay("buy_coin");
            }
            if (startLocation != null) {
                switch (startLocation) {
                    case "3":
                        if (isSuccess) {
                            MyUtils.trackEvent("khwhqn");
                        } else {
                            MyUtils.trackEvent("sdj7n2");
                        }
                        break;
                    case "4":
                        if (isSuccess) {
                            MyUtils.trackEvent("sfkgrr");
                        } else {
                            MyUtils.trackEvent("cbs2m3");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        CMMKVUtils.putString("pay_start_location", "");
    }

    /**
     * The 120044 response fires a first-purchase event only when times equals 1, choosing it by
     * whether pay_type is "buy_vip", ignoring case.
     */
    public final void checkFirstPay(String buyType) {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("pay_type", buyType);
        CNetUtils.requestWithParams(this, 120044, "https://api.appbackend.example/api/pay/checkFrist", params, netCallBack);
    }

    /**
     * Shows a loading overlay on the top activity, which the 120037 success or failure branch
     * dismisses. Sends the receipt JSON, token, user id and order id to the server. The order id
     * comes from the current pay event, falling back to the "corder" value cached when the flow
     * launched. fetchUserInfo then runs at once, without waiting for the reply.
     */
    public final void notifyPurchase(String receiptStr, String billingToken) {
        FragmentActivity fragmentActivity = TopActivityUtils.getInstance().getTopActivity();
        if (fragmentActivity != null) {
            CLoadUtils.getInstance().show(fragmentActivity);
        }
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        CUserModel userModel = CMMKVUtils.getUser();
        if (userModel != null) {
            params.put("ct_id", userModel.getUser_id());
        }
        params.put("order_info", receiptStr);
        params.put("order_id", pendingGoPayEvent != null ? pendingGoPayEvent.getOrderId() : CMMKVUtils.getString("corder"));
        params.put("order_token", billingToken);
        CNetUtils.requestWithParams(this, 120037, "https://api.appbackend.example/api/pay/googlePayNotify", params, netCallBack);
        fetchUserInfo();
    }

    /**
     * A 120010 response with a user id replaces the stored user and posts
     * SRefreshHomeListVipEvent.
     */
    public final void fetchUserInfo() {
        CNetUtils.request(this, 120010, "https://api.appbackend.example/api/user/getUserInfo", netCallBack);
    }

    /**
     * The 120048 response shows HNewUserDialog whenever it parses.
     */
    public final void fetchNewUserCheck() {
        CNetUtils.request(this, 120048, "https://api.appbackend.example/api/user/newUserCheck", netCallBack);
    }

    /**
     * The only place responses are handled; each case is keyed by the request code passed to
     * CNetUtils, so a new request needs a matching case here.
     */
    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int reqCode, String data) {
                switch (reqCode) {
                    case 120005: {
                        // Only the sex field is merged into the stored user; everything else stays
                        // as stored.
                        CUserModel userModel = CGsonUtils.fromJson(data, CUserModel.class);
                        if (userModel != null) {
                            CUserModel userModelLocal = CMMKVUtils.getUser();
                            if (userModelLocal != null) {
                                userModelLocal.setSex(userModel.getSex());
                                CMMKVUtils.saveUser(userModelLocal);
                            }
                        }
                        break;
                    }
                    case 120010: {
                        CUserModel userModelLocal = CGsonUtils.fromJson(data, CUserModel.class);
                        if (userModelLocal != null && !StringUtils.isEmpty(userModelLocal.getUser_id())) {
                            CMMKVUtils.saveUser(userModelLocal);
                            CEventUtils.post(new SRefreshHomeListVipEvent());
                        }
                        break;
                    }
                    case 120037:
                    case 120047: {
                        // 充值成功
                        CLoadUtils.getInstance().dismiss();
                        // Only coin_num is copied onto the stored user. The response's product
                        // price and id feed the analytics below.
                        CUserModel userModel = CGsonUtils.fromJson(data, CUserModel.class);
                        if (userModel != null) {
                            CUserModel userModelLocal = CMMKVUtils.getUser();
                            if (userModelLocal != null) {
                                userModelLocal.setCoin_num(userModel.getCoin_num());
                                CMMKVUtils.saveUser(userModelLocal);
                            }
                        }
                        CIPModel payResultModel = new CIPModel();
                        payResultModel.setPay_result("1");
                        mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", payResultModel);
                        videoJumpProvider.jump(HHomeActivity.this, "/video/e/pay", payResultModel);
                        // A VIP purchase sets "isVip" to 1 and notifies the small and mine modules
                        // and any HRefreshIsVipEvent subscribers.
                        if ("2".equals(payProductType)) {
                            CMMKVUtils.putInt("isVip", 1);
                            smallJumpProvider.jump(null, "/small/e/vip", null);
                            mineJumpProvider.jump(null, "/mine/e/vip", null);
                            CEventUtils.post(new HRefreshIsVipEvent());
                        }
                        CEventUtils.post(new HRefreshMineEvent());
                        try {
                            // Analytics run in their own try. Double.parseDouble throws for a
                            // missing or non-numeric price, and the catch then logs only the order
                            // id. logVerifiedPurchase runs only when a purchase from this instance
                            // has been recorded.
                            String orderId = CMMKVUtils.getString("corder");
                            MyUtils.logPurchase(HHomeActivity.this, userModel.getProductPrice(), "USD", userModel.getProductId());
                            MyUtils.trackPayState(HHomeActivity.this, true);
                            MyUtils.logRevenue(userModel.getProductPrice(), "USD", orderId);
                            MyUtils.logEventValue("EVENT_PURCHASE", Double.parseDouble(userModel.getProductPrice()));
                            trackPayResult(true);
                            if (pendingPurchase != null) {
                                MyUtils.logVerifiedPurchase(pendingPurchase.getSkus().get(0), "USD", Double.valueOf(userModel.getProductPrice()), pendingPurchase.getPurchaseToken(), pendingPurchase.getSignature());
                            }
                            reportPayLog("pay OK , goods price : " + userModel.getProductPrice() + " oder_id : " + orderId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String orderId = CMMKVUtils.getString("corder");
                            reportPayLog("pay OK , point exception oder_id : " + orderId);
                        }
                        break;
                    }
                    case 120041:
                        // Call-sync data is handled exactly like an MQTT payload.
                        handleMqttMessage(data);
                        break;
                    case 120044: {
                        HPayCheckFirstModel payCheckFirstModel = CGsonUtils.fromJson(data, HPayCheckFirstModel.class);
                        if (payCheckFirstModel != null && payCheckFirstModel.getTimes() == 1) {
                            if ("buy_vip".equalsIgnoreCase(payCheckFirstModel.getPay_type())) {
                                MyUtils.trackEvent("rd7it4");
                            } else {
                                MyUtils.trackEvent("do3scr");
                            }
                        }
                        break;
                    }
                    case 120048: {
                        CNewUserModel newUserModel = CGsonUtils.fromJson(data, CNewUserModel.class);
                        if (newUserModel != null) {
                            new HNewUserDialog(HHomeActivity.this, newUserModel).show();
                        }
                        break;
                    }
                    case 120049: {
                        HNewFristChargeInfo newFirstChargeInfo = CGsonUtils.fromJson(data, HNewFristChargeInfo.class);
                        if (newFirstChargeInfo != null) {
                            // The dialog's dismissal tells the video module that the
                            // first-recharge flow closed and resets "call_ing" to 0. The product
                            // id then goes through postSinglePayList, so its price lookup ends in
                            // an HPayFirstCharEvent. A response that does not parse opens the
                            // general coin dialog instead.
                            HInitialChargeModel model = newFirstChargeInfo.data;
                            // 首冲弹窗提示
                            Dialog dialog = new HInitialChargeDialog(TopActivityUtils.getInstance().getTopActivity(), model);
                            dialog.setOnDismissListener(dialog1 -> {
                                videoJumpProvider.jump(HHomeActivity.this, "/video/e/close/firstRecharge", null);
                                CMMKVUtils.putInt("call_ing", 0);
                            });
                            dialog.show();
                            // 获取充值配置
                            postSinglePayList(model.getGoogle_product_id());
                        } else {
                            onHCoinRechargePopupWindowEvent(null);
                        }
                        break;
                    }
                    case 120050: {
                        HNewFristChargeInfo newFirstChargeInfo = CGsonUtils.fromJson(data, HNewFristChargeInfo.class);
                        // "first_recharge" is true only when data exists with is_pay 0. A missing
                        // body or any other is_pay stores false.
                        if (newFirstChargeInfo != null) {
                            HInitialChargeModel model = newFirstChargeInfo.data;
                            if (model != null && model.getIs_pay() == 0) {
                                CMMKVUtils.putBoolean("first_recharge", true);
                            } else {
                                CMMKVUtils.putBoolean("first_recharge", false);
                            }
                        } else {
                            CMMKVUtils.putBoolean("first_recharge", false);
                        }
                        break;
                    }
                    case 130013: {
                        // showNow commits the dialog fragment immediately, and the version data is
                        // set on it right after.
                        CUpdateModel versionModel = CGsonUtils.fromJson(data, CUpdateModel.class);
                        if (versionModel != null) {
                            UpdateDialog upDataDialog = new UpdateDialog();
                            upDataDialog.showNow(getSupportFragmentManager(), "upDataLoadDialog");
                            upDataDialog.setData(versionModel);
                        }
                        break;
                    }
                    case 140121: {
                        // The raw response is cached before the VIP list is extracted, so the full
                        // payload stays available under "pay_vip_auth_list_data" even when
                        // vip_data is empty.
                        HVipAllModel hVipAllModel = CGsonUtils.fromJson(data, HVipAllModel.class);
                        if (hVipAllModel != null) {
                            CMMKVUtils.putString("pay_vip_auth_list_data", data);
                            List<CPayInfoModel> vipList = hVipAllModel.getVip_data();
                            if (vipList != null && vipList.size() > 0) {
                                HPayListEvent payListEvent = new HPayListEvent();
                                payListEvent.setPayType("6");
                                payListEvent.setPayList(CGsonUtils.toJson(vipList));
                                hPayListEvent(payListEvent);
                            }
                        }
                        break;
                    }
                    case 140122: {
                        // A non-empty recharge list enters hPayListEvent as type "5", which stores
                        // the coin list and then fetches the VIP list.
                        List<CPayInfoModel> rechargeList = CGsonUtils.fromJson(data, new TypeToken<List<CPayInfoModel>>() {
                        });
                        if (rechargeList != null && rechargeList.size() > 0) {
                            HPayListEvent payListEvent = new HPayListEvent();
                            payListEvent.setPayType("5");
                            payListEvent.setPayList(CGsonUtils.toJson(rechargeList));
                            hPayListEvent(payListEvent);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFail(int reqCode, int code, String message) {
                switch (reqCode) {
                    case 120005:
                        CToastUtils.show(HHomeActivity.this, message);
                        break;
                    case 120017:
                        // 账号被封禁时退出登录
                        if (message != null && message.contains(getString(R.string.fenghao_b52d146ad25dade8935b72b252eed425))) {
                            logoutAndExit("1");
                            CToastUtils.show(HHomeActivity.this, message);
                        }
                        break;
                    case 120037:
                    case 120047:
                        // Payment failure mirrors the success cleanup: the loading overlay is
                        // dismissed and the mine module refreshed, with a toast instead of the
                        // success jump.
                        CLoadUtils.getInstance().dismiss();
                        CToastUtils.show(HHomeActivity.this, message);
                        mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Suppressed while "vvideo" or "vovoice" is "1". Types 2 and 3 are hidden only when the home
     * activity is on top at tab 0. Other types are hidden when tab 2 is selected, whatever
     * activity is on top. A hint then also needs no hint showing and the cooldown over; the dialog
     * shows the type and is auto-dismissed after 2000 ms.
     */
    public final void showNewMessageHint(EMMessage lastMessage, int type) {
        try {
            if (!"1".equals(CMMKVUtils.getString("vvideo")) && !"1".equals(CMMKVUtils.getString("vovoice"))) {
                if (type == 3 || type == 2) {
                    if (TopActivityUtils.getInstance().getTopActivity() instanceof HHomeActivity) {
                        if (tabIndex == 0) {
                            return;
                        }
                    }
                } else {
                    // 已停留在聊天页面
                    if (tabIndex == 2) {
                        return;
                    }
                }
                if ((newMessageHintDialog != null && newMessageHintDialog.isShowing()) || !isHintCooldownOver()) {
                    return;
                }
                createNewMessageHintDialog();
                if (newMessageHintDialog == null) {
                    return;
                }
                newMessageHintDialog.showType(type);
                if (bottomMsgHandler != null) {
                    // The delay runs on the hint thread, and the dismissal moves to the UI thread.
                    // If the dialog's host activity is finishing or destroyed, the reference is
                    // dropped without dismissing.
                    bottomMsgHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        if (newMessageHintDialog != null && newMessageHintDialog.isShowing()) {
                                            Activity activity = newMessageHintDialog.getHostActivity();
                                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                                newMessageHintDialog.dismiss();
                                                newMessageHintDialog = null;
                                            } else {
                                                newMessageHintDialog = null;
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses an existing dialog; otherwise builds one on a live top activity. The field stays null
     * when no such activity exists, which showNewMessageHint checks.
     */
    public final void createNewMessageHintDialog() {
        if (newMessageHintDialog == null) {
            FragmentActivity fragmentActivity = TopActivityUtils.getInstance().getTopActivity();
            if (fragmentActivity != null && !fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                newMessageHintDialog = new HNewMessageHintDialog(fragmentActivity, new HNewMessageHintCallBack() {
                    @Override
                    public void onClick(int type) {
                        // Types 2 and 3 open tab 0 and other types tab 2. This activity is then
                        // brought forward, because the hint may be showing over another activity.
                        if (type == 3 || type == 2) {
                            tabIndex = 0;
                        } else {
                            tabIndex = 2;
                        }
                        setCurrentTabFromIndex(tabIndex);
                        setCurrentTab(tabIndex);
                        CRouterUtils.navigate("/home/activity/hhomeactivity");
                    }

                    @Override
                    public void onCancel() {
                        try {
                            // Setting lastHintTime starts the 60-second cooldown, so cancelling a
                            // hint suppresses new ones for a minute.
                            lastHintTime = System.currentTimeMillis();
                            if (newMessageHintDialog != null && newMessageHintDialog.isShowing()) {
                                newMessageHintDialog.dismiss();
                                newMessageHintDialog = null;
                            }
                            if (bottomMsgHandler != null) {
                                bottomMsgHandler.removeCallbacksAndMessages(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * "first_charge" requests 120028 and "card" requests 120029; other types send nothing.
     */
    public final void showBottomCharge(String type, String showType) {
        try {
            if ("first_charge".equals(type)) {
                CNetUtils.request(this, 120028, "https://api.appbackend.example/api/first_charge/firstcharsetting", netCallBack);
            } else if ("card".equals(type)) {
                CNetUtils.request(this, 120029, "https://api.appbackend.example/api/shop/getSettingCardList", netCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one product id in a list with pay type "4", so the price lookup in hPayListEvent ends
     * by posting an HPayFirstCharEvent rather than opening the mine pay list.
     */
    public final void postSinglePayList(String googleProductId) {
        List<CPayInfoModel> payList = new ArrayList<>();
        CPayInfoModel payModel = new CPayInfoModel();
        payModel.setGoogle_product_id(googleProductId);
        payList.add(payModel);
        HPayListEvent payListEvent = new HPayListEvent();
        payListEvent.setPayType("4");
        payListEvent.setPayList(CGsonUtils.toJson(payList));
        hPayListEvent(payListEvent);
    }

    /**
     * Same unsubscribe-then-subscribe pattern as the video topic, for "anchor_group_" plus the id.
     * The name contains neither "tel_" nor "video", so it subscribes at QoS 0 and a second failure
     * is reported as "mqtt_tel_fail".
     */
    public final void resubscribeAnchorGroup(String anchorGroupId) {
        LogUtils.a("mqtt----5");
        if (mqttClient != null) {
            try {
                mqttClient.unsubscribeWith()
                        .topicFilter("anchor_group_" + anchorGroupId)
                        .send();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    LogUtils.a("aaaaa-1-anchor_group");
                    subscribeTopic("anchor_group_" + anchorGroupId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unsubscribes only; unlike unsubscribeVideoTopic it leaves the ring music playing.
     */
    public final void unsubscribeAnchorGroup(String anchorGroupId) {
        LogUtils.a("mqtt----6");
        try {
            if (mqttClient != null) {
                mqttClient.unsubscribeWith()
                        .topicFilter("anchor_group_" + anchorGroupId)
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The music is released only when a timer was pending; with no timer this does nothing and any
     * ring keeps playing.
     */
    public final void cancelRetryTimer() {
        if (telRetryDisposable != null) {
            telRetryDisposable.dispose();
            telRetryDisposable = null;
            releaseMusicPlayer();
        }
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel; 3 dp at density 2.625 gives
     * 7.875 + 0.5 = 8.375, so 8 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
