package com.alledex.mine.model;

/**
 * The head of a user's medal page: who it is and how many medals of each series they have.
 */
public class MSeriesModel {
    private String nickname;
    private String icon_url;
    private String anniver_medal_count;
    private String achiever_medal_count;
    private String activity_medal_count;

    public String getNickname() {
        return nickname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getAnniver_medal_count() {
        return anniver_medal_count;
    }

    public String getAchiever_medal_count() {
        return achiever_medal_count;
    }

    public String getActivity_medal_count() {
        return activity_medal_count;
    }
}
