package com.welvirix.smsnotifier;

/**
 * A mobile operator by its MCC+MNC code, with the service's number and SMS keyword there. The
 * alert text, when not null, replaces the caller's confirmation message.
 */
public class MessageOperator {

    private final String code;
    private final String number;
    private final String smsMsg;
    private final String alertMsg;

    public MessageOperator(String code, String number, String smsMsg, String alertMsg) {
        this.code = code;
        this.number = number;
        this.smsMsg = smsMsg;
        this.alertMsg = alertMsg;
    }

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public String getAlertMsg() {
        return alertMsg;
    }
}
