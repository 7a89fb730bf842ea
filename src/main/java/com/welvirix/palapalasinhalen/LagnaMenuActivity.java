/*
 * Shows a grid of symbols from SymbolListAdapter and, on a tap, opens the reading for the tapped
 * position either from bundled content or from an online screen. The mode comes from the "type"
 * extra of the launching intent, compared with Common.CONST_OFFLINE and Common.CONST_ONLINE.
 * Offline taps pass Common.wasareLagnaPalapala[position] to ViewContentActivity; online taps first
 * check for an active connection and pass the position as "lagnaNo" to LagnaPalapalaActivity.
 */
package com.welvirix.palapalasinhalen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvirix.palapalasinhalen.adapter.SymbolListAdapter;
import com.welvirix.palapalasinhalen.common.Common;

public class LagnaMenuActivity extends AppCompatActivity {

    private GridView lagnaGridView;
    /**
     * Mode read once in onCreate; a value matching neither constant makes grid taps do nothing.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lagna_menu);

        getSupportActionBar().setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.title_lagna_palapala)));
        lagnaGridView = findViewById(R.id.lagnaGridView);
        lagnaGridView.setAdapter(new SymbolListAdapter(this));

        // The launching intent must carry extras holding a "type" string; getExtras returns null
        // when an intent has no extras at all.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");

        actionMethods();
    }

    private void actionMethods() {
        lagnaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is the only thing passed on, so it must line up with both the
                // offline array and the online lagna numbering.
                if(Common.CONST_OFFLINE.equals(type))
                    getOfflineResults(position);
                else if(Common.CONST_ONLINE.equals(type))
                    getResults(position);
            }
        });
    }

    /**
     * Connected means an active network that reports isConnected; getActiveNetworkInfo returns
     * null when no network is active, hence the null test first.
     */
    public void getResults(final int position) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            Intent i = new Intent(getApplicationContext(), LagnaPalapalaActivity.class);
            i.putExtra("lagnaNo", position);
            startActivity(i);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.dialog_data_title);
            alertDialog.setMessage(R.string.dialog_data_message);
            // Not cancelable, so the dialog closes only through its buttons; the deny button has a
            // null listener and just dismisses.
            alertDialog.setCancelable(false);
            alertDialog.setNegativeButton(R.string.dialog_button_deny, null);
            alertDialog.setPositiveButton(R.string.dialog_button_allow, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Common.dataEnabled is given the application context and true before the
                    // delayed start is scheduled.
                    Common.dataEnabled(getApplicationContext(), true);

                    // The reading screen opens 6000 ms later whether or not a connection exists by
                    // then; this Handler is made on the UI thread, so run executes there.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent i = new Intent(getApplicationContext(), LagnaPalapalaActivity.class);
                            i.putExtra("lagnaNo", position);
                            startActivity(i);
                        }
                    }, 6000);
                }
            });
            alertDialog.create().show();
        }
    }

    public void getOfflineResults(int position) {
        Intent i = new Intent(getApplicationContext(), ViewContentActivity.class);
        // position must be a valid index into Common.wasareLagnaPalapala, so that array has to
        // cover every cell the adapter shows.
        i.putExtra("resIds", Common.wasareLagnaPalapala[position]);
        startActivity(i);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the action bar's up button; it closes this screen and returns
            // to the caller.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so no entries of its own appear in the options
        // menu.
        return true;
    }
}
