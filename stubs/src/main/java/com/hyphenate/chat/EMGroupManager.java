// Stand-in for the Hyphenate (Easemob) IM SDK (not servable here): groups. This stand-in has no
// groups; everything is in memory, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
