// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): connection state of the chat
// service (error 206 = logged in on another device).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
