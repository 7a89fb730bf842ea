/*
 * Holds four values that describe the calling app and has no getters. It is attached to an
 * OTPRequest through setApplicationMetaData.
 */
package com.welvirix.smsnotifier.model;

/**
 * Describes the requesting app to the OTP service.
 */
public class ApplicationMetaData {

    private final String client;
    private final String device;
    private final String os;
    private final String appCode;

    public ApplicationMetaData(String client, String device, String os, String appCode) {
        this.client = client;
        this.device = device;
        this.os = os;
        this.appCode = appCode;
    }
}
