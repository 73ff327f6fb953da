package com.zx.zhangshangjieyan2015031600001.library.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the message that a scan or a shake brought back, under the extra "result". */
public class MoreMessageShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView messageText = new TextView(this);
        messageText.setTextSize(18);
        messageText.setPadding(32, 32, 32, 32);
        messageText.setText(getIntent().getStringExtra("result"));
        setContentView(messageText);
    }
}
