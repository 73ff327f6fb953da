package com.zx.zhangshangjieyan2015031600001.base.util;

import android.app.Activity;

public class ActivityTransition {
    /** Animates the switch to the activity just started. */
    public static void apply(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}
