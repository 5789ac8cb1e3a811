/*
 * An immutable menu tile: title, int icon and type are set once in the constructor, and only
 * getters read them.
 */
package com.alledex.home.model;

/**
 * A tile of the Mine tab's menu.
 */
public class HMineMenuModel {
    private String title;
    private int icon;
    private String type;

    public HMineMenuModel(String title, int icon, String type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }
}
