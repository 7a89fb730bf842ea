package com.welvirix.smsnotifier.model;

/**
 * The OTP service's answer to a request or a verify; statusCode "S1000" is success.
 */
public class OTPResponse {

    private String statusCode;
    private String statusDetail;
    private String referenceNo;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public String getReferenceNo() {
        return referenceNo;
    }
}
