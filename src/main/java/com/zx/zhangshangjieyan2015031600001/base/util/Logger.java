/*
 * Writes a debug message to Logcat under the fixed tag zhangshangjieyan.
 */
package com.zx.zhangshangjieyan2015031600001.base.util;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("zhangshangjieyan", message);
    }
}
