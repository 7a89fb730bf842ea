/*
 * Feeds a grid with one ImageView per lagna symbol. getCount, getItem and getView all index the
 * same fixed symbols array, so a cell's position is also the lagna's index.
 */
package com.welvirix.palapalasinhalen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvirix.palapalasinhalen.R;

/**
 * The 12 lagna symbols in grid order, Mesha first. The position of a cell is the lagna's index.
 */
public class SymbolListAdapter extends BaseAdapter {

    /**
     * Twelve drawable ids. Their order sets each cell's position, so reordering them changes which
     * lagna a tapped position stands for.
     */
    private static final int[] symbols = {
            R.drawable.symbol_mesha, R.drawable.symbol_vrishabha, R.drawable.symbol_mithuna,
            R.drawable.symbol_kataka, R.drawable.symbol_simha, R.drawable.symbol_kanya,
            R.drawable.symbol_thula, R.drawable.symbol_vrischika, R.drawable.symbol_dhanu,
            R.drawable.symbol_makara, R.drawable.symbol_kumbha, R.drawable.symbol_meena
    };

    private final Context context;

    public SymbolListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return symbols.length;
    }

    @Override
    public Object getItem(int position) {
        return symbols[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when the grid supplies one. The cast holds because this adapter
        // only returns ImageViews.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(symbols[position]);
        return imageView;
    }
}
