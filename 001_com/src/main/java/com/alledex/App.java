package com.alledex;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.Utils;
import com.pelvavik.fusionsdk.FusionAdSDK;
import com.pelvavik.fusionsdk.IFusionAdSDKListener;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * The application: utilcode, the MMKV store, ARouter and the fusion ad SDK.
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
