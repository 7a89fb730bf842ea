package com.welvirix.smsnotifier;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Base of the senders: picks the operator of the SIM and asks for confirmation before sendSms.
 */
public abstract class SMSSender {

    protected final Activity activity;
    private final List<MessageOperator> operators;
    private final Param param;

    public SMSSender(Activity activity, List<MessageOperator> operators) {
        this(activity, operators, new Param("Confirm", "OK", "Cancel"));
    }

    public SMSSender(Activity activity, List<MessageOperator> operators, Param param) {
        this.activity = activity;
        this.operators = operators;
        this.param = param;
    }

    public abstract void smsNotify(String smsMessage, String smsTextMsg);

    protected abstract void sendSms(String phoneNumber, String message);

    public abstract void sendDirectMsg();

    /**
     * The first operator whose MCC+MNC code equals the SIM's, or null when none does.
     */
    protected MessageOperator getSelectedOperator() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        for (MessageOperator operator : operators) {
            if (operator.getCode().equals(simOperator)) {
                return operator;
            }
        }
        return null;
    }

    /**
     * Shows message for confirmation. OK sends the operator's keyword followed by smsTextMsg to
     * the operator's number; Cancel only closes the dialog.
     */
    protected void alert(final String smsTextMsg, String message, final MessageOperator operator) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(param.getTitle());
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(param.getOkText(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                sendSms(operator.getNumber(), operator.getSmsMsg() + smsTextMsg);
            }
        });
        alertDialog.setNegativeButton(param.getCancelText(), null);
        alertDialog.create().show();
    }
}
