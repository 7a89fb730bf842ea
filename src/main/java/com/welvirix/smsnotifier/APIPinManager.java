/*
 * Runs a two-step PIN subscription flow inside one dialog: the user types a phone number and asks
 * for a PIN, then types the PIN they receive to register. The constructor builds a single progress
 * spinner, and both network steps share it. notifyService shows the dialog and wires its two
 * buttons to requestPin and verifyPin. requestPin finds the operator entry whose provider matches
 * the API type of the number, sends an OTP request through Retrofit, and on success stores the
 * reference number and phone number in fields. verifyPin reads those fields back, so it relies on
 * an earlier successful request on the same instance.
 */
package com.welvirix.smsnotifier;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welvirix.smsnotifier.model.ApplicationMetaData;
import com.welvirix.smsnotifier.model.OTPRequest;
import com.welvirix.smsnotifier.model.OTPResponse;
import com.welvirix.smsnotifier.model.OTPVerify;
import com.welvirix.smsnotifier.webservice.AppClient;
import com.welvirix.smsnotifier.webservice.AppWebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIPinManager {

    private final Context context;
    /**
     * Candidates are searched in list order, and the first entry whose provider equals the
     * number's API type is used.
     */
    private final List<AppOperator> appOperators;
    /**
     * One dialog is reused by both requests; it is shown at the start of each and dismissed on
     * every exit path.
     */
    private ProgressDialog progress;
    /**
     * Set only when a PIN request returns "S1000". The next successful request overwrites it, and
     * verifyPin sends it together with the typed PIN.
     */
    private String refNo;
    /**
     * Holds the number as typed, without the "tel:94" prefix, so verification picks the same
     * operator and endpoint as the request did.
     */
    private String phoneNumber;


    public APIPinManager(Context context, List<AppOperator> appOperators) {
        this.context = context;
        this.appOperators = appOperators;
        // Must run before any button click, because requestPin and verifyPin call progress.show()
        // without checking for null.
        initProgress();
    }

    public void notifyService(String title, String message) {

        // The dialog cannot be closed by back or by touching outside it; only the cancel button or
        // a successful verification closes it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_pin, null);
        view.setPadding(10, 10, 10, 10);

        final EditText pinText = view.findViewById(R.id.pinText);

        TextView titleView = view.findViewById(R.id.alertTitleTextView);
        final EditText phoneText = view.findViewById(R.id.phoneText);
        Button pinReqButton = view.findViewById(R.id.pinReqButton);
        Button regButton = view.findViewById(R.id.regButton);

        TextView messageView = view.findViewById(R.id.alertMsgTextView);

        titleView.setText(title);
        messageView.setText(message);

        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // show() returns the dialog it builds. It is kept so verifyPin can dismiss it on success,
        // and the custom buttons do not close it on their own.
        final AlertDialog alertDialog = dialogBuilder.show();

        pinReqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is read at click time, and pinText is passed along so focus can
                // move to it once the PIN is on its way.
                requestPin(phoneText.getText().toString(), pinText);
            }
        });

        regButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPin(pinText.getText().toString(), alertDialog);
            }
        });
    }

    private void requestPin(String phoneNo, EditText pinText) {
        // The spinner is shown before the operator lookup, so the early return below has to
        // dismiss it too.
        progress.show();
        AppOperator operator = getSelectedOperator(phoneNo);
        Log.d("Operator", String.valueOf(operator));
        // Null when no entry's provider matches the API type of the number, for example when the
        // list is empty.
        if(operator == null) {
            Toast.makeText(context, "Invalid Phone Number!", Toast.LENGTH_LONG).show();
            progress.dismiss();
            return;
        }
        // The number is prefixed as typed, so "771234567" becomes "tel:94771234567".
        OTPRequest req = new OTPRequest(operator.getAppId(), operator.getPassword(), "tel:94" + phoneNo, operator.getAppHash());
        Log.d("details", operator.getAppId() + "tel:94" + phoneNo + operator.getAppHash() + "MOBILEAPP"
                + Build.MODEL + "android " + Build.VERSION.SDK_INT + "https://play.google.com/store/apps/details?id=" + operator.getAppCode());
        // The metadata carries the fixed tag "MOBILEAPP", the device model, the SDK level (e.g.
        // "android 33") and a store URL built from the operator's app code.
        req.setApplicationMetaData(
                new ApplicationMetaData(
                        "MOBILEAPP",
                        Build.MODEL,
                        "android " + Build.VERSION.SDK_INT,
                        "https://play.google.com/store/apps/details?id=" + operator.getAppCode()
                ));

        // Gives the same type that getSelectedOperator matched on, and here it picks the service
        // client and the endpoint.
        String operatorType = SMSNotifireUtils.getApiType(phoneNo);

        Call<OTPResponse> call = null;
        final AppWebService otpService = AppClient.getAPIService(operatorType);
        // Only "IDEAMART" uses the Ideamart endpoint; every other type goes to the Mobi endpoint.
        if ("IDEAMART".equals(operatorType)){
            call = otpService.requestIdeamart(req);
        } else {
            call = otpService.requestMobi(req);
        }
        // The call runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, which the toasts and requestFocus need.
        call.enqueue(new Callback<OTPResponse>() {
            @Override
            public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                progress.dismiss();
                Log.d("msg", String.valueOf(response));
                // There are three outcomes: a body with "S1000" stores the reference, a body with
                // any other status shows its detail, and a non-2xx reply or an empty body gives a
                // generic failure.
                if (response.isSuccessful() && response.body() != null) {
                    OTPResponse resp = response.body();
                    if ("S1000".equals(resp.getStatusCode())) {
                        refNo = resp.getReferenceNo();
                        phoneNumber= phoneNo;
                        pinText.requestFocus();
                        Toast.makeText(context, "You will receive pin No shortly", Toast.LENGTH_LONG).show();
                    } else {
                        Log.d("status_code", resp.getStatusCode());
                        Log.d("error", resp.getStatusDetail());
                        Toast.makeText(context, "Pin Request failed. " + resp.getStatusDetail(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Pin Request failed!!!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OTPResponse> call, Throwable t) {
                // Reached on transport or conversion errors, where no HTTP response was parsed.
                progress.dismiss();
                Toast.makeText(context, "Request Internet Connection!", Toast.LENGTH_LONG).show();
                Log.d("msg", t.getMessage());
            }
        });
    }

    /**
     * Recomputes the API type on each pass and returns the first match, or null after scanning
     * every entry.
     */
    private AppOperator getSelectedOperator(String phoneNo) {
        for (AppOperator appOperator : appOperators) {
            Log.d("Operator", appOperator.getProvider());
            if(SMSNotifireUtils.getApiType(phoneNo).equals(appOperator.getProvider())) {
                return appOperator;
            }
        }
        return null;
    }

    private void verifyPin(String pinNo, final AlertDialog alertDialog) {
        progress.show();
        // Uses the stored number rather than the phone field, so editing the field after
        // requesting a PIN does not change where verification goes.
        AppOperator operator = getSelectedOperator(phoneNumber);
        if(operator == null) {
            Toast.makeText(context, "Invalid Phone Number!", Toast.LENGTH_LONG).show();
            progress.dismiss();
            return;
        }
        Call<OTPResponse> call = null;
        String operatorType = SMSNotifireUtils.getApiType(phoneNumber);
        final AppWebService otpService = AppClient.getAPIService(operatorType);
        // Pairs the reference number from the request step with the PIN the user typed.
        OTPVerify verify = new OTPVerify(operator.getAppId(), operator.getPassword(), refNo, pinNo);
        if ("IDEAMART".equals(operatorType)){
            call = otpService.verifyIdeamart(verify);
        } else {
            call = otpService.verifyMobi(verify);
        }
        call.enqueue(new Callback<OTPResponse>() {
            @Override
            public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                progress.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    OTPResponse resp = response.body();
                    // Only success closes the dialog; on every failure it stays open so the user
                    // can retry the PIN.
                    if ("S1000".equals(resp.getStatusCode())) {
                        Toast.makeText(context, "You have registered to the sms notification service.", Toast.LENGTH_LONG).show();
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(context, "Pin verification failed " + resp.getStatusDetail(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Pin verification failed!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OTPResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(context, "Pin verification failed!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initProgress() {
        progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMax(100);
        progress.setMessage("Processing...");
        // An indeterminate spinner shows no progress value, so the max set above is never
        // displayed.
        progress.setIndeterminate(true);
        progress.setCanceledOnTouchOutside(false);
    }
}
