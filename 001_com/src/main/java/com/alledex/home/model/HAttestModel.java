package com.alledex.home.model;

/**
 * The anchor attestation state ("2" = attested).
 */
public class HAttestModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
