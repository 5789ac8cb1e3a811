/*
 * Holds a slot occupant's id and icon as Gson reads them; both are null when the JSON omits them.
 */
package com.alledex.common.model.party;

/**
 * A user on a mic.
 */
public class CPartyUserInfoModel {
    private String mic_ct_id;
    private String mic_icon;

    public String getMic_ct_id() {
        return mic_ct_id;
    }

    public String getMic_icon() {
        return mic_icon;
    }
}
