package com.alledex.common.model;

/**
 * Deployment settings: serviceName is the display name of the customer service chat.
 */
public class CDeployModel {
    public static String serviceName = "Customer service";
}
