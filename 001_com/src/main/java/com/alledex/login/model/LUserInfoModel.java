package com.alledex.login.model;

import com.alledex.common.model.CUserModel;

/**
 * Reply of isLoginNew: code "1" or "2" means success, userinfo is the logged-in user.
 */
public class LUserInfoModel {
    private String code;
    private CUserModel userinfo;

    public String getCode() {
        return code;
    }

    public CUserModel getUserinfo() {
        return userinfo;
    }
}
