/*
 * Builds the "more" screen. onCreateView inflates the layout and wires the fixed entries (scan,
 * shake, nearby, search, update check, contact, agent join, FAQ) to one shared click listener. It
 * then fills a pool of 43 label slots in order, one for each module that AppState's module
 * configuration enables. A filled slot opens its target directly when it is an Activity, otherwise
 * through HomeIntentActivity by class name. Scan and shake are started for a result, and a
 * successful result is forwarded to MoreMessageShowActivity. The update entry creates an
 * UpdateChecker with this fragment as its ActionCallback; onActionSelected and showMessage act
 * only while the fragment is resumed.
 */
package com.zx.zhangshangjieyan2015031600001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.zx.zhangshangjieyan2015031600001.R;
import com.zx.zhangshangjieyan2015031600001.application.AppState;
import com.zx.zhangshangjieyan2015031600001.base.common.ProgressWebViewActivity;
import com.zx.zhangshangjieyan2015031600001.base.core.BaseFragment;
import com.zx.zhangshangjieyan2015031600001.base.support.update.UpdateDialog;
import com.zx.zhangshangjieyan2015031600001.base.util.ActionCallback;
import com.zx.zhangshangjieyan2015031600001.base.util.ActivityTransition;
import com.zx.zhangshangjieyan2015031600001.base.util.DeviceChecker;
import com.zx.zhangshangjieyan2015031600001.base.util.Logger;
import com.zx.zhangshangjieyan2015031600001.base.util.ToastUtil;
import com.zx.zhangshangjieyan2015031600001.base.util.UpdateChecker;
import com.zx.zhangshangjieyan2015031600001.entity.VersionInfo;

/**
 * Implements ActionCallback so an UpdateChecker built with this fragment can report back through
 * onActionSelected and showMessage.
 */
public class MoreFragment extends BaseFragment implements ActionCallback {
    /**
     * The four row layouts for scan, shake, nearby and search; each is routed through
     * itemClickListener.
     */
    private RelativeLayout scanLayout, shakeLayout, nearbyLayout, searchLayout;
    /**
     * Fixed text entries. updateItem keeps the shared listener for its whole life. contactUsItem,
     * agentJoinItem and faqItem also serve as the first three module slots, so addNavItem may
     * replace their listeners.
     */
    private TextView updateItem, contactUsItem, agentJoinItem, faqItem, versionText;
    /**
     * Label views bound to textView_5 through textView_44, forty in all; together with the three
     * entries above they make up the 43 module slots.
     */
    private TextView navLabel5, navLabel6, navLabel7, navLabel8, navLabel9, navLabel10, navLabel11, navLabel12, navLabel13, navLabel14, navLabel15, navLabel16, navLabel17, navLabel18, navLabel19, navLabel20, navLabel21, navLabel22, navLabel23, navLabel24, navLabel25, navLabel26, navLabel27, navLabel28, navLabel29, navLabel30, navLabel31, navLabel32, navLabel33, navLabel34, navLabel35, navLabel36, navLabel37, navLabel38, navLabel39, navLabel40, navLabel41, navLabel42, navLabel43, navLabel44;
    /**
     * Slot pool in fill order: index 0 to 2 are contactUsItem, agentJoinItem and faqItem, and
     * index 3 to 42 are navLabel5 to navLabel44. Its size matches the 43 views assigned in
     * onCreateView.
     */
    private TextView[] navLabels = new TextView[43];
    /**
     * Index of the last filled slot in navLabels; -1 means no slot is used yet. addNavItem
     * increments it before writing.
     */
    private int navIndex = -1;

    /**
     * Set only when the update entry is tapped. Until then onActionSelected has no version info to
     * show and skips the dialog.
     */
    private UpdateChecker updateChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset so that a recreated view starts filling from slot 0 again, not after the slots of
        // the previous view.
        navIndex = -1;
        View view = inflater.inflate(R.layout.more_fragment, container, false);

        scanLayout = (RelativeLayout) view.findViewById(R.id.more_scan_relativelayout);// 扫一扫
        shakeLayout = (RelativeLayout) view.findViewById(R.id.more_shake_relativelayout);// 摇一摇
        nearbyLayout = (RelativeLayout) view.findViewById(R.id.more_nearby_relativelayout);// 附近
        searchLayout = (RelativeLayout) view.findViewById(R.id.more_search_relativelayout);// 搜索
        updateItem = (TextView) view.findViewById(R.id.textView_1);
        contactUsItem = (TextView) view.findViewById(R.id.textView_2);
        agentJoinItem = (TextView) view.findViewById(R.id.textView_3);
        faqItem = (TextView) view.findViewById(R.id.textView_4);
        versionText = (TextView) view.findViewById(R.id.more_version);
        navLabel5 = (TextView) view.findViewById(R.id.textView_5);
        navLabel6 = (TextView) view.findViewById(R.id.textView_6);
        navLabel7 = (TextView) view.findViewById(R.id.textView_7);
        navLabel8 = (TextView) view.findViewById(R.id.textView_8);
        navLabel9 = (TextView) view.findViewById(R.id.textView_9);
        navLabel10 = (TextView) view.findViewById(R.id.textView_10);
        navLabel11 = (TextView) view.findViewById(R.id.textView_11);
        navLabel12 = (TextView) view.findViewById(R.id.textView_12);
        navLabel13 = (TextView) view.findViewById(R.id.textView_13);
        navLabel14 = (TextView) view.findViewById(R.id.textView_14);
        navLabel15 = (TextView) view.findViewById(R.id.textView_15);
        navLabel16 = (TextView) view.findViewById(R.id.textView_16);

        navLabel17 = (TextView) view.findViewById(R.id.textView_17);
        navLabel18 = (TextView) view.findViewById(R.id.textView_18);
        navLabel19 = (TextView) view.findViewById(R.id.textView_19);
        navLabel20 = (TextView) view.findViewById(R.id.textView_20);
        navLabel21 = (TextView) view.findViewById(R.id.textView_21);
        navLabel22 = (TextView) view.findViewById(R.id.textView_22);
        navLabel23 = (TextView) view.findViewById(R.id.textView_23);
        navLabel24 = (TextView) view.findViewById(R.id.textView_24);
        navLabel25 = (TextView) view.findViewById(R.id.textView_25);
        navLabel26 = (TextView) view.findViewById(R.id.textView_26);
        navLabel27 = (TextView) view.findViewById(R.id.textView_27);
        navLabel28 = (TextView) view.findViewById(R.id.textView_28);
        navLabel29 = (TextView) view.findViewById(R.id.textView_29);
        navLabel30 = (TextView) view.findViewById(R.id.textView_30);
        navLabel31 = (TextView) view.findViewById(R.id.textView_31);
        navLabel32 = (TextView) view.findViewById(R.id.textView_32);
        navLabel33 = (TextView) view.findViewById(R.id.textView_33);
        navLabel34 = (TextView) view.findViewById(R.id.textView_34);
        navLabel35 = (TextView) view.findViewById(R.id.textView_35);
        navLabel36 = (TextView) view.findViewById(R.id.textView_36);
        navLabel37 = (TextView) view.findViewById(R.id.textView_37);
        navLabel38 = (TextView) view.findViewById(R.id.textView_38);
        navLabel39 = (TextView) view.findViewById(R.id.textView_39);
        navLabel40 = (TextView) view.findViewById(R.id.textView_40);
        navLabel41 = (TextView) view.findViewById(R.id.textView_41);
        navLabel42 = (TextView) view.findViewById(R.id.textView_42);
        navLabel43 = (TextView) view.findViewById(R.id.textView_43);
        navLabel44 = (TextView) view.findViewById(R.id.textView_44);

        // Shows the "当前版本：" prefix followed by the value the call returns.
        versionText.setText("当前版本：" + com.beanu.arad.a.a.a_3.c());

        // All fixed entries share one listener, which tells them apart by comparing view identity.
        scanLayout.setOnClickListener(itemClickListener);
        shakeLayout.setOnClickListener(itemClickListener);
        nearbyLayout.setOnClickListener(itemClickListener);
        searchLayout.setOnClickListener(itemClickListener);
        updateItem.setOnClickListener(itemClickListener);
        agentJoinItem.setOnClickListener(itemClickListener);
        faqItem.setOnClickListener(itemClickListener);
        contactUsItem.setOnClickListener(itemClickListener);

        // The order here is the fill order. If contact_us is off and agent_join is on, the agent
        // join item lands in slot 0, which is contactUsItem, and its label and icon are replaced
        // to match.
        navLabels[0] = contactUsItem;
        navLabels[1] = agentJoinItem;
        navLabels[2] = faqItem;
        navLabels[3] = navLabel5;
        navLabels[4] = navLabel6;
        navLabels[5] = navLabel7;
        navLabels[6] = navLabel8;
        navLabels[7] = navLabel9;
        navLabels[8] = navLabel10;
        navLabels[9] = navLabel11;
        navLabels[10] = navLabel12;
        navLabels[11] = navLabel13;
        navLabels[12] = navLabel14;
        navLabels[13] = navLabel15;
        navLabels[14] = navLabel16;

        navLabels[15] = navLabel17;
        navLabels[16] = navLabel18;
        navLabels[17] = navLabel19;
        navLabels[18] = navLabel20;
        navLabels[19] = navLabel21;
        navLabels[20] = navLabel22;
        navLabels[21] = navLabel23;
        navLabels[22] = navLabel24;
        navLabels[23] = navLabel25;
        navLabels[24] = navLabel26;
        navLabels[25] = navLabel27;
        navLabels[26] = navLabel28;
        navLabels[27] = navLabel29;
        navLabels[28] = navLabel30;
        navLabels[29] = navLabel31;
        navLabels[30] = navLabel32;
        navLabels[31] = navLabel33;
        navLabels[32] = navLabel34;
        navLabels[33] = navLabel35;
        navLabels[34] = navLabel36;
        navLabels[35] = navLabel37;
        navLabels[36] = navLabel38;
        navLabels[37] = navLabel39;
        navLabels[38] = navLabel40;
        navLabels[39] = navLabel41;
        navLabels[40] = navLabel42;
        navLabels[41] = navLabel43;
        navLabels[42] = navLabel44;

        // Each enabled module takes the next slot, in the order of these checks, so the screen
        // layout depends on which flags are on. There are 42 checks and 43 slots, so even with
        // every flag on the index stays in range.
        if (AppState.getInstance().moduleConfig.isModule_contact_us())
            addNavItem(getString(R.string.nav_indexAA), MoreContactUsActivity.class, R.drawable.more_icon_aa);
        if (AppState.getInstance().moduleConfig.isModule_agent_join())
            addNavItem(getString(R.string.nav_indexP), MoreAgentActivity.class, R.drawable.more_icon_p);
        if (AppState.getInstance().moduleConfig.isModule_help())
            addNavItem(getString(R.string.nav_indexO), HelpActivity.class, R.drawable.more_icon_o);
        if (AppState.getInstance().moduleConfig.isModule_shop())
            try {
                // Class.forName runs before addNavItem. When the class cannot be loaded, the
                // exception skips the call, the stack trace is printed and no slot is used, so
                // later modules move up by one.
                addNavItem(getString(R.string.nav_indexA), Class.forName("com.zx.zhangshangjieyan2015031600001.library.shop.a"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_enterprise())
            try {
                addNavItem(getString(R.string.nav_indexB), Class.forName("com.zx.zhangshangjieyan2015031600001.library.enterprise.c"), R.drawable.more_icon_b);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_deal())
            try {
                addNavItem(getString(R.string.nav_indexC), Class.forName("com.zx.zhangshangjieyan2015031600001.library.deal.b"), R.drawable.more_icon_c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_user())
            try {
                addNavItem(getString(R.string.nav_indexD), Class.forName("com.zx.zhangshangjieyan2015031600001.library.user.c"), R.drawable.more_icon_w);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_news())
            try {
                addNavItem(getString(R.string.nav_indexF), Class.forName("com.zx.zhangshangjieyan2015031600001.library.news.a"), R.drawable.more_icon_f);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_shopC())
            try {
                addNavItem(getString(R.string.nav_indexG), Class.forName("sx"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_shopD())
            try {
                addNavItem(getString(R.string.nav_indexH), Class.forName("ta"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_enterprise_yellowpage())
            try {
                addNavItem(getString(R.string.nav_indexI), Class.forName("com.zx.zhangshangjieyan2015031600001.library.enterprise.a"), R.drawable.more_icon_i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_product())
            try {
                addNavItem(getString(R.string.nav_indexJ), Class.forName("com.zx.zhangshangjieyan2015031600001.library.deal.d"), R.drawable.more_icon_j);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_department())
            try {
                addNavItem(getString(R.string.nav_indexQ), Class.forName("com.zx.zhangshangjieyan2015031600001.base.model.department.a"), R.drawable.more_icon_q);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_imagecollection())
            try {
                addNavItem(getString(R.string.nav_indexR), Class.forName("nj"), R.drawable.more_icon_r);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_imgtextcollection())
            try {
                addNavItem(getString(R.string.nav_indexS), Class.forName("com.zx.zhangshangjieyan2015031600001.base.model.imgtextcollection.a"), R.drawable.more_icon_s);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_deal_supply())
            try {
                addNavItem(getString(R.string.nav_indexT), Class.forName("com.zx.zhangshangjieyan2015031600001.library.deal.d"), R.drawable.more_icon_t);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_deal_buy())
            try {
                addNavItem(getString(R.string.nav_indexU), Class.forName("com.zx.zhangshangjieyan2015031600001.library.deal.a"), R.drawable.more_icon_u);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_my_position())
            try {
                addNavItem(getString(R.string.nav_indexV), Class.forName("com.zx.zhangshangjieyan2015031600001.base.model.myposition.a"), R.drawable.more_icon_v);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_join_us())
            try {
                addNavItem(getString(R.string.nav_indexW), Class.forName("com.zx.zhangshangjieyan2015031600001.base.model.joinus.a"), R.drawable.more_icon_join_us);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_enterprise_culture())
            try {
                addNavItem(getString(R.string.nav_indexX), Class.forName("ni"), R.drawable.more_icon_x);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_offcial_website())
            try {
                addNavItem(getString(R.string.nav_indexY), Class.forName("nl"), R.drawable.more_icon_y);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_onekey_dail())
            try {
                addNavItem(getString(R.string.nav_indexZ), Class.forName("nh"), R.drawable.more_icon_z);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_weather())
            try {
                addNavItem(getString(R.string.nav_indexAB), Class.forName("nm"), R.drawable.more_icon_ab);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_shopB())
            try {
                addNavItem(getString(R.string.nav_indexAC), Class.forName("sv"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_video())
            try {
                addNavItem(getString(R.string.nav_indexAD), Class.forName("com.zx.zhangshangjieyan2015031600001.library.video.b"), R.drawable.more_icon_ad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_cart())
            try {
                addNavItem(getString(R.string.nav_indexAE), Class.forName("com.zx.zhangshangjieyan2015031600001.library.cart.a"), R.drawable.more_icon_ae);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_vote())
            try {
                addNavItem(getString(R.string.nav_indexAG), Class.forName("com.zx.zhangshangjieyan2015031600001.library.vote.a"), R.drawable.more_icon_ag);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_bbs())
            try {
                addNavItem(getString(R.string.nav_indexAH), Class.forName("com.zx.zhangshangjieyan2015031600001.library.c"), R.drawable.more_icon_ah);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_category())
            try {
                addNavItem(getString(R.string.nav_indexAI), Class.forName("ng"), R.drawable.more_icon_ai);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_aptitudes())
            try {
                addNavItem(getString(R.string.nav_indexAJ), Class.forName("nd"), R.drawable.more_icon_aj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeA())
            try {
                addNavItem(getString(R.string.nav_indexBA), Class.forName("sj"), R.drawable.more_icon_ba);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeB())
            try {
                addNavItem(getString(R.string.nav_indexBB), Class.forName("sk"), R.drawable.more_icon_bb);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeC())
            try {
                addNavItem(getString(R.string.nav_indexBC), Class.forName("sl"), R.drawable.more_icon_bc);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeD())
            try {
                addNavItem(getString(R.string.nav_indexBD), Class.forName("sm"), R.drawable.more_icon_bd);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeE())
            try {
                addNavItem(getString(R.string.nav_indexBE), Class.forName("sn"), R.drawable.more_icon_be);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeF())
            try {
                addNavItem(getString(R.string.nav_indexBF), Class.forName("so"), R.drawable.more_icon_bf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeG())
            try {
                addNavItem(getString(R.string.nav_indexBG), Class.forName("sp"), R.drawable.more_icon_bg);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeH())
            try {
                addNavItem(getString(R.string.nav_indexBH), Class.forName("sq"), R.drawable.more_icon_bh);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeI())
            try {
                addNavItem(getString(R.string.nav_indexBI), Class.forName("sr"), R.drawable.more_icon_bi);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeJ())
            try {
                addNavItem(getString(R.string.nav_indexBJ), Class.forName("ss"), R.drawable.more_icon_bj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeK())
            try {
                addNavItem(getString(R.string.nav_indexBK), Class.forName("st"), R.drawable.more_icon_bk);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        if (AppState.getInstance().moduleConfig.isModule_homeL())
            try {
                addNavItem(getString(R.string.nav_indexBL), Class.forName("su"), R.drawable.more_icon_bl);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        return view;
    }

    // Fills the next free label; non-activity targets are opened through HomeIntentActivity
    private void addNavItem(String text, final Class targetClass, int imageResId) {
        // Pre-increment. The first call moves navIndex from -1 to 0 and writes slot 0; the third
        // call writes slot 2, which is faqItem.
        navIndex++;
        navLabels[navIndex].setText(text);
        // Replaces any listener already on the view. For slots 0 to 2 this overrides
        // itemClickListener, so the module target wins over the fixed entry's own behaviour.
        navLabels[navIndex].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // isAssignableFrom is true for Activity and for any subclass of it. For example,
                // MoreAgentActivity takes the first branch and is started directly. A class that
                // does not extend Activity takes the second branch, which hands its name to
                // HomeIntentActivity.
                if (Activity.class.isAssignableFrom(targetClass)) {
                    Intent intent = new Intent(getActivity(), targetClass);
                    startActivity(intent);
                    ActivityTransition.apply(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), HomeIntentActivity.class);
                    // getName yields the fully qualified name, which is what HomeIntentActivity
                    // receives under the "className" key.
                    intent.putExtra("className", targetClass.getName());
                    startActivity(intent);
                    ActivityTransition.apply(getActivity());
                }
            }
        });


        // Only filled slots are made visible here; slots never filled keep whatever visibility the
        // layout gives them.
        navLabels[navIndex].setVisibility(View.VISIBLE);
        // Puts the module icon above the text at its intrinsic size; the left, right and bottom
        // drawables are cleared.
        navLabels[navIndex].setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(imageResId), null, null);
    }

    // 监听器
    private OnClickListener itemClickListener = new OnClickListener() {

        // The checks are separate ifs, not else-ifs. Every branch compares against a distinct
        // view, so one click runs at most one branch. Slot views whose listener was replaced by
        // addNavItem no longer reach this method.
        @Override
        public void onClick(View v) {

            // 扫一扫
            if (v == scanLayout) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);

                // Request code 100. onActivityResult does not check the code, so only the result
                // code decides what follows.
                startActivityForResult(intent, 100);
            }

            // 摇一摇
            if (v == shakeLayout) {
                Intent intent = new Intent(getActivity(), MoreShakeActivity.class);

                // 跳转
                startActivityForResult(intent, 0);
            }

            // 代理加盟
            if (v == agentJoinItem) {
                Intent intent = new Intent(getActivity(), MoreAgentActivity.class);// 界面跳转
                // 跳转
                startActivity(intent);
                // Only this branch applies the transition; the other branches here start their
                // activity without it.
                ActivityTransition.apply(getActivity());
            }

            // 搜索
            if (v == searchLayout) {
                Intent intent = new Intent(getActivity(), MoreSearchActivity.class);
                startActivity(intent);
            }

            // 版本检测更新
            if (v == updateItem) {

                // A new checker on every tap. It is kept in the field so onActionSelected can read
                // its version info once the check reports back.
                updateChecker = new UpdateChecker(MoreFragment.this);
                updateChecker.check();
            }

            // 附近
            if (v == nearbyLayout) {
                Intent intent = new Intent(getActivity(), MoreNearbyActivity.class);
                startActivity(intent);
            }

            // 常见问题
            if (v == faqItem) {
                // The page address is built from a fixed prefix plus AppState's current
                // subsiteCode, and it is passed to the web view activity under the "url" key.
                Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);
                intent.putExtra("url", "http://app.vendor.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppState.getInstance().subsiteCode);
                startActivity(intent);
            }

            // 联系我们
            if (v == contactUsItem) {
                Intent intent = new Intent(getActivity(), MoreContactUsActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("");
        // Any request that ends in RESULT_OK, scan or shake, forwards all extras of the returned
        // intent unchanged to MoreMessageShowActivity. Other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), MoreMessageShowActivity.class);
            intent.putExtras(data.getExtras());
            startActivity(intent);
        }
    }

    @Override
    protected String getTitle() {
        // The title comes from a string resource rather than a literal, so it follows the app's
        // localisation.
        return super.getResources().getString(R.string.nav_indexE);
    }

    @Override
    protected boolean setupBackButton(final ImageButton backButton) {
        // Reports whether the back button was wired. It stays true only when
        // DeviceChecker.hasBackButton() is true, in which case a press is delegated to the host
        // activity's onBackPressed.
        boolean hasSetOK = true;
        if (DeviceChecker.hasBackButton()) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            hasSetOK = false;
        }
        return hasSetOK;
    }

    @Override
    public void onActionSelected(int action) {
        // The isResumed guard drops callbacks that arrive while the fragment is not in the
        // foreground, such as a slow update check that finishes after the user has left.
        if (isResumed()) {
            switch (action) {
                // Action 0 is the only one handled. It shows UpdateDialog with the checker's
                // VersionInfo; any other value falls through with no effect.
                case 0:
                    // Guards the case where the callback fires before the update entry has ever
                    // been tapped, since the checker is created only there.
                    if (updateChecker != null) {
                        VersionInfo versionInfo = updateChecker.getVersionInfo();
                        UpdateDialog.show(getActivity(), getFragmentManager(), versionInfo, true);
                    }
                    break;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Like onActionSelected, a message that arrives while the fragment is not resumed is
        // dropped without being shown or kept.
        if (isResumed()) {
            ToastUtil.show(getActivity(), message);
        }
    }
}
