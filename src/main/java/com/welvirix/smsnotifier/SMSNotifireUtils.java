package com.welvirix.smsnotifier;

public class SMSNotifireUtils {

    /**
     * The provider of a number typed as the 9 digits after the leading 0: Dialog's 74, 76 and 77
     * go through "IDEAMART", Mobitel's 70 and 71 through "MOBITEL". Anything else gives "".
     */
    public static String getApiType(String phoneNo) {
        if (phoneNo == null) {
            return "";
        } else if (phoneNo.matches("7[467]\\d{7}")) {
            return "IDEAMART";
        } else if (phoneNo.matches("7[01]\\d{7}")) {
            return "MOBITEL";
        }
        return "";
    }
}
