package com.alledex.common.utils.adutils;

import android.content.Context;

import com.alledex.common.model.CConfigModel;
import com.alledex.common.port.CAdRequestCountCallBack;
import com.alledex.common.three.CMMKVUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the ad requests of each key per day in CMMKVUtils against the config's daily limit
 * (ad_request_max; none when it is 0 or there is no config).
 */
public class CAdRequestNetUtils {
    private static final CAdRequestNetUtils INSTANCE = new CAdRequestNetUtils();

    public static CAdRequestNetUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Reached when today's count for key has come to the limit. Otherwise the request is counted
     * and onNotReached is called.
     */
    public void checkRequestCount(Context context, String key, CAdRequestCountCallBack callBack) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String dayKey = "ad_request_day_" + key;
        String countKey = "ad_request_count_" + key;
        if (!today.equals(CMMKVUtils.getString(dayKey))) {
            CMMKVUtils.putString(dayKey, today);
            CMMKVUtils.putInt(countKey, 0);
        }
        int count = CMMKVUtils.getInt(countKey);
        CConfigModel config = CMMKVUtils.getConfig();
        int max = config == null ? 0 : config.getAd_request_max();
        if (max > 0 && count >= max) {
            if (callBack != null) callBack.onReached();
        } else {
            CMMKVUtils.putInt(countKey, count + 1);
            if (callBack != null) callBack.onNotReached();
        }
    }
}
