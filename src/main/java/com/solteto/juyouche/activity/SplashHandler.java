/*
 * Drives SplashActivity through two messages. Message 0 sets splashDrawable as the root view's
 * background and schedules message 1 two seconds later. Message 1 opens MainActivity with the
 * activity's intent, removes this activity from the app's data manager and finishes it.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.rootView.setBackgroundDrawable(activity.splashDrawable);
                activity.handler.sendEmptyMessageDelayed(1, 2 * 1000);
                break;

            case 1:
                activity.intent.setClass(activity.mCtx, MainActivity.class);
                activity.startActivity(activity.intent);
                activity.app.dataManager.finishActivity(activity);
                activity.finish();
                break;
        }
        super.handleMessage(msg);
    }
}
