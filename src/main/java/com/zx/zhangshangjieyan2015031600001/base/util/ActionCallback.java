package com.zx.zhangshangjieyan2015031600001.base.util;

/** Receives the outcome of a background action, such as an update check. */
public interface ActionCallback {
    void onActionSelected(int action);

    void showMessage(String message);
}
