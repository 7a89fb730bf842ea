/*
 * Sends the selected operator's SMS directly through the platform SmsManager after making sure
 * SEND_SMS is granted. smsNotify passes the operator and a message to the inherited alert.
 * sendDirectMsg sends the operator's configured text to its number without that prompt.
 */
package com.welvirix.smsnotifier;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class ApiSMSSender extends SMSSender {

    public ApiSMSSender(Activity activity, List<MessageOperator> operators) {
        super(activity, operators);
    }

    public ApiSMSSender(Activity activity, List<MessageOperator> operators, Param param) {
        super(activity, operators, param);
    }

    /**
     * Does nothing when no operator is selected. If permission is missing it asks with request
     * code 100 and returns, and nothing here resumes the send after a grant. The operator's own
     * alert message takes precedence over smsMessage.
     */
    @Override
    public void smsNotify(String smsMessage, String smsTextMsg) {
        MessageOperator selectedOperator = getSelectedOperator();
        if(selectedOperator!=null) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS}, 100);
                return;
            }
            if(selectedOperator.getAlertMsg() != null) {
                alert(smsTextMsg, selectedOperator.getAlertMsg(), selectedOperator);
            } else {
                alert(smsTextMsg, smsMessage, selectedOperator);
            }
        }
    }

    /**
     * The sent and delivery intents are null, so the toast only confirms the handoff to the
     * platform, not delivery. Any exception from sending is caught and shown to the user instead.
     */
    @Override
    protected void sendSms(String phoneNumber, String message) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNumber, null, message, null, null);
            Toast.makeText(activity, "Your sms has been sent.", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(activity, "Sms sending failed..." + ex, Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    @Override
    public void sendDirectMsg() {
        // The permission is checked before the operator lookup, so a denied permission returns
        // before any operator is read.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SEND_SMS}, 100);
            return;
        }

        MessageOperator operator = getSelectedOperator();
        sendSms(operator.getNumber(), operator.getSmsMsg());
    }
}
