package com.pelvavik.plugin;

import com.mcto.sspsdk.QyCustomMade;

/**
 * The privacy choices handed to the iQiyi SDK: the SDK's own defaults.
 */
public class IqiyiController extends QyCustomMade {
}
