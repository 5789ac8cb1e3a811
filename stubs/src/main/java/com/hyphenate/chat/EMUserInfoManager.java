// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): user profiles, held in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMUserInfoManager {
    private final Map<String, EMUserInfo> infos = new ConcurrentHashMap<>();

    /**
     * Saves the logged-in user's profile; the answer (the saved attributes as JSON) comes on the
     * SDK's thread.
     */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callBack) {
        EMClient.getInstance().runAsync(() -> {
            String user = EMClient.getInstance().getCurrentUser();
            if (user == null) {
                callBack.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
                return;
            }
            infos.put(user, info);
            try {
                JSONObject json = new JSONObject();
                json.put("nickname", info.getNickName());
                json.put("avatarurl", info.getAvatarUrl());
                callBack.onSuccess(json.toString());
            } catch (JSONException e) {
                callBack.onError(EMClient.GENERAL_ERROR, e.getMessage());
            }
        });
    }
}
