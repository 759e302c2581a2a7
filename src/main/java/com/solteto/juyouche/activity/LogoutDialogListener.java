/*
 * Logout confirmation callback for SettingActivity: confirm sends the logout GET request, while
 * cancel and itemData do nothing.
 */
package com.solteto.juyouche.activity;

import com.loopj.android.http.RequestParams;
import com.solteto.juyouche.Constants;
import com.solteto.juyouche.utils.DialogCallback;

class LogoutDialogListener implements DialogCallback {
    final SettingActivity activity;

    LogoutDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling sends no request, so the user stays logged in.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void confirm() {
        // Sends no parameters; the outcome is handled by the activity's responseListener.
        activity.requestHelper.get(activity.mCtx, Constants.USERLOGOUT_URL, new RequestParams(), activity.responseListener);
    }

    @Override
    public void itemData(Object arg0) {
    }
}
