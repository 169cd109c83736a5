/*
 * Keeps device info current: onCreate injects the Grumman and UserManager fields, and each token
 * refresh passes the current user to grumman.createOrUpdateDeviceInfo.
 */
package com.valrilor.autolist.services;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.utils.Grumman;
import com.valrilor.autolist.utils.UserManager;

import javax.inject.Inject;

public class FirebaseInstanceIdService extends com.google.firebase.iid.FirebaseInstanceIdService {

    @Inject
    Grumman grumman;

    @Inject
    UserManager userManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onTokenRefresh, which dereferences both fields.
        AutoList.getApp().getComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        grumman.createOrUpdateDeviceInfo(userManager.getUser());
    }
}
