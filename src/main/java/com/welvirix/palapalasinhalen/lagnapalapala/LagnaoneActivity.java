/*
 * Shows, through ViewContentActivity, the pages at index 0 of Common.wasareLagnaPalapala, the
 * Mesha page, instead of the intent's resIds.
 */
package com.welvirix.palapalasinhalen.lagnapalapala;

import com.welvirix.palapalasinhalen.ViewContentActivity;
import com.welvirix.palapalasinhalen.common.Common;

public class LagnaoneActivity extends ViewContentActivity {

    @Override
    protected int[] getResIds() {
        return Common.wasareLagnaPalapala[0];
    }
}
