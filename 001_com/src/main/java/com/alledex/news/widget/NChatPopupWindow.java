/*
 * Shows a pop-up menu for a chat, built from the popup_n_chat layout, with three actions: a friend
 * toggle, a blacklist toggle and a cancel. The labels are chosen once, in the constructor, from
 * the two string flags, where only "1" counts as set. Each tap is passed to the NPWChatCallBack
 * and then closes the pop-up, but only when a callback was given.
 */
package com.alledex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alledex.news.R;
import com.alledex.news.port.NPWChatCallBack;

/*
 * 会话编辑
 */
public class NChatPopupWindow extends PopupWindow {
    /**
     * isFriend and isBlacklisted are compared with "1", so null, "0" or any other text is treated
     * as not a friend and not blacklisted.
     */
    public NChatPopupWindow(Context mContext, String isFriend, String isBlacklisted, NPWChatCallBack callBack){
        super(LayoutInflater.from(mContext).inflate(R.layout.popup_n_chat, null)
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside-touch dismissal works only when the PopupWindow has a background, so a
        // transparent ColorDrawable is set without changing how the layout looks.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        setTouchable(true);
        setOutsideTouchable(true);
        View contentView = getContentView();
        contentView.setFocusableInTouchMode(true);
        TextView tvFriend = contentView.findViewById(R.id.tv_all_friend);
        // The view with id tv_all_read is the blacklist toggle here, and tv_empty_message is the
        // cancel action.
        TextView tvBlacklist = contentView.findViewById(R.id.tv_all_read);
        TextView tvCancel = contentView.findViewById(R.id.tv_empty_message);
        {
            if("1".equals(isFriend)){
                tvFriend.setText(mContext.getString(R.string.shanchuhaoyou_5a35d2b659bb1e89c88ce11a87b9aa0d));
                // The selected state is true only for the add-friend label, so any selection-based
                // styling follows the friend state.
                tvFriend.setSelected(false);
            }else{
                tvFriend.setText(mContext.getString(R.string.tianjiahaoyou_e49d6cddb96fe5bcce4dabb0f8a5d7e8));
                tvFriend.setSelected(true);
            }
        }
        {
            if("1".equals(isBlacklisted)){
                tvBlacklist.setText(mContext.getString(R.string.quxiaolahei_4ebba2f4efd0b503365e9b0ce09df19c));
            }else{
                tvBlacklist.setText(mContext.getString(R.string.lahei_76a66ca84c9a87b770051a66f95373f9));
            }
        }
        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the tap does nothing and the pop-up stays open; the other
                // two listeners behave the same way.
                if(null != callBack){
                    callBack.onFriendClick();
                    dismiss();
                }
            }
        });
        tvBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != callBack){
                    callBack.onBlacklistClick();
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != callBack){
                    callBack.cancel();
                    dismiss();
                }
            }
        });
    }

    /**
     * Both show overrides only delegate to PopupWindow.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
