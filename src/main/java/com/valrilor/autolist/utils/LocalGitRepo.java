/*
 * Deletes the app's datav1 directory under the files directory through LocalStorage's non-blocking
 * delete, then logs a warning. The constructor injects the fields, so storage is set before
 * deleteRepoDir can run.
 */
package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.utils.location.LocationUtils;

import java.io.File;

import unnamed.LoggerHolder;

public class LocalGitRepo {
    private File repoDir = null;

    LocalStorage storage;
    LocationUtils locationUtils;

    public LocalGitRepo() {
        AutoList.getApp().getComponent().inject(this);
    }

    // get the repo directory, created lazily
    private File getRepoDir() {
        if (repoDir == null) {
            // Built once and reused; it names a path and creates nothing on disk.
            repoDir = new File(AutoList.getApp().getFilesDir(), "datav1");
        }
        return repoDir;
    }

    public void deleteRepoDir() {
        storage.deleteFileNonBlocking(getRepoDir());
        // log a warning
        LoggerHolder.INSTANCE.warn(new Object[0]);
    }
}
