package com.welvirix.smsnotifier;

/**
 * An OTP subscription application at one provider ("IDEAMART" or "MOBITEL"), with its
 * credentials and the app code that names it in the request's metadata.
 */
public class AppOperator {

    private final String provider;
    private final String appId;
    private final String password;
    private final String appHash;
    private final String appCode;

    public AppOperator(String provider, String appId, String password, String appHash, String appCode) {
        this.provider = provider;
        this.appId = appId;
        this.password = password;
        this.appHash = appHash;
        this.appCode = appCode;
    }

    public String getProvider() {
        return provider;
    }

    public String getAppId() {
        return appId;
    }

    public String getPassword() {
        return password;
    }

    public String getAppHash() {
        return appHash;
    }

    public String getAppCode() {
        return appCode;
    }
}
