/*
 * Opens a chat titled with the em_name extra and keeps two flags, friend and blacklisted, as "0"
 * or "1" strings. Each tap on the options button builds a new popup from the current flags and
 * shows it under the button. Its friend and blacklist callbacks flip the matching flag, so the
 * next popup reflects the change.
 */
package com.alledex.news.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;
import com.alledex.news.R;
import com.alledex.news.port.NPWChatCallBack;
import com.alledex.news.widget.NChatPopupWindow;

/**
 * A chat with em_id (name em_name, avatar em_icon). The options button opens the chat popup, whose
 * friend and block items switch this chat's state.
 */
@Route(path = "/news/activity/nchatactivity")
public class NChatActivity extends CBaseActivity {
    public String isFriend = "0";
    public String isBlacklisted = "0";
    public NChatPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_chat);
        setTitle(getIntent().getStringExtra("em_name"));
        findViewById(R.id.tv_n_chat_more).setOnClickListener(v -> {
            // Rebuilt on every tap because the popup receives the flag values when it is
            // constructed.
            popupWindow = new NChatPopupWindow(this, isFriend, isBlacklisted, new NPWChatCallBack() {
                @Override
                public void onFriendClick() {
                    // Flips between "1" and "0"; any value other than "1" becomes "1".
                    isFriend = "1".equals(isFriend) ? "0" : "1";
                }

                @Override
                public void onBlacklistClick() {
                    isBlacklisted = "1".equals(isBlacklisted) ? "0" : "1";
                }

                @Override
                public void cancel() {
                }
            });
            popupWindow.showAsDropDown(v);
        });
    }
}
