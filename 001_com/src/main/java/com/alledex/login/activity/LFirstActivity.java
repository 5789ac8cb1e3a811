/*
 * Launch screen that chains the startup steps through one network callback keyed by request id. It
 * first collects device ids, starts crash reporting and checks the app version (130013). The
 * version reply may show an update dialog; after that the flow goes to showSplash. showSplash
 * loads a splash ad and also schedules continueLaunch for 8 seconds later. The splashShowing flag
 * makes sure only the first of the ad-close, ad-error or timer paths goes on. That path requests
 * storage permission, then fetches user info (130001) and/or the config (130009). The config reply
 * stores an ad switch, sets up the IM client and opens either home or LLoginActivity before
 * finishing.
 */
package com.alledex.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.adlibrary.AdFactory;
import com.alledex.adlibrary.mAd.CommonAd;
import com.alledex.adlibrary.mListener.CommonListener;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.dialog.UpdateDialog;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUpdateModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.AppIdsUpdater;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.MiitHelper;
import com.alledex.common.utils.MyUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLFirstBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open it by route.
 */
@Route(path = "/login/activity/lfirstactivity")
public class LFirstActivity extends CBaseActivity {

    public ActivityLFirstBinding binding;
    /**
     * Shared by all three requests; onSuccess and onFail tell them apart by request id.
     */
    public CNetCallBack callBack;
    /**
     * Holds the versionCode from the latest update reply. It is compared with the installed
     * version to decide whether the update dialog is shown.
     */
    public int latestVersionCode;
    /**
     * True while a splash ad is on screen, and also once continueLaunch has run. This keeps the
     * timer, ad-close and ad-error paths from continuing the launch more than once.
     */
    public boolean splashShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CBarUtils.setStatusBarView(this, binding.statusBarView);
        initView();
    }

    public final void initView() {
        // The callback must exist before startAppInit, because the version request sends the
        // callBack field as it is at call time.
        initCallBack();
        startAppInit();
        // The activity finishes when its intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT;
        // startAppInit has already been called by the time this check runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
        }
    }

    public final void initCallBack() {
        callBack = new CNetCallBack() {
            @Override
            public void onFail(int requestCode, int code, String errorString) {
                // requestCode is the request id passed to CNetUtils. A failed version check still
                // continues to the splash, and a failed user-info request still fetches config.
                switch (requestCode) {
                    case 130001:
                        fetchConfig();
                        break;
                    // The failure path decides with the cached user's ct_id, while the success
                    // path below uses user_id.
                    case 130009:
                        CToastUtils.show(LFirstActivity.this, errorString);
                        CUserModel model = CMMKVUtils.getUser();
                        if (model != null && model.getCt_id() != null) {
                            CRouterUtils.navigate("/home/activity/hhomeactivity");
                            finish();
                        } else {
                            startActivity(new Intent(LFirstActivity.this, LLoginActivity.class));
                            finish();
                        }
                        break;
                    case 130013:
                        showSplash(false, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSuccess(int requestCode, String result) {
                switch (requestCode) {
                    case 130013:
                        CUpdateModel updateModel = CGsonUtils.fromJson(result,
                                CUpdateModel.class);
                        if (updateModel != null) {
                            // The dialog can only appear when the reply has a non-empty apk_url
                            // and a higher versionCode. Every other case, and any exception, goes
                            // straight to the splash.
                            if (!StringUtils.isEmpty(updateModel.getApk_url())) {
                                try {
                                    latestVersionCode = updateModel.getVersionCode();
                                    int versionCode = MyUtils.getVersionCode(LFirstActivity.this);
                                    // For example, latest 12 against installed 11 shows the
                                    // dialog, and 11 against 11 skips it.
                                    if (latestVersionCode > versionCode) {
                                        final UpdateDialog dialog = new UpdateDialog();
                                        // showNow attaches the dialog at once, before setData and
                                        // the click listener are set on it.
                                        dialog.showNow(getSupportFragmentManager(), "upDataLoadDialog");
                                        dialog.setData(updateModel);
                                        // The launch goes on only through this click; the dialog's
                                        // own handling of the update is outside this class.
                                        dialog.setClickListener(new UpdateDialog.ClickListener() {
                                            @Override
                                            public void onClick() {
                                                showSplash(false, null);
                                            }
                                        });
                                    } else {
                                        showSplash(false, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showSplash(false, null);
                                }
                            } else {
                                showSplash(false, null);
                            }
                        } else {
                            showSplash(false, null);
                        }

                        break;
                    case 130001:
                        CUserModel userModel = CGsonUtils.fromJson(result,
                                CUserModel.class);
                        // A reply without user_id is not saved. The config is fetched either way,
                        // and its reply decides where to navigate.
                        if (userModel != null && !StringUtils.isEmpty(userModel.getUser_id()))
                            CMMKVUtils.saveUser(userModel);
                        fetchConfig();
                        break;
                    case 130009:
                        CConfigModel configModel = CGsonUtils.fromJson(result,
                                CConfigModel.class);
                        if (configModel != null) {
                            CMMKVUtils.saveConfig(configModel);
                            // Both user checks below read the cached user, so a user saved by the
                            // 130001 reply counts here.
                            int versionCode = MyUtils.getVersionCode(LFirstActivity.this);
                            int adIsOpen = 0;
                            try {
                                // An unparsable ad_is_open leaves adIsOpen at 0.
                                adIsOpen = Integer.parseInt(configModel.getAd_is_open());
                            } catch (Exception ex) {
                            }
                            initIm(configModel);
                            // For example, installed version 12 with ad_is_open "15" stores true,
                            // and with "10" stores false. An unparsable value gives 0, which
                            // stores false for any non-negative versionCode.
                            CMMKVUtils.putBoolean("ad_open", versionCode < adIsOpen);
                            CUserModel user = CMMKVUtils.getUser();
                            // Home opens only for a cached user with a non-empty user_id;
                            // otherwise the login screen opens. This activity finishes in both
                            // cases.
                            if (user != null && !TextUtils.isEmpty(user.getUser_id())) {
                                CRouterUtils.navigate("/home/activity/hhomeactivity");
                                finish();
                            } else {
                                startActivity(new Intent(LFirstActivity.this, LLoginActivity.class));
                                finish();
                            }
                        } else {
                            startActivity(new Intent(LFirstActivity.this, LLoginActivity.class));
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

    }

    public final void startAppInit() {
        initAndCheckVersion();
    }

    public final void initAndCheckVersion() {
        initSdks();
        checkVersion();
    }

    public final void initSdks() {
        fetchDeviceIds();
        initCrashReport();
    }

    /**
     * Built in the field initializer, so it already exists when fetchDeviceIds hands it to
     * MiitHelper.
     */
    public AppIdsUpdater appIdsUpdater = new AppIdsUpdater() {
        @Override
        public void onIdsUpdated(@NonNull String oaid) {
            // Stores the oaid under "coaid" unless it is empty or equals the literal "unkown", so
            // an earlier stored value is not overwritten by those results.
            if (!StringUtils.isEmpty(oaid) && !oaid.equals("unkown"))
                CMMKVUtils.putString("coaid", oaid);
        }
    };

    /**
     * Sends the installed versionCode, versionName and, when it can be read, the channel under id
     * 130013. A success or failure reply both lead on to showSplash.
     */
    public final void checkVersion() {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("versionCode", String.valueOf(MyUtils.getVersionCode(this)));
        params.put("versionName", MyUtils.getVersionName(this));
        try {
            // If reading the channel throws, the request is still sent, only without a channel
            // parameter.
            params.put("channel", MyUtils.getChannel(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        CNetUtils.requestWithParams(
                LFirstActivity.this,
                130013,
                "https://api.service.example/api/system/versionUpdate",
                params,
                callBack
        );
    }

    public final void fetchConfig() {
        CNetUtils.request(
                this,
                130009,
                "https://api.service.example/api/system/getConfig",
                callBack
        );
    }

    public final void fetchDeviceIds() {
        try {
            // Any exception while asking for device ids is printed, so startup continues without
            // an oaid.
            new MiitHelper(appIdsUpdater).getDeviceIds(getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Every call in this file passes false and null. As a result, a denied permission never
     * finishes the activity, and no update model reaches continueLaunch.
     */
    public final void showSplash(boolean finishOnDenial, CUpdateModel updateModel) {
        showSplashAd(finishOnDenial, updateModel);
        // The 8000 ms fallback continues the launch if the ad neither closes nor reports an error.
        // If the ad is still showing, or the launch has already continued, continueLaunch returns
        // without doing anything.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                continueLaunch(finishOnDenial, updateModel);
            }
        }, 8000);
    }

    public final void showSplashAd(final boolean finishOnDenial, final CUpdateModel model) {
        AdFactory.loadSplashAd(this, new CommonListener() {
            // Keeps the loaded ad so that onAdClosed can destroy it.
            public CommonAd ad;

            @Override
            public void onAdLoad(CommonAd model) {
                // An ad that loads after continueLaunch has already run finds splashShowing true
                // and is never shown. Setting the flag here also stops the timer from cutting a
                // visible ad short.
                if (!splashShowing) {
                    splashShowing = true;
                    // Inside this method, model is the loaded ad; in onAdClosed and onError the
                    // same name refers to the outer CUpdateModel parameter.
                    if (model != null) {
                        ad = model;
                        ad.showAd(binding.splashContainer);
                    }
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            // The flag is cleared first so that continueLaunch can pass its guard; continueLaunch
            // then sets it again, which blocks the pending timer.
            @Override
            public void onAdClosed() {
                splashShowing = false;
                continueLaunch(finishOnDenial, model);
                if (ad != null) {
                    ad.destroy();
                }
            }

            @Override
            public void onError(int adType, int errorCode, String message) {
                // An ad error continues the launch at once, since splashShowing is still false
                // when no ad was shown.
                continueLaunch(finishOnDenial, model);
                LogUtils.e("ErrorAD", "splash " + adType + " " + errorCode
                        + " " + message);
            }
        });
    }

    public final void continueLaunch(boolean finishOnDenial, CUpdateModel upInfoModel) {
        // Returns while an ad is on screen or once the launch has already continued. The flag is
        // set at the end, so only the first caller goes on.
        if (splashShowing) {
            return;
        }
        // Below Android M, install-time permissions need no runtime request, so the login check
        // runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission(finishOnDenial, upInfoModel);
        } else {
            checkLoginState();
        }
        splashShowing = true;

    }

    public final void requestStoragePermission(final boolean finishOnDenial, final CUpdateModel upInfoModel) {
        // Nothing is requested if the activity is already finishing, for example after the
        // BROUGHT_TO_FRONT finish in initView.
        if (isFinishing()) {
            return;
        }
        XXPermissions.with(LFirstActivity.this)
                // 申请多个权限
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        checkLoginState();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With finishOnDenial false, a denial takes the same path as a grant.
                        if (finishOnDenial) {
                            CToastUtils.show(LFirstActivity.this, getString(R.string.l_first_no));
                            finish();
                            return;
                        } else {
                            checkLoginState();
                        }

                    }
                });

    }

    public final void checkLoginState() {
        CUserModel userModel = CMMKVUtils.getUser();
        CConfigModel configModel = CMMKVUtils.getConfig();
        // A cached user or a cached config sets up the IM client and fetches user info first, and
        // that reply then fetches the config. With neither cached, the config is fetched directly.
        if (userModel == null && configModel == null) {
            fetchConfig();
        } else {
            // configModel can be null here when only a user is cached; initIm then falls back to
            // its fixed app key.
            initIm(configModel);
            fetchUserInfo();
        }
    }

    /**
     * Id 130001 is handled in both branches of the callback by calling fetchConfig, so the config
     * is requested whether this call succeeds or fails.
     */
    public final void fetchUserInfo() {
        CNetUtils.request(
                this,
                130001,
                "https://api.service.example/api/user/getUserInfo",
                callBack
        );
    }

    /**
     * The IM app key comes from the config's vchat_im_key; a null config, or an empty or null key,
     * falls back to the constant below.
     */
    public final void initIm(CConfigModel configModel) {
        EMOptions options = new EMOptions();
        String key = "";
        if (configModel != null) {
            key = configModel.getVchat_im_key();
        }
        if (TextUtils.isEmpty(key)) {
            key = "YOUR_EASEMOB_APP_KEY";
        }
        // Options are set before init, because init is the call that receives this options object.
        options.setAppKey(key);
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //初始化
        EMClient.getInstance().init(LFirstActivity.this, options);
        //关闭debug模式
        EMClient.getInstance().setDebugMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
