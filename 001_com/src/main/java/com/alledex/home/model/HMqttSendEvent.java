package com.alledex.home.model;

/**
 * Asks the home screen to publish a message on an MQTT topic.
 */
public class HMqttSendEvent {
    private String topic;
    private String msgType;
    private String sendCtId;
    private String toCtId;

    public String getTopic() {
        return topic;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSendCtId() {
        return sendCtId;
    }

    public String getToCtId() {
        return toCtId;
    }
}
