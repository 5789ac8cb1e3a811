// Stand-in for the Kuaishou ad SDK (no artifact is served): called members only; one ad request.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;
    public int adNum = 1;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
