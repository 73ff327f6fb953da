package com.zx.zhangshangjieyan2015031600001.library.vote;

import android.app.Fragment;

/** A module that is a Fragment, to try the path through HomeIntentActivity. */
public class a extends Fragment {
}
