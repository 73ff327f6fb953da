package com.zx.zhangshangjieyan2015031600001.library.more;

import android.app.Activity;

/** Its title, the entry's label, comes from the manifest. */
public class MoreNearbyActivity extends Activity {
}
