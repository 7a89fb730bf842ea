/*
 * Presents twelve image tiles, each opening its own reading activity from the lagnapalapala
 * package with an explicit intent that carries no extras. onCreate binds every tile and attaches
 * its listener in one pass, so the screen has no state beyond the view references. The only other
 * behaviour is an options menu inflated from R.menu.backmenu whose close item finishes this
 * screen. Because this activity is not finished when a tile opens, Back from a reading returns
 * here.
 */
package com.welvirix.palapalasinhalen;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvirix.palapalasinhalen.lagnapalapala.LagnaeightActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnaelevenActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnafiveActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnafourActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnanineActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnaoneActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnasevenActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnasixActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnatenActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnathreeActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnatwelveActivity;
import com.welvirix.palapalasinhalen.lagnapalapala.LagnatwoActivity;

public class LagnaNewactivity extends AppCompatActivity{

    /**
     * Tiles 1 to 12 from the layout; each field is used only to attach its click listener in
     * onCreate.
     */
    private ImageView lagna1;
    private ImageView lagna2;
    private ImageView lagna3;
    private ImageView lagna4;
    private ImageView lagna5;
    private ImageView lagna6;
    private ImageView lagna7;
    private ImageView lagna8;
    private ImageView lagna9;
    private ImageView lagna10;
    private ImageView lagna11;
    private ImageView lagna12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lagna_newactivity);
        // Uses title_lagna_palapala, the same header drawable that LagnaMenuActivity decodes, as
        // the action bar background.
        getSupportActionBar().setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.title_lagna_palapala)));

        // Every lookup must succeed before the setOnClickListener calls below, since each call
        // dereferences its field; a missing id in the layout would leave that field null.
        lagna1= findViewById(R.id.lagna1);
        lagna2 = findViewById(R.id.lagna2);
        lagna3= findViewById(R.id.lagna3);
        lagna4 = findViewById(R.id.lagna4);
        lagna5= findViewById(R.id.lagna5);
        lagna6 = findViewById(R.id.lagna6);
        lagna7= findViewById(R.id.lagna7);
        lagna8 = findViewById(R.id.lagna8);
        lagna9= findViewById(R.id.lagna9);
        lagna10 = findViewById(R.id.lagna10);
        lagna11= findViewById(R.id.lagna11);
        lagna12 = findViewById(R.id.lagna12);

        // Tile 1 opens LagnaoneActivity; the target is chosen only by class, with no extras, so
        // each target must decide its content by itself.
        lagna1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnaoneActivity.class));
            }
        });

        // Tiles 2 to 12 repeat the same pattern and differ only in the target class; the digit in
        // each field name matches the number word in its activity name.
        lagna2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnatwoActivity.class));
            }
        });

        lagna3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnathreeActivity.class));
            }
        });

        // Each tile gets its own anonymous listener rather than one shared listener keyed on view
        // id, so adding or removing a tile means changing both its lookup and its listener block.
        lagna4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnafourActivity.class));
            }
        });

        lagna5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnafiveActivity.class));
            }
        });

        lagna6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnasixActivity.class));
            }
        });

        // LagnaNewactivity.this is the context for every intent, so each reading is launched into
        // this activity's task above it.
        lagna7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnasevenActivity.class));
            }
        });

        lagna8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnaeightActivity.class));
            }
        });

        lagna9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnanineActivity.class));
            }
        });

        // Tile 10 maps to LagnatenActivity; a wrong class here would open another reading with no
        // error, since nothing checks the pairing.
        lagna10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnatenActivity.class));
            }
        });


        lagna11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnaelevenActivity.class));
            }
        });

        // The last tile, 12, opens LagnatwelveActivity; after this block every tile has a
        // listener, with none left unbound.
        lagna12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(LagnaNewactivity.this, LagnatwelveActivity.class));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.backmenu into the options menu; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.backmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The close item only finishes this activity; any other item, the up button included,
            // falls through to the default handling.
            case R.id.action_close:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
