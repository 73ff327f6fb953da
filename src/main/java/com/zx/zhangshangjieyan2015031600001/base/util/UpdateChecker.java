/*
 * Each check does one network read on a new thread and hands the outcome back through an
 * ActionCallback on the main thread. The fetched VersionInfo is stored for getVersionInfo before
 * the callback runs, so the callback can read it.
 */
package com.zx.zhangshangjieyan2015031600001.base.util;

import android.os.Handler;
import android.os.Looper;

import com.beanu.arad.a.a.a_3;
import com.google.gson.Gson;
import com.zx.zhangshangjieyan2015031600001.application.AppState;
import com.zx.zhangshangjieyan2015031600001.entity.VersionInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Fetches the latest version's info from the update server on a background thread. Back on the main
 * thread it calls onActionSelected(0) when that version differs from the installed one, and
 * showMessage otherwise or on failure.
 */
public class UpdateChecker {
    private final ActionCallback callback;
    /**
     * Bound to the main looper, so posted results reach the callback on the UI thread whichever
     * thread called check.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VersionInfo versionInfo;

    public UpdateChecker(ActionCallback callback) {
        this.callback = callback;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void check() {
        // Read on the calling thread when check starts, so a later change to updateUrl only
        // affects the next check.
        final String updateUrl = AppState.getInstance().updateUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Reader reader = new InputStreamReader(new URL(updateUrl).openStream(), "UTF-8")) {
                    final VersionInfo latest = new Gson().fromJson(reader, VersionInfo.class);
                    // Only inequality is tested, so any versionName that differs from the string
                    // a_3.c() returns counts as newer, whichever is higher; a null versionName
                    // throws here and ends in the catch.
                    final boolean newer = !latest.versionName.equals(a_3.c());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            versionInfo = latest;
                            if (newer) {
                                callback.onActionSelected(0);
                            } else {
                                callback.showMessage("已是最新版本");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Every failure ends here, including an unreachable server, a body Gson can't
                    // parse and an empty body that leaves latest null.
                    Logger.log("Update check failed: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.showMessage("检查更新失败，请稍后再试");
                        }
                    });
                }
            }
        }).start();
    }
}
