/*
 * Runs the selected operator's code as a USSD request by placing an ACTION_CALL to a tel: URI,
 * which needs the CALL_PHONE permission. Unlike the SMS senders, its sendSms ignores the phone
 * number and dials the message text itself.
 */
package com.welvirix.smsnotifier;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class USSDDialer extends SMSSender {


    public USSDDialer(Activity activity, List<MessageOperator> operators, Param param) {
        super(activity, operators, param);
    }

    public USSDDialer(Activity activity, List<MessageOperator> operators) {
        super(activity, operators);
    }

    /**
     * Uses request code 101, so the activity's permission result can be told apart from the
     * SEND_SMS request (100).
     */
    @Override
    public void smsNotify(String smsMessage, String smsTextMsg) {
        MessageOperator selectedOperator = getSelectedOperator();
        if (selectedOperator != null) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                return;
            }
            if (selectedOperator.getAlertMsg() != null) {
                alert(smsTextMsg, selectedOperator.getAlertMsg(), selectedOperator);
            } else {
                alert(smsTextMsg, smsMessage, selectedOperator);
            }
        }
    }

    /**
     * The phone number is unused here; the message is the USSD code itself, for example "*123#".
     */
    @Override
    protected void sendSms(String phoneNumber, String message) {
        activity.startActivity(getUSSDIntent(message));
    }

    @Override
    public void sendDirectMsg() {
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 101);
            return;
        }

        MessageOperator operator = getSelectedOperator();
        sendSms(operator.getNumber(), operator.getSmsMsg());
    }

    /**
     * ACTION_CALL places the call without a dialer confirmation screen, which is why both callers
     * check CALL_PHONE first.
     */
    public static Intent getUSSDIntent(String ussdCode) {
        return new Intent(Intent.ACTION_CALL, ussdToCallableUri(ussdCode));
    }

    // Builds a tel: URI, encoding '#' so the dialer receives the full USSD code
    private static Uri ussdToCallableUri(String ussd) {

        // Input that already starts with "tel:" is not prefixed a second time.
        String uriString = "";
        if (!ussd.startsWith("tel:"))
            uriString += "tel:";

        // A '#' left raw would be read as the start of a URI fragment. Other characters, such as
        // '*', pass through unchanged, so "*123#" becomes "tel:*123%23".
        for (char c : ussd.toCharArray()) {
            if (c == '#')
                uriString += Uri.encode("#");
            else
                uriString += c;
        }
        return Uri.parse(uriString);
    }


}
