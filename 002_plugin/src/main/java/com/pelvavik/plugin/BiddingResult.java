package com.pelvavik.plugin;

/**
 * A result that took part in a bid: its price, the next price under it, and the bid's outcome
 * (1 won, 2 bidding, 3 lost).
 */
public abstract class BiddingResult {
    public double nextEcpm;
    public int bidStatus = 2;

    public abstract double getEcpm();

    public int getBidStatus() {
        return bidStatus;
    }

    public void notifyWin(double ecpm, double price) {
        bidStatus = 1;
    }

    public void cancelBid() {
        bidStatus = 0;
    }

    public void notifyLoss(int reason) {
        bidStatus = 3;
    }
}
