package com.pelvavik.plugin;

import com.bytedance.msdk.api.v2.GMPrivacyConfig;

/**
 * The privacy choices handed to the GroMore SDK: the SDK's own defaults.
 */
public class GroMorePrivacyConfig extends GMPrivacyConfig {
}
