package com.bellenor.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellenor.controller.BellenorService;
import com.bellenor.utils.Logger;

public class TimeChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "TimeChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Logger.isEnabled()) {
            Logger.logd(TAG, "onReceive, action: " + intent.getAction());
        }
        // Only ACTION_TIME_CHANGED is forwarded to BellenorService. Any other action delivered here
        // is logged and ignored.
        if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            BellenorService.getInstance().handleOnTimeChanged();
        }
    }
}
