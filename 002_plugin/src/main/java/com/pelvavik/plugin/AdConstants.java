/*
 * Holds ten string constants, each computed once by StringDecoder.decode when the interface is
 * first initialized; fifth goes through decodeFifth, so its decode runs twice.
 */
package com.pelvavik.plugin;

public interface AdConstants {

    String first = StringDecoder.decode("");
    String second = StringDecoder.decode("");
    String third = StringDecoder.decode("");
    String fourth = StringDecoder.decode("");
    String fifth = decodeFifth();

    // 第一次解码的结果不使用，只返回第二次的结果
    static String decodeFifth() {
        StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    String sixth = StringDecoder.decode("");
    String seventh = StringDecoder.decode("");
    String eighth = StringDecoder.decode("");
    String ninth = StringDecoder.decode("");
    String tenth = StringDecoder.decode("");
}
