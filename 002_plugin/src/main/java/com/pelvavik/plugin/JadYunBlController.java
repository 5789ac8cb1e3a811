package com.pelvavik.plugin;

import com.jd.ad.sdk.bl.initsdk.JADPrivateController;

/**
 * The privacy choices handed to the JD bl SDK: the SDK's own defaults.
 */
public class JadYunBlController extends JADPrivateController {
}
