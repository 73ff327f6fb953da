package com.zx.zhangshangjieyan2015031600001.base.util;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public class DeviceChecker {
    /** Whether the device has a back key. */
    public static boolean hasBackButton() {
        return KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }
}
