/*
 * Three read-only lists of a user's medals, one per series. Nothing in the class assigns them, so
 * a getter returns null for any list never filled, and callers must check before iterating.
 */
package com.alledex.mine.model;

import java.util.List;

/**
 * A user's medals, by series.
 */
public class MMedalModel {
    private List<MInfoMedalModel> anniver_medal_list;
    private List<MInfoMedalModel> achiever_medal_list;
    private List<MInfoMedalModel> activity_medal_list;

    public List<MInfoMedalModel> getAnniver_medal_list() {
        return anniver_medal_list;
    }

    public List<MInfoMedalModel> getAchiever_medal_list() {
        return achiever_medal_list;
    }

    public List<MInfoMedalModel> getActivity_medal_list() {
        return activity_medal_list;
    }
}
