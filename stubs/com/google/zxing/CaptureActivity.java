/*
 * Stand-in for the barcode scanner of an outside library: its camera is a device that isn't here.
 * The text field takes what the camera would have read; the button returns it with RESULT_OK under
 * the extra "result". Back cancels.
 */
package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText codeInput = new EditText(this);
        codeInput.setHint("扫到的内容");
        Button doneButton = new Button(this);
        doneButton.setText("确定");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", codeInput.getText().toString()));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(codeInput);
        layout.addView(doneButton);
        setContentView(layout);
    }
}
