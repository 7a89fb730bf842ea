package com.welvirix.palapalasinhalen;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows bundled pages one below the other in a scrolling column. The pages are the "resIds"
 * drawables, unless a subclass names its own.
 */
public class ViewContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        for (int resId : getResIds()) {
            ImageView page = new ImageView(this);
            page.setAdjustViewBounds(true);
            page.setImageResource(resId);
            pages.addView(page);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);
    }

    protected int[] getResIds() {
        return getIntent().getIntArrayExtra("resIds");
    }
}
