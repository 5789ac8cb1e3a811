/*
 * Pools ads from the adapters held by BaseAdLoader until at least minCount results are gathered,
 * then reports them once through the abstract onLoadSuccess. resolveStatus makes the decision. In
 * bidding mode it waits until all candidateCount adapters are present, sorts the loaded ones and
 * consumes them from the front. Otherwise it consumes loaded adapters in index order and skips
 * those not yet loaded. A finishing status marks the loader finished, ranks the results, links
 * each BiddingResult to the next one's ecpm and removes expired adapters; a retry status bumps
 * retryCount and resets. applyPriceFactor later settles the auction: the first minCount results
 * win and the rest lose.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.CommonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AdPoolLoader<A extends AdObject, C extends CommonListener, R> extends BaseAdLoader<C, A> {

    /**
     * Adapters consumed into the pool, in consumption order; the first one is the ad passed to
     * onLoadSuccess.
     */
    public final List<A> ads = new ArrayList<>();

    /**
     * Flattened adResults of every consumed adapter. Its size, not the number of ads, is what gets
     * compared with minCount; reset clears it.
     */
    public final List<R> results = new ArrayList<>();

    /**
     * Constructor values below 1 are ignored, so the pool always needs at least one result.
     */
    public int minCount = 1;

    public AdPoolLoader(Context context, int minCount, C listener, int adRequestId) {
        super(context);
        if (minCount >= 1) {
            this.minCount = minCount;
        }

        setListener(listener);
        setRequestId(adRequestId);
    }

    @Override
    public boolean containsAd(AdBase ad) {
        try {
            if (destroyed) {
                return false;
            }
            if (ads != null && ads.size() > 0) {
                for (A item : ads) {
                    if (item == ad) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void resolveStatus() {
        if (!finished) {
            LoadStatus newStatus = LoadStatus.STATUS_WAIT;
            int count = candidateCount;
            boolean isComparing = isBidding();
            if (isComparing) {
                if (count == 0) {
                    newStatus = LoadStatus.STATUS_EMPTY;
                } else if (adapters.size() == count) {
                    List<AdObject> adObjects = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        AdObject adObject = adapters.get(i);

                        // check vendor adapter
                        if (adObject != null) {
                            if (adObject.isLoaded()) {
                                adObjects.add(adObject);
                            } else {
                                // isComparing is always true here; adapters that failed to load
                                // are told they lost with reason 2.
                                if (isComparing) {
                                    try {
                                        adObject.notifyLoss(2);
                                    } catch (Throwable e) {
                                    }
                                }
                            }
                        }
                    }
                    if (adObjects.size() > 0) {
                        // Loaded candidates are ordered by AdObject's natural ordering and
                        // consumed from the front. For example, with minCount 3 and sorted
                        // adapters A (2 results), B (2) and C (1), consuming A gives 2 and B gives
                        // 4, so the loop stops, C stays unconsumed and notifyLosers receives 2.
                        Collections.sort(adObjects);

                        for (int ci = 0; ci < adObjects.size(); ci++) {
                            AdObject candidate = adObjects.get(ci);
                            if (!candidate.consumed) {
                                ads.add((A) candidate);
                                results.addAll(candidate.adResults);
                                candidate.consumed = true;
                                if (results.size() >= minCount) {
                                    notifyLosers(adObjects, ads.size());
                                    newStatus = LoadStatus.STATUS_SUCCESS;
                                    break;
                                }
                            }
                        }
                        // This overrides whatever the loop set: any gathered result counts as
                        // success even below minCount, and only an empty result list means NEXT.
                        if (results.size() > 0) {
                            newStatus = LoadStatus.STATUS_SUCCESS;
                        } else {
                            newStatus = LoadStatus.STATUS_NEXT;
                        }
                    } else {
                        newStatus = LoadStatus.STATUS_NEXT;
                    }
                }
            } else if (count == 0) {
                newStatus = LoadStatus.STATUS_EMPTY;
            } else {
                // Waterfall scan in index order: loaded adapters are consumed once, unloaded ones
                // before the last index are skipped, and a null entry stops the scan with the
                // status still WAIT. For example, with count 3, minCount 2 and only adapter 0
                // loaded with one result, the scan reaches index 2 unloaded and ends in success
                // because one result exists.
                for (int i = 0; i < count; i++) {
                    AdObject adObject = adapters.get(i);

                    if (adObject == null) {
                        break;
                    }

                    if (adObject.isLoaded()) {
                        if (!adObject.consumed) {
                            ads.add((A) adObject);
                            results.addAll(adObject.adResults);
                            adObject.consumed = true;
                        }
                        if (results.size() >= minCount) {
                            newStatus = LoadStatus.STATUS_SUCCESS;
                            break;
                        }
                        if (i == count - 1) {
                            newStatus = LoadStatus.STATUS_SUCCESS;
                            break;
                        }
                    } else {
                        if (i == count - 1) {
                            if (results.size() > 0) {
                                newStatus = LoadStatus.STATUS_SUCCESS;
                            } else {
                                newStatus = LoadStatus.STATUS_NEXT;
                            }
                            break;
                        }
                    }
                }
            }
            // Ordinal 1 is handled as the finishing case, and ordinals 2 and 3 as the retry case;
            // any other status leaves the loader waiting for the next call.
            int status = newStatus.ordinal();
            if (status == 1) {
                finished = true;
                if (isBidding()) {
                    // sort results
                    try {
                        // Raw sort by the results' natural ordering; if R is not Comparable, the
                        // exception is swallowed and the order stays as gathered.
                        Collections.sort((List) results);
                    } catch (Exception e) {
                    }
                    // give each result the ecpm of the one after it
                    try {
                        if (null != results && results.size() > 0) {
                            final int ecpmSize = results.size();
                            // Each result takes the ecpm of its successor, and the last one keeps
                            // its own nextEcpm. For example, ecpms [5, 3, 2] give nextEcpm values
                            // 3 and 2 to the first two.
                            for (int i = 0; i < ecpmSize - 1; i++) {
                                R currObj = results.get(i);
                                R nextObj = results.get(i + 1);

                                if (currObj == null || nextObj == null) {
                                    continue;
                                }

                                if (currObj instanceof BiddingResult && nextObj instanceof BiddingResult) {
                                    double nextEcpm = ((BiddingResult) nextObj).getEcpm();
                                    ((BiddingResult) currObj).nextEcpm = nextEcpm;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
                // loaded
                try {
                    // Expired adapters are destroyed before the success callback; if nothing was
                    // consumed, the ad handed over is null.
                    destroyExpired();
                    A ad = null;
                    if (ads != null && ads.size() > 0) {
                        ad = ads.get(0);
                    }
                    onLoadSuccess(ad, selectTopResults());
                } catch (Exception e) {
                }
            } else if (status == 2 || status == 3) {
                // Clears the gathered results through reset so the next attempt starts from an
                // empty pool.
                retryCount++;
                reset();
            }
        }
    }

    @Override
    public void recycle() {
        recycleAds(true);
    }

    @Override
    public synchronized void reset() {
        // results belongs to this class, so it is cleared here before the base class resets its
        // own state.
        if (results != null) {
            results.clear();
        }
        super.reset();
    }

    /**
     * In bidding mode, every gathered result that is a BiddingResult is told it lost with reason 1.
     */
    @Override
    public void notifyEvaluated() {
        try {
            boolean isComparing = isBidding();
            if (isComparing) {
                if (results != null && results.size() > 0) {
                    int size = this.results.size();
                    for (int i = 0; i < size; i++) {
                        R item = this.results.get(i);
                        if (item instanceof BiddingResult) {
                            ((BiddingResult) item).notifyLoss(1);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Destroys adapters that are null or expired. Their keys are collected first and removed after
     * the scan, so removal does not shift the indices that valueAt is walking.
     */
    public void destroyExpired() {
        try {
            if (adapters != null && adapters.size() > 0) {
                Set<Integer> expiredIndex = null;
                int size = adapters.size();
                for (int i = 0; i < size; i++) {
                    A item = adapters.valueAt(i);

                    boolean expired = (item == null || item.isExpired());
                    if (expired) {
                        if (null != item) {
                            item.destroy();
                        }
                        if (null == expiredIndex) {
                            expiredIndex = new HashSet<>();
                        }
                        expiredIndex.add(adapters.keyAt(i));
                    }
                }
                if (expiredIndex != null && expiredIndex.size() > 0) {
                    for (Integer index : expiredIndex) {
                        adapters.remove(index);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sorts the full results list through AdInteractionUtils, then copies at most minCount from
     * the front. For example, 5 results with minCount 2 yield the first two, and a single result
     * is returned as is. The results list itself keeps every entry.
     */
    public List<R> selectTopResults() {
        int minCount = this.minCount;
        AdInteractionUtils.sortResults(results, minCount);
        List<R> result = new ArrayList<>();
        if (results.size() > minCount) {
            for (int i = 0; i < minCount; i++) {
                result.add(results.get(i));
            }
        } else {
            result.addAll(results);
        }
        return result;
    }

    /**
     * Stamps the loader id and request id onto the ad and fills the request holder with the ad,
     * slot, this loader and its callback; a null ad leaves the holder untouched.
     */
    public void prepareAd(A adObject, AdSlotInfo adSlot, AdLoadRequest holder, int requestId) {
        if (adObject != null) {
            adObject.loaderId = getLoaderId();

            adObject.requestId = requestId;

            holder.ad = adObject;
            holder.slot = adSlot;
            holder.loader = this;
            holder.callback = callback;
        }
    }

    /**
     * Runs only for a finished non-bidding loader. force selects consumed loaded adapters, and
     * otherwise loaded adapters that were never consumed. A selected adapter is prepared for
     * reuse, and it is cached in AdManager if it is reusable and not already cached.
     */
    public final void recycleAds(boolean force) {
        try {
            boolean isComparing = isBidding();
            if (!isComparing && finished) {
                if (adapters != null && adapters.size() > 0) {
                    int adSize = adapters.size();
                    for (int i = 0; i < adSize; i++) {
                        A item = adapters.valueAt(i);
                        boolean recycled = false;
                        if (item != null) {
                            if (item.isLoaded()) {
                                if ((force && item.consumed) || (!force && !item.consumed)) {
                                    recycled = true;
                                    item.prepareReuse();
                                }
                            }
                        }
                        if (recycled && item.isReusable()) {
                            if (!AdManager.getInstance().isCached(item)) {
                                AdManager.getInstance().cache(item);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void applyPriceFactor(double priceFactor) {
        try {
            if (isBidding()) {
                if (results != null) {
                    int size = results.size();
                    for (int i = 0; i < size; i++) {
                        R item = results.get(i);
                        if (item instanceof BiddingResult) {
                            if (i < minCount) {
                                double ecpm = ((BiddingResult) item).getEcpm();
                                double nextEcpm = ((BiddingResult) item).nextEcpm;
                                double ecpmTh = AdInteractionUtils.adjustPrice(ecpm, nextEcpm, priceFactor);
                                if (ecpm >= 0 && ecpmTh >= 0) {
                                    ((BiddingResult) item).notifyWin(ecpm, ecpmTh);
                                }
                            } else {
                                if (((BiddingResult) item).getBidStatus() == 2) {
                                    ((BiddingResult) item).cancelBid();
                                }
                                ((BiddingResult) item).notifyLoss(1);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Called from resolveStatus when it finishes, with the first pooled ad and the top minCount
     * results.
     */
    public abstract void onLoadSuccess(A ad, List<R> results);

}
