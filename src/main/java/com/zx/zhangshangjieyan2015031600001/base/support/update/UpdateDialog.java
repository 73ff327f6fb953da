/*
 * Builds an alert from a VersionInfo carried in the fragment arguments. The title holds the
 * version name and the message holds its description. The positive button opens the download
 * address with ACTION_VIEW, and the negative button only closes the alert.
 */
package com.zx.zhangshangjieyan2015031600001.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zx.zhangshangjieyan2015031600001.entity.VersionInfo;

/** Tells of a newer version and what is new in it, and opens its download address. */
public class UpdateDialog extends DialogFragment {

    /**
     * The info travels in the arguments rather than in a field, so the FragmentManager can rebuild
     * the dialog from them when it recreates the fragment; passing false for cancelable stops back
     * presses and outside taps from dismissing it.
     */
    public static void show(Activity activity, FragmentManager fragmentManager, VersionInfo versionInfo, boolean cancelable) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("versionInfo", versionInfo);
        dialog.setArguments(arguments);
        dialog.setCancelable(cancelable);
        dialog.show(fragmentManager, "update");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final VersionInfo versionInfo = (VersionInfo) getArguments().getSerializable("versionInfo");
        return new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 " + versionInfo.versionName)
                .setMessage(versionInfo.description)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The parsed downloadUrl goes to whatever app handles its scheme, and
                        // startActivity throws ActivityNotFoundException when no app handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.downloadUrl)));
                    }
                })
                .setNegativeButton("关闭", null)
                .create();
    }
}
