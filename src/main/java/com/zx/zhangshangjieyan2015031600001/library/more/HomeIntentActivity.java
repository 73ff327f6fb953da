package com.zx.zhangshangjieyan2015031600001.library.more;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * The launcher: hosts the fragment whose class name is in the "className" extra, or the more
 * screen when there is none.
 */
public class HomeIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra("className");
            Fragment fragment = className == null ? new MoreFragment() : Fragment.instantiate(this, className);
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
