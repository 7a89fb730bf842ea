/*
 * Shows, through ViewContentActivity, the pages at index 7 of Common.wasareLagnaPalapala, the
 * Vrischika page, instead of the intent's resIds.
 */
package com.welvirix.palapalasinhalen.lagnapalapala;

import com.welvirix.palapalasinhalen.ViewContentActivity;
import com.welvirix.palapalasinhalen.common.Common;

public class LagnaeightActivity extends ViewContentActivity {

    @Override
    protected int[] getResIds() {
        return Common.wasareLagnaPalapala[7];
    }
}
