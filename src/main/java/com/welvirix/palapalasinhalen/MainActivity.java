/*
 * Opens the app's screens from its start menu: each of the four buttons starts one activity when
 * clicked. The offline and online buttons both go through openLagnaMenu and differ only in the
 * "type" extra they pass. The tiles and horoscope buttons start their screens with no extras.
 */
package com.welvirix.palapalasinhalen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welvirix.palapalasinhalen.common.Common;

/**
 * The launcher menu: one button for each screen of the app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.offlineButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLagnaMenu(Common.CONST_OFFLINE);
            }
        });
        findViewById(R.id.onlineButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLagnaMenu(Common.CONST_ONLINE);
            }
        });
        findViewById(R.id.lagnaTilesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LagnaNewactivity.class));
            }
        });
        findViewById(R.id.horoscopeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HoroscopeCheckActivity.class));
            }
        });
    }

    /**
     * Both menu buttons open the same LagnaMenuActivity. Only this "type" extra, CONST_OFFLINE or
     * CONST_ONLINE, tells it whether a cell opens bundled pages or fetches a prediction.
     */
    private void openLagnaMenu(String type) {
        Intent i = new Intent(MainActivity.this, LagnaMenuActivity.class);
        i.putExtra("type", type);
        startActivity(i);
    }
}
