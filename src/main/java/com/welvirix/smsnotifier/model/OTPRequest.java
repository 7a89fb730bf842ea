/*
 * Carries the application's id, password and hash, plus the subscriber to send a PIN to. Every
 * field is fixed at construction except the metadata, which stays null until
 * setApplicationMetaData is called.
 */
package com.welvirix.smsnotifier.model;

/**
 * Asks the OTP service to send a PIN to subscriberId ("tel:94" and the number).
 */
public class OTPRequest {

    private final String applicationId;
    private final String password;
    private final String subscriberId;
    private final String applicationHash;
    private ApplicationMetaData applicationMetaData;

    public OTPRequest(String applicationId, String password, String subscriberId, String applicationHash) {
        this.applicationId = applicationId;
        this.password = password;
        this.subscriberId = subscriberId;
        this.applicationHash = applicationHash;
    }

    public void setApplicationMetaData(ApplicationMetaData applicationMetaData) {
        this.applicationMetaData = applicationMetaData;
    }
}
