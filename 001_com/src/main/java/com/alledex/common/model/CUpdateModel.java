package com.alledex.common.model;

/**
 * The answer of the version check: the newest version and where its apk is.
 */
public class CUpdateModel {
    private String apk_url;
    private int versionCode;
    private String versionName;

    public String getApk_url() {
        return apk_url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
