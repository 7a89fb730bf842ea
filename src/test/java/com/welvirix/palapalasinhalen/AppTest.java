/*
 * Drives the app's screens under Robolectric and checks where each control leads: the menu
 * buttons, grid cells and numbered tiles, the online fetch against a local HTTP server, the data
 * dialog and the horoscope SMS. The helpers at the top start activities, tap cells and read back
 * what a screen shows, so each test only states its inputs and expected results.
 * getNextStartedActivity removes the intent it returns from the queue, so each tap is checked
 * before the next one.
 */
package com.welvirix.palapalasinhalen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welvirix.palapalasinhalen.common.Common;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnathreeActivity;
import com.welvirix.smsnotifier.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the lifecycle through resume and visible, so the views exist and their
        // listeners are attached before a test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent menu(String type) {
        return new Intent().putExtra("type", type);
    }

    /** Presses a dialog's button and lets the dialog act on it. */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the click posted to the main looper, such as the dialog's
        // dismissal, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a cell of the grid and returns the intent that the tap started. */
    private static Intent tapCell(LagnaMenuActivity menu, int position) {
        GridView grid = menu.findViewById(R.id.lagnaGridView);
        // Builds the view for the position and passes the position as both position and id,
        // matching SymbolListAdapter's getItemId. The method returns null when the tap started
        // nothing.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(menu).getNextStartedActivity();
    }

    /** The view in the ScrollView that ViewContentActivity and LagnaPalapalaActivity show. */
    private static View scrolled(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content's first child is the ScrollView, and that ScrollView's only child is the
        // page column or the text view.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** The drawable of the first page that a ViewContentActivity shows. */
    private static int pageShown(Activity activity) {
        ImageView page = (ImageView) ((ViewGroup) scrolled(activity)).getChildAt(0);
        // Reads back the resource id the drawable was made from, so a page can be compared with an
        // R.drawable constant.
        return shadowOf(page.getDrawable()).getCreatedFromResId();
    }

    /** The text that LagnaPalapalaActivity shows once its fetch has ended. */
    private static String predictionShown(Intent intent) throws InterruptedException {
        LagnaPalapalaActivity result = start(LagnaPalapalaActivity.class, intent);
        TextView text = (TextView) scrolled(result);
        String loading = result.getString(R.string.prediction_loading);
        // The text moves off the loading string only when the fetch thread's result reaches the
        // main thread, so that change marks the end of the fetch.
        TestServer.waitFor(() -> !loading.contentEquals(text.getText()));
        return text.getText().toString();
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, new Intent());
        int[] buttons = {R.id.offlineButton, R.id.onlineButton, R.id.lagnaTilesButton, R.id.horoscopeButton};
        Class<?>[] screens = {LagnaMenuActivity.class, LagnaMenuActivity.class, LagnaNewactivity.class, HoroscopeCheckActivity.class};
        // Only the two LagnaMenuActivity buttons put a "type" extra. The other two start with
        // none, so getStringExtra gives null for them.
        String[] types = {Common.CONST_OFFLINE, Common.CONST_ONLINE, null, null};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("type"));
        }
    }

    @Test
    public void offlineCellOpensThatSignsPages() {
        // Position 4 is Simha in grid order, so the offline menu passes page_simha as resIds and
        // ViewContentActivity shows it.
        Intent started = tapCell(start(LagnaMenuActivity.class, menu(Common.CONST_OFFLINE)), 4);
        assertEquals(ViewContentActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new int[]{R.drawable.page_simha}, started.getIntArrayExtra("resIds"));
        assertEquals(R.drawable.page_simha, pageShown(start(ViewContentActivity.class, started)));
    }

    @Test
    public void eachTileOpensTheActivityNamedForItsNumber() {
        LagnaNewactivity tiles = start(LagnaNewactivity.class, new Intent());
        String[] numbers = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve"};
        for (int n = 1; n <= 12; n++) {
            // Tile ids are looked up by name, lagna1 to lagna12, and each one must start the
            // lagnapalapala activity spelled out for its number.
            tiles.findViewById(tiles.getResources().getIdentifier("lagna" + n, "id", tiles.getPackageName())).performClick();
            assertEquals(MainActivity.class.getPackage().getName() + ".lagnapalapala.Lagna" + numbers[n - 1] + "Activity",
                    shadowOf(tiles).getNextStartedActivity().getComponent().getClassName());
        }
        // Tile three shows index 2, the Mithuna page, because the indexes start at zero.
        assertEquals(R.drawable.page_mithuna, pageShown(start(LagnathreeActivity.class, new Intent())));
        // The close action must be handled, and handling it finishes the screen.
        assertTrue(shadowOf(tiles).clickMenuItem(R.id.action_close));
        assertTrue(tiles.isFinishing());
    }

    @Test
    public void onlineCellShowsTheServedPredictionOrItsFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only a request for sign 2 gets a 200 body. Any other number, such as 5 below, gets a
        // 404, and the activity then shows prediction_failed.
        HttpServer server = TestServer.serve(context.getString(R.string.predictions_url),
                request -> request.startsWith("/lagna/2 ") ? "200 Mithuna: a good year" : "404 no such sign");
        try {
            // Cell 2 of the online menu must open LagnaPalapalaActivity, so the URL it fetches
            // ends in 2.
            Intent started = tapCell(start(LagnaMenuActivity.class, menu(Common.CONST_ONLINE)), 2);
            assertEquals(LagnaPalapalaActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("Mithuna: a good year", predictionShown(started));
            assertEquals(context.getString(R.string.prediction_failed),
                    predictionShown(new Intent().putExtra("lagnaNo", 5)));
        } finally {
            // Stopping with no delay ends the server even when an assertion has failed.
            server.stop(0);
        }
    }

    @Test
    public void offlineNetworkAsksToAllowData() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network and mobile data off, an online tap asks first instead of starting
        // the activity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LagnaMenuActivity menu = start(LagnaMenuActivity.class, menu(Common.CONST_ONLINE));
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataEnabled(false);

        // The first tap starts nothing and shows a dialog. Cancel closes the dialog and leaves
        // data off.
        assertNull(tapCell(menu, 7));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(telephony.isDataEnabled());

        tapCell(menu, 7);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(telephony.isDataEnabled());
        // The activity starts only after a delay. Nothing has started at 5.9 seconds, and by 6
        // seconds the intent is there, carrying the tapped cell's number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(LagnaPalapalaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("lagnaNo", -1));
    }

    /** Fills the form through its pickers, sends it and answers YES. */
    private static HoroscopeCheckActivity sendHoroscope(String simOperator) {
        Context context = RuntimeEnvironment.getApplication();
        // The SIM's MCC+MNC code picks the operator from Common.operators. SEND_SMS is granted so
        // that sending is not refused, and the last SMS is cleared so a message left by another
        // test cannot pass.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        HoroscopeCheckActivity form = start(HoroscopeCheckActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.personNameEditText)).setText("Name");
        ((EditText) form.findViewById(R.id.birthPlaceEditText)).setText("Place");
        ((EditText) form.findViewById(R.id.emailEditText)).setText("mail");
        // Focusing the birthday field opens a date picker. Month 2 is March, because picker months
        // count from zero, hence 5/3/1990.
        form.findViewById(R.id.birthdayEditText).requestFocus();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 2, 5);
        click(date, DialogInterface.BUTTON_POSITIVE);
        form.findViewById(R.id.birthTimeEditText).requestFocus();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The chosen time is written zero-padded, as 08:05.
        time.updateTime(8, 5);
        click(time, DialogInterface.BUTTON_POSITIVE);
        assertEquals("5/3/1990", ((EditText) form.findViewById(R.id.birthdayEditText)).getText().toString());
        assertEquals("08:05", ((EditText) form.findViewById(R.id.birthTimeEditText)).getText().toString());

        form.findViewById(R.id.sendButton).performClick();
        // Answers the dialog the send button opens. With a matching SIM, an SMS confirmation
        // dialog follows it.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        return form;
    }

    @Test
    public void horoscopeIsSentBySmsToTheSimOperatorsNumber() {
        HoroscopeCheckActivity form = sendHoroscope("41302");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Operator 41302 has a null alert text, so the dialog keeps horoscope_sms_msg. OK then
        // sends "HORO" followed by the comma-joined fields to 77100, as SMSSender.alert builds it.
        assertEquals(form.getString(R.string.horoscope_sms_msg), shadowOf(confirm).getMessage().toString());
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("77100", sms.getDestinationAddress());
        assertEquals("HORO Name,5/3/1990,08:05,Place,mail", sms.getText());
    }

    @Test
    public void horoscopeOfAnUnknownSimSendsNothing() {
        // 40401 matches no entry in Common.operators, so no confirmation follows the form's dialog
        // and no SMS is sent.
        sendHoroscope("40401");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
