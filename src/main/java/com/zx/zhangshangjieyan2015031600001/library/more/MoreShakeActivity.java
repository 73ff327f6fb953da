/*
 * Shows a hint and receives accelerometer readings between onResume and onPause. The first reading
 * whose magnitude exceeds gravity by more than the threshold sets RESULT_OK with the message and
 * finishes the activity.
 */
package com.zx.zhangshangjieyan2015031600001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** Listens to the accelerometer while resumed; a shake finishes it with a message under "result". */
public class MoreShakeActivity extends Activity implements SensorEventListener {
    /** How far the acceleration must go past gravity, in m/s², to count as a shake. */
    private static final double SHAKE_THRESHOLD = 12;

    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        TextView hintText = new TextView(this);
        hintText.setGravity(Gravity.CENTER);
        hintText.setText("摇一摇手机");
        setContentView(hintText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the sensor off whenever the screen
        // is not in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] to values[2] hold the x, y and z accelerations in m/s², including gravity, so
        // a device lying still reads about 9.81.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // For example, the readings 3, 2 and 10 give about 10.63, only 0.82 over gravity, so
        // nothing happens; the readings 20, 12 and 9 give 25, about 15.2 over, which counts as a
        // shake.
        if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD) {
            setResult(RESULT_OK, new Intent().putExtra("result", "摇一摇成功，你摇到了一条消息"));
            finish();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
