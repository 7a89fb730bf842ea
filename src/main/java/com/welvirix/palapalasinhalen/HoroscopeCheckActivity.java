/*
 * Collects a person's name, birth date, birth time, birth place and email, then after a YES/NO
 * confirmation joins them into one comma-separated string and passes it, with a message string
 * resource, to ApiSMSSender. The date and time fields are filled by picker dialogs that open when
 * those fields gain focus, through the activity's managed-dialog calls showDialog and
 * onCreateDialog with the two ids below. The picker listeners write formatted text back into the
 * same EditText fields that the confirmation reads, so what is passed on is whatever those fields
 * hold at the moment YES is tapped.
 */
package com.welvirix.palapalasinhalen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.welvirix.palapalasinhalen.common.Common;
import com.welvirix.smsnotifier.ApiSMSSender;

public class HoroscopeCheckActivity extends AppCompatActivity {

    /**
     * Bound in onCreate; every listener below reads these fields, so they must be set before
     * actionMethods runs.
     */
    private EditText personNameEditText;
    private EditText birthdayEditText;
    private EditText birthTimeEditText;
    private EditText birthPlaceEditText;
    private EditText emailEditText;
    private ImageButton sendButton;
    /**
     * Ids passed to showDialog and matched in onCreateDialog; any other id makes onCreateDialog
     * return null.
     */
    private final int TIME_DIALOG_ID = 1000;
    private final int DATE_DIALOG_ID = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope_check);

        // The decoded header bitmap replaces the action bar's background; getSupportActionBar
        // relies on the theme supplying an action bar.
        getSupportActionBar().setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.title_kendara)));
        personNameEditText = findViewById(R.id.personNameEditText);
        birthdayEditText = findViewById(R.id.birthdayEditText);
        birthTimeEditText = findViewById(R.id.birthTimeEditText);
        birthPlaceEditText = findViewById(R.id.birthPlaceEditText);
        emailEditText = findViewById(R.id.emailEditText);

        sendButton = findViewById(R.id.sendButton);

        // Listeners are attached only after every view above is bound, since each one dereferences
        // those fields.
        actionMethods();
    }

    private void actionMethods() {

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert();
            }
        });

        // The picker opens on gaining focus, not on click, so tapping a field that already has
        // focus does not reopen it.
        birthdayEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The first showDialog for an id calls onCreateDialog and the activity keeps
                    // that dialog, so later calls reuse the same picker.
                    showDialog(DATE_DIALOG_ID);
                }
            }
        });

        birthTimeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDialog(TIME_DIALOG_ID);
                }
            }
        });
    }

    /**
     * Nothing is passed on until YES is chosen; NO only dismisses and leaves the typed fields
     * unchanged.
     */
    private void alert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HoroscopeCheckActivity.this);
        alertDialog.setTitle(R.string.dialog_horoscope_title);
        alertDialog.setMessage(R.string.dialog_horoscope_msg);
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // For fields N, 3/1/1990, 07:05, P and E the result is " N,3/1/1990,07:05,P,E",
                // leading space included; empty fields still keep their commas, so there are
                // always five positions.
                String text = " " + personNameEditText.getText().toString() + ",";
                text += birthdayEditText.getText().toString() + ",";
                text += birthTimeEditText.getText().toString() + ",";
                text += birthPlaceEditText.getText().toString() + ",";
                text += emailEditText.getText().toString();
                dialog.dismiss();
                // A new ApiSMSSender is built on each YES, given this activity and
                // Common.operators; the horoscope_sms_msg string is the first argument and the
                // joined fields the second.
                new ApiSMSSender(HoroscopeCheckActivity.this, Common.operators).smsNotify(getString(R.string.horoscope_sms_msg), text);
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        // The date picker starts at year 1990, month index 1, day 1; DatePickerDialog months are
        // zero-based, which is also why onDateSet adds one.
        if (id == DATE_DIALOG_ID)
            return new DatePickerDialog(this, dateListener, 1990, 1, 1);
        else if (id == TIME_DIALOG_ID)
            return new TimePickerDialog(this, timeListener, 0, 0, true);
        else
            return null;
    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int date) {

            // Day and month are not zero-padded: day 3, month index 0, year 1990 gives "3/1/1990".
            birthdayEditText.setText(date + "/" + (month + 1) + "/" + year);
        }
    };

    private TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfday, int minute) {

            // Both parts are padded to two digits in 24-hour form, so hour 7 and minute 5 give
            // "07:05".
            birthTimeEditText.setText(String.format("%02d", hourOfday) + ":" + String.format("%02d", minute));
        }
    };

}
