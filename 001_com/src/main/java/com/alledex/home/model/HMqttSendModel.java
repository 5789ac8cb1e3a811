/*
 * The outgoing MQTT payload. It has setters only and no getters, so it is read reflectively, for
 * example by a JSON serializer; each setter stores its value unchanged.
 */
package com.alledex.home.model;

/**
 * The JSON published on an MQTT topic.
 */
public class HMqttSendModel {
    private String msg_type;
    private String send_ct_id;
    private String to_ct_id;

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setSend_ct_id(String send_ct_id) {
        this.send_ct_id = send_ct_id;
    }

    public void setTo_ct_id(String to_ct_id) {
        this.to_ct_id = to_ct_id;
    }
}
