/*
 * Hands the operator's message to the user's messaging app through an ACTION_SENDTO intent instead
 * of sending it, so no SMS permission is checked and the user confirms the send.
 */
package com.welvirix.smsnotifier;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class AppSMSSender extends SMSSender {


    public AppSMSSender(Activity activity, List<MessageOperator> operators) {
        super(activity, operators);
    }

    public AppSMSSender(Activity activity, List<MessageOperator> operators, Param param) {
        super(activity, operators, param);
    }

    /**
     * Same as the direct sender minus the permission check: the operator's alert message wins over
     * smsMessage.
     */
    @Override
    public void smsNotify(String smsMessage, String smsTextMsg) {
        MessageOperator selectedOperator = getSelectedOperator();
        if(selectedOperator!=null) {
            if(selectedOperator.getAlertMsg() != null) {
                alert(smsTextMsg, selectedOperator.getAlertMsg(), selectedOperator);
            } else {
                alert(smsTextMsg, smsMessage, selectedOperator);
            }
        }
    }

    @Override
    protected void sendSms(String phoneNumber, String message) {
        // The "smsto:" scheme targets the recipient, and the "sms_body" extra pre-fills the text
        // for messaging apps that read it.
        Uri sms_uri = Uri.parse("smsto:" + phoneNumber);
        Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
        sms_intent.putExtra("sms_body", message);
        activity.startActivity(sms_intent);
    }

    @Override
    public void sendDirectMsg() {
        MessageOperator operator = getSelectedOperator();
        sendSms(operator.getNumber(), operator.getSmsMsg());
    }
}
