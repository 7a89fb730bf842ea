/*
 * Robolectric tests drive the SMS senders, the USSD dialer, the number-prefix lookup and the PIN
 * subscription dialog against shadowed Android services and a local HTTP server. setUp gives each
 * test a fresh activity, clears the last sent SMS and sets the SIM operator that picks an entry
 * from the operator lists. The subscription tests share one order of calls: otpServer starts the
 * server, requestPin and subscribe click through the dialog and wait for toasts, and the
 * assertions then check the toast, whether the dialog is still showing, and the paths list filled
 * by the server.
 */
package com.welvirix.smsnotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.welvirix.smsnotifier.webservice.AppClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsNotifierTest {

    /**
     * The tests expect the entry whose first value matches the SIM operator to be used: 41302
     * yields 77100 and REG, and 41301 yields *123#.
     */
    private static final List<MessageOperator> operators = Arrays.asList(
            new MessageOperator("41301", "1234", "*123#", null),
            new MessageOperator("41302", "77100", "REG", null));

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Clearing first means the null check on the last sent message only sees messages sent
        // within the current test.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        Context context = RuntimeEnvironment.getApplication();
        // 41302 is the default, so the senders pick the REG entry; the USSD test switches to
        // 41301.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("41302");
    }

    private void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    @Test
    public void sendersAskForTheirPermissionFirst() {
        // No permission is granted here, so each sender only asks for one: request code 100 for
        // the SMS sender, 101 with CALL_PHONE for the dialer.
        new ApiSMSSender(activity, operators).smsNotify("Send?", " text");
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        new USSDDialer(activity, operators).sendDirectMsg();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // While a permission is pending, no dialog is shown and no SMS is sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        // Every started activity must be the permission request, so no SMS or call intent gets out
        // before the permission is granted.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        }
    }

    @Test
    public void apiSenderSendsTheKeywordByDirectMessage() {
        grant(Manifest.permission.SEND_SMS);
        new ApiSMSSender(activity, operators).sendDirectMsg();
        // With SEND_SMS granted, the direct message goes through SmsManager to 77100 with the
        // keyword alone.
        assertEquals("77100", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("REG", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void appSenderHandsTheConfirmedSmsToTheMessagingApp() {
        // The Param variant shows a confirmation dialog with the given message before handing
        // anything to the messaging app.
        new AppSMSSender(activity, operators, new Param("Title", "Go", "Stop")).smsNotify("Send?", " text");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Send?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click handler run and start the intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:77100", sms.getDataString());
        // The body is the keyword followed by the suffix: "REG" + " text" = "REG text".
        assertEquals("REG text", sms.getStringExtra("sms_body"));

        // Sent directly, without a Param, the body is only the keyword.
        new AppSMSSender(activity, operators).sendDirectMsg();
        assertEquals("REG", shadowOf(activity).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void ussdDialerCallsTheEncodedCode() {
        // '#' is encoded as %23, because in a URI an unencoded '#' would begin a fragment and cut
        // the code short.
        assertEquals("tel:*123%23", USSDDialer.getUSSDIntent("*123#").getDataString());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("41301");
        grant(Manifest.permission.CALL_PHONE);
        new USSDDialer(activity, operators).sendDirectMsg();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*123%23", call.getDataString());
    }

    @Test
    public void apiTypeFollowsTheNumbersPrefix() {
        // Prefixes 77, 74 and 76 map to IDEAMART, and 70 and 71 map to MOBITEL; the prefix 78, a
        // five-digit number and null all give "".
        assertEquals("IDEAMART", SMSNotifireUtils.getApiType("771234567"));
        assertEquals("IDEAMART", SMSNotifireUtils.getApiType("741234567"));
        assertEquals("IDEAMART", SMSNotifireUtils.getApiType("761234567"));
        assertEquals("MOBITEL", SMSNotifireUtils.getApiType("701234567"));
        assertEquals("MOBITEL", SMSNotifireUtils.getApiType("711234567"));
        assertEquals("", SMSNotifireUtils.getApiType("781234567"));
        assertEquals("", SMSNotifireUtils.getApiType("77123"));
        assertEquals("", SMSNotifireUtils.getApiType(null));
    }

    /**
     * The server only answers for the application IDs APP_M and APP_I.
     */
    private static final List<AppOperator> appOperators = Arrays.asList(
            new AppOperator("MOBITEL", "APP_M", "pw", "hash", "code"),
            new AppOperator("IDEAMART", "APP_I", "pw", "hash", "code"));

    /**
     * Records the path of each request to otpServer, in order; JUnit builds a new instance for
     * each test, so the list starts empty.
     */
    private final List<String> paths = new ArrayList<>();

    /** The OTP service as the test's own server: PIN 4321 with reference ref-7, for APP_I and APP_M. */
    private HttpServer otpServer() throws Exception {
        // The server listens on the port of IDEAMART_BASE_URL; the refused-PIN test shows that the
        // /mobi/ requests also reach it.
        return TestServer.serve(AppClient.IDEAMART_BASE_URL, request -> {
            // The handler receives "PATH BODY", so everything before the first space is the path.
            paths.add(request.substring(0, request.indexOf(' ')));
            boolean app = request.contains("\"applicationId\":\"APP_I\"") || request.contains("\"applicationId\":\"APP_M\"");
            // A body with a subscriberId beginning tel:94 counts as a PIN request and gets
            // reference ref-7.
            if (app && request.contains("\"subscriberId\":\"tel:94")) {
                return "200 {\"statusCode\":\"S1000\",\"referenceNo\":\"ref-7\"}";
            } else if (app && request.contains("\"referenceNo\":\"ref-7\"") && request.contains("\"otp\":\"4321\"")) {
                return "200 {\"statusCode\":\"S1000\"}";
            }
            // Anything else, such as PIN 1111, gets E1850, which the app shows as "Pin
            // verification failed Invalid PIN".
            return "200 {\"statusCode\":\"E1850\",\"statusDetail\":\"Invalid PIN\"}";
        });
    }

    /** Opens the dialog and requests a PIN for phone, until its toast shows; returns the dialog. */
    private androidx.appcompat.app.AlertDialog requestPin(String phone) throws InterruptedException {
        // Resetting the toasts makes waitFor wait for the toast from this request and not an
        // earlier one.
        ShadowToast.reset();
        new APIPinManager(activity, appOperators).notifyService("Subscribe", "Get the daily lagna");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phoneText)).setText(phone);
        dialog.findViewById(R.id.pinReqButton).performClick();
        // The request runs off the main thread; waitFor sleeps and idles the main looper up to 500
        // × 10 ms, about 5 s.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    /** Requests a PIN for phone, types pin and registers; returns the dialog. */
    private androidx.appcompat.app.AlertDialog subscribe(String phone, String pin) throws InterruptedException {
        androidx.appcompat.app.AlertDialog dialog = requestPin(phone);
        ((EditText) dialog.findViewById(R.id.pinText)).setText(pin);
        // Reset again so the wait sees the registration toast, not the one from the PIN request.
        ShadowToast.reset();
        dialog.findViewById(R.id.regButton).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    /** Subscribes against the test's OTP server: the last toast, the dialog and the paths called. */
    private void assertSubscription(String phone, String pin, String toast, boolean open, String... called) throws Exception {
        HttpServer server = otpServer();
        try {
            androidx.appcompat.app.AlertDialog dialog = subscribe(phone, pin);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertEquals(open, dialog.isShowing());
            assertEquals(Arrays.asList(called), paths);
        } finally {
            // Stopping with delay 0 frees the port for the next test's server on the same port.
            server.stop(0);
        }
    }

    @Test
    public void subscriptionVerifiesThePinAndCloses() throws Exception {
        // 77 routes to the Ideamart paths, and a verified PIN closes the dialog.
        assertSubscription("771234567", "4321", "You have registered to the sms notification service.", false,
                "/ideamart/otpRequest.php", "/ideamart/otpVerify.php");
    }

    @Test
    public void refusedPinKeepsTheDialogOpen() throws Exception {
        // 70 routes to the Mobi paths; the wrong PIN leaves the dialog open for another try.
        assertSubscription("701234567", "1111", "Pin verification failed Invalid PIN", true, "/mobi/request/", "/mobi/verify/");
    }

    @Test
    public void badNumberAndNoServerShowTheirToasts() throws Exception {
        // 78 has no API type, so the toast appears and the server records no paths.
        assertSubscription("781234567", "4321", "Invalid Phone Number!", true);
        // The server was already stopped in assertSubscription, so this request fails and shows
        // the connection toast.
        requestPin("771234567");
        assertEquals("Request Internet Connection!", ShadowToast.getTextOfLatestToast());
    }
}
