package com.alledex.home.model;

/**
 * Asks the home screen to subscribe ("1") or unsubscribe the video topic, or an anchor group's topic.
 */
public class HTopicVideoEvent {
    private String anchorGroupId;
    private String subscribeType;

    public String getAnchorGroupId() {
        return anchorGroupId;
    }

    public String getSubscribeType() {
        return subscribeType;
    }
}
