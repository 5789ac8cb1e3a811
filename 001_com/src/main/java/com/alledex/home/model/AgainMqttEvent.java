package com.alledex.home.model;

/**
 * Asks the home screen to start a call again once MQTT is connected.
 */
public class AgainMqttEvent {
    private String toCtId;
    private String identityType;
    private String linkId;
    private int callBackStatus;

    public String getToCtId() {
        return toCtId;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getCallBackStatus() {
        return callBackStatus;
    }
}
