package com.alledex.home.model;

/**
 * The first-charge setting reply.
 */
public class HNewFristChargeInfo {
    public HInitialChargeModel data;
}
