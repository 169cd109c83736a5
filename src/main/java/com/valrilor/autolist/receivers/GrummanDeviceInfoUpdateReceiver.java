/*
 * Does no work in onReceive itself. It only enqueues the intent with
 * GrummanDeviceInfoUpdateService, so the broadcast returns at once and the work happens in that
 * service.
 */
package com.valrilor.autolist.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrilor.autolist.services.GrummanDeviceInfoUpdateService;

/**
 * Hands each broadcast it gets to GrummanDeviceInfoUpdateService, which sends the device info and
 * switches this receiver off once the info is stored.
 */
public class GrummanDeviceInfoUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GrummanDeviceInfoUpdateService.enqueueWork(context, intent);
    }
}
