/*
 * Holds only a mutable slot index, which is zero until set.
 */
package com.pelvavik.plugin;

public class AdSlot2 {
    public int slotIndex;
}
