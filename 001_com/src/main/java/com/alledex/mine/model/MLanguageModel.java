package com.alledex.mine.model;

/**
 * A language the app supports: its code and its name.
 */
public class MLanguageModel {
    private String user_language;
    private String user_language_name;

    public String getUser_language() {
        return user_language;
    }

    public String getUser_language_name() {
        return user_language_name;
    }
}
