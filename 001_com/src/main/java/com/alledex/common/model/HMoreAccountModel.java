package com.alledex.common.model;

/**
 * Account sync messages.
 */
public class HMoreAccountModel {

    /**
     * The account sync message (MQTT 3006): now_tel is the number of calls waiting.
     */
    public static class AccountSyncInfoDTO {
        private int now_tel;

        public int getNow_tel() {
            return now_tel;
        }
    }
}
