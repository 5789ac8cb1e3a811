/*
 * Declares a flat set of string keys, each produced by passing a literal to StringDecoder.decode
 * instead of being written as plain text. Because the initializers are method calls, these fields
 * are not compile-time constants. Callers therefore cannot have them inlined, and the first read
 * of any field initializes the interface, running every decode call in declaration order.
 */
package com.pelvavik.plugin;

public interface ConfigKeys2 {

    /**
     * Interface fields are implicitly public, static and final, so each key is decoded once and
     * shared by every class that reads or implements this interface.
     */
    String cfgA = StringDecoder.decode("");

    String cfgB = StringDecoder.decode("");

    String cfgC = StringDecoder.decode("");

    String cfgD = StringDecoder.decode("");

    String cfgE = StringDecoder.decode("");

    String cfgF = StringDecoder.decode("");

    String cfgG = StringDecoder.decode("");

    String cfgH = StringDecoder.decode("");

    String cfgI = StringDecoder.decode("");

    String cfgJ = StringDecoder.decode("");

    String cfgK = StringDecoder.decode("");

    String cfgL = StringDecoder.decode("");

    String cfgM = StringDecoder.decode("");

    String cfgN = StringDecoder.decode("");

    String cfgO = StringDecoder.decode("");

    String cfgP = StringDecoder.decode("");

    String cfgQ = StringDecoder.decode("");

    String cfgR = StringDecoder.decode("");

    String cfgS = StringDecoder.decode("");

    String cfgT = StringDecoder.decode("");

    String cfgU = StringDecoder.decode("");

    String cfgV = StringDecoder.decode("");

    String cfgW = StringDecoder.decode("");

    String cfgX = StringDecoder.decode("");

    String cfgY = StringDecoder.decode("");

    String cfgZ = StringDecoder.decode("");

    String cfgA0 = StringDecoder.decode("");

    String cfgB0 = StringDecoder.decode("");

    String cfgC0 = StringDecoder.decode("");

    String cfgD0 = StringDecoder.decode("");

    String cfgE0 = StringDecoder.decode("");

    String cfgF0 = StringDecoder.decode("");

    String cfgG0 = StringDecoder.decode("");

    String cfgH0 = StringDecoder.decode("");

    String cfgI0 = StringDecoder.decode("");

    /**
     * The Upper-prefixed series continues the lettered keys. If any decode call throws during
     * interface initialization, the first access to any field fails with an initialization error.
     */
    String cfgUpperA = StringDecoder.decode("");

    String cfgUpperB = StringDecoder.decode("");

    String cfgUpperC = StringDecoder.decode("");

    String cfgUpperD = StringDecoder.decode("");

    String cfgUpperE = StringDecoder.decode("");

    String cfgUpperF = StringDecoder.decode("");

    String cfgUpperG = StringDecoder.decode("");

    String cfgUpperH = StringDecoder.decode("");

    String cfgUpperI = StringDecoder.decode("");

    String cfgUpperJ = StringDecoder.decode("");

    String cfgUpperK = StringDecoder.decode("");

    String cfgUpperL = StringDecoder.decode("");

    String cfgUpperM = StringDecoder.decode("");

    String cfgUpperN = StringDecoder.decode("");

    String cfgUpperO = StringDecoder.decode("");

    String cfgUpperP = StringDecoder.decode("");

    String cfgUpperQ = StringDecoder.decode("");

    String cfgUpperR = StringDecoder.decode("");

    String cfgUpperS = StringDecoder.decode("");

    String cfgUpperT = StringDecoder.decode("");

    String cfgUpperU = StringDecoder.decode("");

    String cfgUpperV = StringDecoder.decode("");

    String cfgUpperW = StringDecoder.decode("");

    String cfgUpperX = StringDecoder.decode("");

    String cfgUpperY = StringDecoder.decode("");

    String cfgUpperZ = StringDecoder.decode("");

    /**
     * The named keys below follow the same pattern. Their values are set only by what
     * StringDecoder returns, not by the field names.
     */
    String adTypeKey = StringDecoder.decode("");

    String extraDataKey = StringDecoder.decode("");

    String extraParamsKey = StringDecoder.decode("");

    String codeIdKey = StringDecoder.decode("");

    String payloadKey = StringDecoder.decode("");

    String eventCodeKey = StringDecoder.decode("");

    String rewardKey = StringDecoder.decode("");
}
