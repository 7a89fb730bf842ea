package com.welvirix.smsnotifier.model;

/**
 * Checks the PIN (otp) against the reference number of the request that sent it.
 */
public class OTPVerify {

    private final String applicationId;
    private final String password;
    private final String referenceNo;
    private final String otp;

    public OTPVerify(String applicationId, String password, String referenceNo, String otp) {
        this.applicationId = applicationId;
        this.password = password;
        this.referenceNo = referenceNo;
        this.otp = otp;
    }
}
