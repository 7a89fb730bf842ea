package com.welvirix.palapalasinhalen.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.welvirix.palapalasinhalen.R;
import com.welvirix.smsnotifier.MessageOperator;

import java.util.Arrays;
import java.util.List;

/**
 * Values shared by the screens: the two LagnaMenuActivity types, the bundled pages of each lagna
 * in grid order (Mesha first) and the operators the horoscope request is sent through.
 */
public class Common {

    public static final String CONST_OFFLINE = "offline";
    public static final String CONST_ONLINE = "online";

    public static final int[][] wasareLagnaPalapala = {
            {R.drawable.page_mesha},
            {R.drawable.page_vrishabha},
            {R.drawable.page_mithuna},
            {R.drawable.page_kataka},
            {R.drawable.page_simha},
            {R.drawable.page_kanya},
            {R.drawable.page_thula},
            {R.drawable.page_vrischika},
            {R.drawable.page_dhanu},
            {R.drawable.page_makara},
            {R.drawable.page_kumbha},
            {R.drawable.page_meena}
    };

    /**
     * Sri Lankan operators by MCC+MNC. The service number and keyword are placeholders to be set
     * to the horoscope service's own.
     */
    public static final List<MessageOperator> operators = Arrays.asList(
            new MessageOperator("41301", "77100", "HORO", null),
            new MessageOperator("41302", "77100", "HORO", null),
            new MessageOperator("41303", "77100", "HORO", null),
            new MessageOperator("41305", "77100", "HORO", null),
            new MessageOperator("41308", "77100", "HORO", null)
    );

    public static void dataEnabled(Context context, boolean enabled) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.setDataEnabled(enabled);
    }
}
