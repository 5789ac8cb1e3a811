// Stand-in for the Hyphenate (Easemob) IM SDK 3.x (not servable here): a user's profile attributes.
package com.hyphenate.chat;

public class EMUserInfo {
    private String userId;
    private String nickName;
    private String avatarUrl;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    String getNickName() {
        return nickName;
    }

    String getAvatarUrl() {
        return avatarUrl;
    }
}
