package com.pelvavik.plugin;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * The privacy choices handed to the Pangle (CSJ) SDK: the SDK's own defaults.
 */
public class TikTokController extends TTCustomController {
}
