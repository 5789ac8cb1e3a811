package com.pelvavik.plugin;

import com.jd.ad.sdk.JadCustomController;

/**
 * The privacy choices handed to the JD SDK: the SDK's own defaults.
 */
public class JadYunController extends JadCustomController {
}
