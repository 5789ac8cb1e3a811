package com.alledex;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.model.HTopEvent;
import com.blankj.utilcode.util.Utils;
import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.IFusionAdSDKListener;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * The application: utilcode, the MMKV store, ARouter, the foreground state and the fusion ad SDK.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKV.initialize(this);
        registerRoutes();
        ARouter.init(this);
        FusionAdSDK.init(this, "YOUR_FUSION_APP_ID", getString(R.string.app_name), new IFusionAdSDKListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.i("FusionAdSDK", "init success");
            }

            @Override
            public void onSdkInitFail() {
                Log.w("FusionAdSDK", "init failed");
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    onAppState("top");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    onAppState("after");
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The app came to the foreground ("top") or went to the background ("after"): kept for the home
     * screen, which defers call invites and a logout meanwhile, and reported to it.
     */
    private static void onAppState(String state) {
        CMMKVUtils.putString("aforward", state);
        CEventUtils.post(new HTopEvent(state));
    }

    /**
     * ARouter finds its generated route tables by scanning dex files; as the ARouter Gradle plug-in
     * would, this names them (this app's and arouter-api's own) in ARouter's route cache first.
     */
    private void registerRoutes() {
        Set<String> tables = new HashSet<>();
        for (String module : new String[]{"alledex", "arouterapi"}) {
            String prefix = Consts.ROUTE_ROOT_PAKCAGE + "." + Consts.SDK_NAME + Consts.SEPARATOR;
            tables.add(prefix + Consts.SUFFIX_ROOT + Consts.SEPARATOR + module);
            tables.add(prefix + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + module);
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
