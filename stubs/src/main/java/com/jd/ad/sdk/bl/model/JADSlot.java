// Stand-in for the JD ad SDK, its bl edition (no artifact is served): called members only; a load for a non-empty slot id answers loaded with a plain placeholder (AdPlaceholder), an empty one the SDK's error.
package com.jd.ad.sdk.bl.model;

public class JADSlot {
    private String slotID;

    public String getSlotID() {
        return slotID;
    }

    public static class Builder {
        private final JADSlot slot = new JADSlot();

        public Builder setSlotID(String slotID) {
            slot.slotID = slotID;
            return this;
        }

        public JADSlot build() {
            return slot;
        }
    }
}
