package com.alledex.home.model;

/**
 * A call invitation for the home screen: the MQTT call message plus the call kind and the anchor's ct_id.
 */
public class GoInviteEvent extends HMqttResultModel {
    // "2" = voice call
    private String type;
    private String zb_ct_id;

    public String getType() {
        return type;
    }

    public String getZb_ct_id() {
        return zb_ct_id;
    }
}
