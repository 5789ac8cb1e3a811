/*
 * Loads ads from a list of groups one group at a time, moving to the next group when the current
 * one yields nothing. onDataReady resets the group index and calls loadNextGroup, which clears the
 * per-group state and calls the subclass's loadAd for every slot in the group. If expectedCount is
 * still zero afterwards, the group is skipped. Each slot's AdLoadTask posts a timeout on the main
 * looper and reports through onLoadResult, which counts finished positions and moves on once all
 * expected results are in. After the last group, the AdMatcher gets a chance to match; otherwise
 * the listener receives a "no ad match" error.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiAdLoader<T, L extends CommonListener> extends AdLoaderBase implements AdLoadListener {
    public List<List<AdSlotInfo>> adGroups;
    public int groupIndex;
    public int expectedCount;
    public L listener;
    public int currentSlot;
    public SparseArray<List<T>> pendingAds = new SparseArray<>();
    public SparseArray<AdBase> adHolders = new SparseArray<>();
    public List<Integer> loadedIndexes = new ArrayList<>();
    public final AdMatcher adMatcher = new AdMatcher();
    /**
     * Set once onTimeout has run; after that, results no longer count toward loading the next
     * group.
     */
    public boolean isCompleted;

    public abstract int getAdSourceType();

    public abstract void loadAd(AdSlotInfo adSlot);

    public MultiAdLoader(Activity activity, L listener) {
        super(activity);
        this.listener = listener;
        this.isCompleted = false;
    }

    @Override
    public void onDataReady(String codeId, AdRequestInfo adRequestInfo) {
        this.groupIndex = 0;
        this.adGroups = adRequestInfo.adGroups;
        loadNextGroup();
    }

    public final void loadNextGroup() {
        // Any exception, such as one from a null adGroups, is swallowed, so the listener hears
        // nothing.
        try {
            if (this.groupIndex < this.adGroups.size()) {
                List<AdSlotInfo> list = this.adGroups.get(this.groupIndex);
                this.expectedCount = 0;
                this.currentSlot = 0;
                this.pendingAds.clear();
                this.loadedIndexes.clear();
                this.adHolders.clear();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    loadAd(list.get(i));
                }
                // With nothing to wait for in this group, the next one is loaded at once; the
                // recursion ends once groupIndex passes the last group.
                if (this.expectedCount <= 0) {
                    this.groupIndex++;
                    loadNextGroup();
                }
            } else if (this.listener != null && (this.adMatcher == null || !this.adMatcher.match(this.context, this.listener, this.adGroups))) {
                this.listener.onError(0, getAdSourceType(), "no ad match");
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onError(String codeId, int code, String message) {
        if (this.listener != null) {
            this.listener.onError(0, code, message);
        }
    }

    public abstract class AdLoadTask extends ReportingAdBase implements Runnable {
        public Handler handler;
        public AdSlotInfo adInfo;
        public int position;
        /**
         * Index of the group this task belongs to; it is compared with groupIndex so that results
         * from an earlier group are ignored.
         */
        public int slotIndex;
        public boolean timedOut;

        public abstract int getErrorCode();

        public abstract void onFinish();

        public AdLoadTask(int slotIndex, int position, AdSlotInfo adSlot) {
            this.slotIndex = slotIndex;
            this.position = position;
            this.adInfo = adSlot;
            this.handler = new Handler(Looper.getMainLooper());
            this.timedOut = false;
        }

        public void scheduleTimeout() {
            // When the slot's timeoutMillis elapse, run reports a time-out through onLoadResult
            // with the subclass's error code.
            this.handler.postDelayed(this, this.adInfo.timeoutMillis);
        }

        @Override
        public void run() {
            onLoadResult(this.adInfo.sourceType, getErrorCode(), "time out");
        }

        public void onLoadResult(int sourceType, int code, String message) {
            String detail;
            if (code == 0) {
                String reason = sourceType != 1
                        ? sourceType != 2
                        ? sourceType != 3 ? sourceType != 10 ? null : "\u5feb\u624b\u670d\u52a1\u5668\u5f02\u5e38"
                        : ""
                        : "" : "";
                // Code 0 gives "0||reason||message"; any other code leaves out the reason, so code
                // 40020 with message "no fill" gives "40020||no fill".
                detail = code + "||" + reason + "||" + message;
            } else {
                detail = code + "||" + message;
            }
            reportError(MultiAdLoader.this.context, this.adInfo, String.valueOf(code), detail);
            if (MultiAdLoader.this.adMatcher != null) {
                MultiAdLoader.this.adMatcher.recordResult(sourceType, code, message);
            }
            // Cancels the pending time-out, so a result that arrives first stops run from
            // reporting again.
            this.handler.removeCallbacksAndMessages(null);
            // timedOut is set the first time a result is handled here, so a second call for the
            // same task, such as a late time-out, returns early.
            if (this.slotIndex != MultiAdLoader.this.groupIndex || this.timedOut) {
                return;
            }
            this.timedOut = true;
            if (!MultiAdLoader.this.isCompleted) {
                MultiAdLoader.this.loadedIndexes.add(Integer.valueOf(this.position));
                // Only the result for the position currently waited on moves currentSlot forward.
                if (MultiAdLoader.this.currentSlot == this.position) {
                    advanceSlot();
                }
                // Once every expected position in this group has reported, the loader moves on to
                // the next group.
                if (MultiAdLoader.this.loadedIndexes.size() == MultiAdLoader.this.expectedCount) {
                    MultiAdLoader.this.groupIndex++;
                    MultiAdLoader.this.loadNextGroup();
                }
            }
        }


        /**
         * Ends loading: marks the loader completed and reports event 1006 with the first ready ad
         * in adHolders, or null if none is ready. It then clears the holders, releases the ads
         * pending at currentSlot and calls onFinish.
         */
        public void onTimeout() {
            try {
                MultiAdLoader.this.isCompleted = true;
                Context context = MultiAdLoader.this.context;
                AdBase adBase = null;
                try {
                    if (MultiAdLoader.this.adHolders != null && MultiAdLoader.this.adHolders.size() > 0) {
                        int size = MultiAdLoader.this.adHolders.size();
                        for (int i = 0; i < size; i++) {
                            AdBase adBase2 = MultiAdLoader.this.adHolders.get(i);
                            if (adBase2 != null && adBase2.isReady()) {
                                adBase = adBase2;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                AdEventTracker.track(context, 1006, AdInteractionUtils.buildParams(adBase));
                if (MultiAdLoader.this.adHolders != null) {
                    MultiAdLoader.this.adHolders.clear();
                }
                AdInteractionUtils.releaseAds(MultiAdLoader.this.pendingAds.get(MultiAdLoader.this.currentSlot), Integer.MAX_VALUE);
                onFinish();
            } catch (Exception e2) {
            }
        }


        /**
         * Steps currentSlot forward until it reaches a position with pending ads, which ends
         * loading, or one that has not yet reported. Example: with positions 1 and 2 reported and
         * ads pending at 3, moving from 0 skips 1 and 2 and ends at 3.
         */
        public final void advanceSlot() {
            MultiAdLoader.this.currentSlot++;
            if (MultiAdLoader.this.pendingAds.get(MultiAdLoader.this.currentSlot) != null) {
                onTimeout();
            } else if (MultiAdLoader.this.loadedIndexes.contains(Integer.valueOf(MultiAdLoader.this.currentSlot))) {
                advanceSlot();
            }
        }
    }
}
