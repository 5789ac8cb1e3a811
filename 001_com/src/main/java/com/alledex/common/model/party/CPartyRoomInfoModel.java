/*
 * Gson fills these from the room JSON. mic_info, when present, carries the host and the mic slots
 * as CPartyMicInfoModel.
 */
package com.alledex.common.model.party;

/**
 * A party room of the list.
 */
public class CPartyRoomInfoModel {
    private String room_icon;
    private String room_name;
    private CPartyMicInfoModel mic_info;

    public String getRoom_icon() {
        return room_icon;
    }

    public String getRoom_name() {
        return room_name;
    }

    public CPartyMicInfoModel getMic_info() {
        return mic_info;
    }
}
