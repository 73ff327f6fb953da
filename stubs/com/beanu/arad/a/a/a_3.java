/*
 * Stand-in for the version helper of an outside library that can't be had here; its obfuscated
 * name stays. c() gives the running app's versionName.
 */
package com.beanu.arad.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zx.zhangshangjieyan2015031600001.application.AppState;

public class a_3 {
    public static String c() {
        Context context = AppState.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
