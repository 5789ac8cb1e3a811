package com.pelvavik.plugin;

/**
 * One code id of the config, with its ad type and settings.
 */
public class ConfigDto {
    public int adType;
    public String codeId;
    public String data;
}
