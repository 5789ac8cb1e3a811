/*
 * Turns a server reply for the ad-info channel into an AdResponse and supplies the channel name,
 * timeout and token for that request. parseResponse reads the reply's result as a JSON string and
 * copies label, value and code into a new object. It returns null for an empty reply, result or
 * string, and for JSON that lacks a field or fails to parse.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 广告信息 JSON 解析器
 */
public class AdInfoParser extends ChannelRequest<AdResponse> implements ResponseParser {

    public AdInfoParser(Context context) {
        super(context);
    }

    @Override
    public AdResponse parseResponse(ServerReply response) {
        // response 对象，是否为空？
        if (response == null || response.getResult() == null) {
            return null;
        }

        // 取得 response 原始字符串
        String json = (String) response.getResult();
        // json 字符串是否为空？
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        // 解析json字符串

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                AdResponse adResponse = new AdResponse();
                adResponse.label = jsonObject.getString(AdJsonKeys.labelKey);
                adResponse.value = jsonObject.getString(AdJsonKeys.valueKey);
                // getString turns a JSON number into text, so 7 and "7" both give code 7. The
                // value "7.0" fails parseInt, and the method then returns null.
                adResponse.code = Integer.parseInt(jsonObject.getString(AdJsonKeys.codeKey));
                return adResponse;
            }
        } catch (Exception e) {}

        return null;
    }

    @Override
    public String getChannelName() {
        return AdTagKeys.adInfoChannel;
    }

    @Override
    public long getTimeout() {
        return 650;
    }

    @Override
    public String getToken() {
        return null;
    }
}
