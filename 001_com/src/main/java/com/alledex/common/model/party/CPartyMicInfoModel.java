package com.alledex.common.model.party;

import java.util.List;

/**
 * The mics of a party room: the host and the mic slots (a slot with no mic_ct_id is empty).
 */
public class CPartyMicInfoModel {
    private CPartyUserInfoModel host;
    private List<CPartyUserInfoModel> micUsers;

    public CPartyUserInfoModel getHost() {
        return host;
    }

    public List<CPartyUserInfoModel> getMicUsers() {
        return micUsers;
    }
}
