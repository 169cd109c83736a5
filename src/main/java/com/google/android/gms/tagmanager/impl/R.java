package com.google.android.gms.tagmanager.impl;

public final class R {

    public static final class string {
        public static int tagmanager_preview_dialog_button = 2132084125;
        public static int tagmanager_preview_dialog_message = 2132084126;
        public static int tagmanager_preview_dialog_title = 2132084127;
    }
}
