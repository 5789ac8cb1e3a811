/*
 * Turns raw MQTT text into app events. handleImMessage rebuilds a received text message, saves it
 * through the IM chat manager, then posts HGetMessagesEvent followed by HRefreshMsgListEvent.
 * handleEventMessage switches on event_key and posts the matching home-screen event or shows a
 * toast. Both methods are static, keep no state, and print and then swallow every parse or SDK
 * error.
 */
package com.alledex.home.service;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.model.CChargeModel;
import com.alledex.common.model.CPlayGiftModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.home.model.HGetMessagesEvent;
import com.alledex.home.model.HRefreshMsgListEvent;
import com.alledex.home.model.HShowBottomChargeEvent;
import com.alledex.home.model.HShowChargeInfoEvent;
import com.alledex.home.model.PlayGiftEvent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the MQTT payloads that are not call signalling: chat messages
 * ({"msgid", "from", "msg", "timestamp"}) and server events ({"event_key", "data"}).
 */
public class HIntentService {

    /**
     * Files a chat message relayed over MQTT in its conversation and hands it on like one from the IM listener.
     */
    public static void handleImMessage(String msgStr) {
        try {
            JSONObject json = new JSONObject(msgStr);
            String from = json.optString("from");
            // optString returns "" rather than null for a missing key, so this also catches an
            // absent sender; such a message is logged and dropped instead of being saved.
            if (TextUtils.isEmpty(from)) {
                LogUtils.wTag("HIntentService", "IM message without sender: " + msgStr);
                return;
            }
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(from);
            message.addBody(new EMTextMessageBody(json.optString("msg")));
            message.setChatType(EMMessage.ChatType.Chat);
            // optLong returns 0 for a missing or non-numeric value, and the check then keeps the
            // message's own creation time. For example, with no "timestamp" key, time is 0 and
            // setMsgTime is skipped.
            long time = json.optLong("timestamp");
            if (time > 0) {
                message.setMsgTime(time);
            }
            // The message is saved before the events are posted, so a list reload triggered by
            // HRefreshMsgListEvent already finds it.
            EMClient.getInstance().chatManager().saveMessage(message);
            // It is wrapped in a one-element list because HGetMessagesEvent carries a batch.
            List<EMMessage> messages = new ArrayList<>();
            messages.add(message);
            HGetMessagesEvent messagesEvent = new HGetMessagesEvent();
            messagesEvent.setMessages(messages);
            CEventUtils.post(messagesEvent);
            CEventUtils.post(new HRefreshMsgListEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the event a server event stands for; unknown keys are logged.
     */
    public static void handleEventMessage(String msgStr, Context context) {
        try {
            JSONObject json = new JSONObject(msgStr);
            String key = json.optString("event_key");
            // If data is a nested object or array, optString returns its JSON text, which the
            // cases below parse again with CGsonUtils.
            String data = json.optString("data");
            // A missing event_key gives "" and never null, so the switch cannot throw and falls
            // through to default.
            switch (key) {
                case "play_gift":
                    CPlayGiftModel giftModel = CGsonUtils.fromJson(data, CPlayGiftModel.class);
                    if (giftModel != null) {
                        CEventUtils.post(new PlayGiftEvent(giftModel));
                    }
                    break;
                case "charge_info":
                    List<CChargeModel> chargeList = CGsonUtils.fromJson(data, new TypeToken<List<CChargeModel>>() {
                    });
                    CEventUtils.post(new HShowChargeInfoEvent(chargeList));
                    break;
                case "first_charge":
                case "card":
                    // show_type is read from the outer message, not from data. For example,
                    // {"event_key":"card","show_type":"x"} posts type "card" with showType "x".
                    CEventUtils.post(new HShowBottomChargeEvent(key, json.optString("show_type")));
                    break;
                case "coin_recharge":
                    CEventUtils.post(new HCoinRechargePopupWindowEvent());
                    break;
                case "toast":
                    // This needs both a context and non-empty text; otherwise the toast is skipped
                    // silently.
                    if (context != null && !TextUtils.isEmpty(data)) {
                        CToastUtils.show(context, data);
                    }
                    break;
                default:
                    LogUtils.wTag("HIntentService", "no receiver for event " + key);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
