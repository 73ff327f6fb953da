/*
 * Drives the more screen the way a user would, starting HomeIntentActivity without a className so
 * that it hosts that screen, then clicking views and following the intents it fires through
 * Robolectric's shadows. A screen opened for a result is built from the intent the more screen
 * sent and then finished. returnResult hands its result back, and the text of the message screen
 * that follows is read to check what the user would see.
 */
package com.zx.zhangshangjieyan2015031600001.library.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.CaptureActivity;
import com.zx.zhangshangjieyan2015031600001.R;
import com.zx.zhangshangjieyan2015031600001.application.AppState;
import com.zx.zhangshangjieyan2015031600001.application.ModuleConfig;
import com.zx.zhangshangjieyan2015031600001.base.common.ProgressWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The more screen's jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible before
        // returning it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The cast requires id to name a TextView, and any other view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view that a screen built in code has set as its content. */
    private static View content(Activity activity) {
        // setContentView places that single view as child 0 of the android.R.id.content frame.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps an entry; returns the class name of the screen it opens, or null. */
    private static String tap(Activity home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity removes what it returns, so each tap sees only the intents fired
        // by its own click.
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Taps a shortcut that opens a screen for a result; returns the intent it started. */
    private static Intent request(Activity home, int id, int requestCode) {
        home.findViewById(id).performClick();
        // Checks the request code the shortcut used; the intent returned below is later used both
        // to build the opened screen and to match its result.
        assertEquals(requestCode, shadowOf(home).getNextStartedActivityForResult().requestCode);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Hands a finished screen's result back to the more screen; returns the message it shows, or null. */
    private static String returnResult(Activity home, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        // receiveResult routes the finished screen's result code and data to the home activity's
        // onActivityResult for that request.
        shadowOf(home).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Null means the result started no screen, as after a cancelled scan.
        Intent shown = shadowOf(home).getNextStartedActivity();
        return shown == null ? null : ((TextView) content(start(MoreMessageShowActivity.class, shown))).getText().toString();
    }

    @Test
    public void screenShowsTitleVersionShortcutsAndItems() throws Exception {
        Activity home = start(HomeIntentActivity.class, null);
        // Taken from the package manager, so the expected label follows whatever versionName the
        // build sets.
        String versionName = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        // The title is 更多 ("More"), the version label reads 当前版本 ("Current version") and the
        // entries are 扫一扫 ("Scan"), 检查更新 ("Check for updates") and 常见问题 ("FAQ").
        assertEquals("更多", text(home, R.id.title));
        assertEquals("当前版本：" + versionName, text(home, R.id.more_version));
        // Without ShadowBackKey the back button is expected to be hidden; the back-key test below
        // shows the other case.
        assertEquals(View.GONE, home.findViewById(R.id.back).getVisibility());
        assertEquals("扫一扫", ((TextView) ((ViewGroup) home.findViewById(R.id.more_scan_relativelayout)).getChildAt(0)).getText());
        assertEquals("检查更新", text(home, R.id.textView_1));
        assertEquals("常见问题", text(home, R.id.textView_4));
    }

    @Test
    public void enabledModulesTakeTheNextSlotsAndOpenTheirTargets() {
        Activity home = start(HomeIntentActivity.class, null);
        // the shipped settings: contact us and agent join, each with its icon
        assertEquals("联系我们", text(home, R.id.textView_2));
        // getCompoundDrawables returns the left, top, right and bottom drawables, so index 1
        // checks for an icon above the agent join label.
        assertNotNull(((TextView) home.findViewById(R.id.textView_3)).getCompoundDrawables()[1]);
        // With the shipped settings, textView_5 has nothing to show and is expected GONE.
        assertEquals(View.GONE, home.findViewById(R.id.textView_5).getVisibility());

        // help, news (whose class is absent, so skipped) and vote (a Fragment in the tests)
        AppState.getInstance().moduleConfig = new Gson().fromJson(
                "{'module_help':true,'module_news':true,'module_vote':true}", ModuleConfig.class);
        // A fresh more screen is started so that it picks up the replaced flags; Robolectric
        // creates a new application for each test, so the change stays within this test.
        home = start(HomeIntentActivity.class, null);
        assertEquals("帮助", text(home, R.id.textView_2));
        assertEquals("投票", text(home, R.id.textView_3));
        assertEquals("常见问题", text(home, R.id.textView_4));
        assertEquals(HelpActivity.class.getName(), tap(home, R.id.textView_2));
        home.findViewById(R.id.textView_3).performClick();
        // The intent is replayed into HomeIntentActivity, and the assertion holds only if it
        // carries a className extra naming the fragment to host.
        Activity host = start(HomeIntentActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(host.getFragmentManager().findFragmentById(android.R.id.content)
                instanceof com.zx.zhangshangjieyan2015031600001.library.vote.a);
    }

    /** A device with a back key. */
    @Implements(KeyCharacterMap.class)
    public static class ShadowBackKey {
        /**
         * Robolectric routes KeyCharacterMap.deviceHasKey here in tests that list this shadow, and
         * it answers true only for the back key that DeviceChecker.hasBackButton asks about.
         */
        @Implementation
        protected static boolean deviceHasKey(int keyCode) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }

    @Test
    @Config(shadows = ShadowBackKey.class)
    public void backButtonCallsOnBackPressedWhereTheDeviceHasABackKey() {
        Activity home = start(HomeIntentActivity.class, null);
        View back = home.findViewById(R.id.back);
        // With a back key reported, the back button shows, and clicking it runs onBackPressed,
        // which finishes this only activity.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void scannedCodesShowOnTheMessageScreen() {
        Activity home = start(HomeIntentActivity.class, null);
        // A numeric code and a URL are each expected to come back on the message screen as the
        // same text, unchanged.
        for (String code : new String[] {"6901234567892", "http://example.com/item/7"}) {
            Intent request = request(home, R.id.more_scan_relativelayout, 100);
            // The scanner's content holds the code's text at child 0 and, at child 1, a view whose
            // click finishes the scanner with that text as its result.
            ViewGroup scanner = (ViewGroup) content(start(CaptureActivity.class, request));
            ((TextView) scanner.getChildAt(0)).setText(code);
            scanner.getChildAt(1).performClick();
            assertEquals(code, returnResult(home, request, (Activity) scanner.getContext()));
        }
        Intent request = request(home, R.id.more_scan_relativelayout, 100);
        Activity scanner = start(CaptureActivity.class, request);
        // Leaving with back finishes the scanner without a result, and the more screen is then
        // expected to show nothing.
        scanner.onBackPressed();
        assertNull(returnResult(home, request, scanner));
    }

    @Test
    public void aShakeComesBackWithItsMessage() {
        Activity home = start(HomeIntentActivity.class, null);
        Intent request = request(home, R.id.more_shake_relativelayout, 0);
        SensorManager sensorManager = (SensorManager) home.getSystemService(Activity.SENSOR_SERVICE);
        // The accelerometer is added before the shake screen is built, so the getDefaultSensor
        // call in its onResume finds it and registers.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        ActivityController<MoreShakeActivity> shake = Robolectric.buildActivity(MoreShakeActivity.class, request).setup();

        // A magnitude of about 10.6 stays under gravity plus the threshold, so the screen keeps
        // running; the next reading's magnitude of 25 goes past it.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3, 2, 10}).build());
        assertFalse(shake.get().isFinishing());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {20, 12, 9}).build());
        assertEquals("摇一摇成功，你摇到了一条消息", returnResult(home, request, shake.get()));
        // Pausing must remove the listener, so no more readings reach a screen that is out of
        // view.
        shake.pause();
        assertFalse(shadowOf(sensorManager).hasListener(shake.get()));
    }

    @Test
    public void nearbyOpensItsScreen() {
        assertEquals(MoreNearbyActivity.class.getName(), tap(start(HomeIntentActivity.class, null), R.id.more_nearby_relativelayout));
        // 附近 ("Nearby") comes from the manifest label, which the activity shows as its title.
        assertEquals("附近", start(MoreNearbyActivity.class, null).getTitle());
    }

    @Test
    public void searchOpensItsScreen() {
        assertEquals(MoreSearchActivity.class.getName(), tap(start(HomeIntentActivity.class, null), R.id.more_search_relativelayout));
    }

    @Test
    public void contactUsOpensItsScreen() {
        // Under the shipped settings, contact us holds the first module slot, textView_2.
        assertEquals(MoreContactUsActivity.class.getName(), tap(start(HomeIntentActivity.class, null), R.id.textView_2));
    }

    @Test
    public void agentJoinOpensItsScreenWithTheTransition() {
        Activity home = start(HomeIntentActivity.class, null);
        assertEquals(MoreAgentActivity.class.getName(), tap(home, R.id.textView_3));
        // The enter animation set by ActivityTransition.apply is recorded on the home activity
        // right after the start.
        assertEquals(android.R.anim.slide_in_left, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void faqOpensTheSubsitesFaqPage() {
        Activity home = start(HomeIntentActivity.class, null);
        home.findViewById(R.id.textView_4).performClick();
        // Starting the recorded intent builds the page, whose child 0 is the progress bar and
        // child 1 the WebView.
        ViewGroup page = (ViewGroup) content(start(ProgressWebViewActivity.class, shadowOf(home).getNextStartedActivity()));
        WebView webView = (WebView) page.getChildAt(1);
        // The expected address ends with the subsite code that AppState loaded from settings.json.
        assertEquals("http://app.vendor.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode="
                + AppState.getInstance().subsiteCode, shadowOf(webView).getLastLoadedUrl());
        // Reporting progress 100 directly through the chrome client is enough to hide the bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, page.getChildAt(0).getVisibility());
    }
}
