package com.welvirix.palapalasinhalen;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Shows the prediction of the "lagnaNo" sign (grid position 0 to 11), fetched from the predictions
 * service at predictions_url followed by that number.
 */
public class LagnaPalapalaActivity extends AppCompatActivity {

    private TextView predictionTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        predictionTextView = new TextView(this);
        predictionTextView.setPadding(32, 32, 32, 32);
        predictionTextView.setText(R.string.prediction_loading);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(predictionTextView);
        setContentView(scrollView);

        final String url = getString(R.string.predictions_url) + getIntent().getIntExtra("lagnaNo", 0);
        // The request runs off the main thread. A failed fetch shows a message in place of the
        // prediction.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String prediction;
                try (InputStream in = new URL(url).openStream()) {
                    prediction = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                } catch (IOException | RuntimeException e) {
                    prediction = getString(R.string.prediction_failed);
                }
                final String text = prediction;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        predictionTextView.setText(text);
                    }
                });
            }
        }).start();
    }
}
