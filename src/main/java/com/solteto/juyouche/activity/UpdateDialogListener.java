/*
 * Responds to MainActivity's update dialog: confirm records serverVersionCode under
 * app_cancle_version_code in myShare, while cancel opens downloadUrl in whatever app handles an
 * ACTION_VIEW intent for it.
 */
package com.solteto.juyouche.activity;

import android.content.Intent;
import android.net.Uri;

import com.solteto.juyouche.utils.DialogCallback;

class UpdateDialogListener implements DialogCallback {
    final MainActivity activity;

    UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void itemData(Object data) {
    }

    @Override
    public void confirm() {
        activity.myShare.put("app_cancle_version_code",
                Integer.valueOf(activity.serverVersionCode));
    }

    @Override
    public void cancel() {
        Uri uri = Uri.parse(activity.downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
