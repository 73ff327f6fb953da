package com.zx.zhangshangjieyan2015031600001.base.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zx.zhangshangjieyan2015031600001.R;

/**
 * A screen with a title bar: its layout holds the title (R.id.title) and the back button (R.id.back),
 * which shows only where setupBackButton returns true.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract String getTitle();

    protected abstract boolean setupBackButton(ImageButton backButton);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        ImageButton backButton = (ImageButton) view.findViewById(R.id.back);
        backButton.setVisibility(setupBackButton(backButton) ? View.VISIBLE : View.GONE);
    }
}
