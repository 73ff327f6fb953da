/*
 * Serves a chosen JSON body from a JDK HttpServer on this machine, points the app's updateUrl at
 * it and clicks 检查更新 ("Check for updates") on a real more screen. UpdateChecker reads on its own
 * thread and posts back, so check waits for that post to land on the main looper and then runs it.
 * Each test then reads the dialog or toast that resulted.
 */
package com.zx.zhangshangjieyan2015031600001.library.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zx.zhangshangjieyan2015031600001.R;
import com.zx.zhangshangjieyan2015031600001.application.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The update check against a small update server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    /**
     * Read on the server's thread for every request, so each test sets it before calling check.
     */
    private String published;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.json", exchange -> {
            byte[] body = published.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent so the client reads just the body; a length of 0 would mean
            // chunked encoding, but published is never empty here.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The shared AppState is changed after onCreate has read settings.json, so the checks use
        // only this address.
        AppState.getInstance().updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/version.json";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String version(String versionName) {
        return "{\"versionName\":\"" + versionName + "\",\"description\":\"修复了若干问题\",\"downloadUrl\":\"http://127.0.0.1/app.apk\"}";
    }

    /** Taps 检查更新 on a new more screen, with the controller paused first where asked. */
    private static Activity check(boolean pauseFirst) throws InterruptedException {
        ActivityController<HomeIntentActivity> controller = Robolectric.buildActivity(HomeIntentActivity.class).setup();
        if (pauseFirst) {
            // Pausing before the click lets a test check that an answer arriving while the screen
            // is paused shows nothing.
            controller.pause();
        }
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Idling first runs any start-up work still queued, so the loop below waits only for the
        // checker's post.
        mainLooper.idle();
        controller.get().findViewById(R.id.textView_1).performClick();
        // Polls at most 250 times 20 ms, which is 5 seconds, and stops as soon as the background
        // thread has posted to the main looper.
        for (int i = 0; i < 250 && mainLooper.isIdle(); i++) {
            Thread.sleep(20);
        }
        mainLooper.idle();
        return controller.get();
    }

    @Test
    public void aNewerVersionShowsTheDialog() throws Exception {
        published = version("9.9.9");
        Activity home = check(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 9.9.9", shadowOf(dialog).getTitle());
        assertEquals("修复了若干问题", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog handles the click through a posted message, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Uri.parse("http://127.0.0.1/app.apk"), download.getData());
    }

    @Test
    public void theInstalledVersionShowsItIsTheLatest() throws Exception {
        // Publishing the same string the checker compares against makes the names equal, so only
        // the toast 已是最新版本 ("Already the latest version") appears.
        published = version(com.beanu.arad.a.a.a_3.c());
        check(false);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUnreadableAnswerOrNoServerShowsTheFailure() throws Exception {
        // HTML is not JSON, so Gson throws and the toast 检查更新失败，请稍后再试 ("Update check failed, try
        // again later") appears.
        published = "<html>busy</html>";
        check(false);
        assertEquals("检查更新失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts lets the next assertion see only the toast from the stopped-server
        // check.
        ShadowToast.reset();
        // With the server stopped the connection fails, which takes the same failure path.
        server.stop(0);
        check(false);
        assertEquals("检查更新失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAfterThePauseShowsNothing() throws Exception {
        published = version("9.9.9");
        check(true);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
