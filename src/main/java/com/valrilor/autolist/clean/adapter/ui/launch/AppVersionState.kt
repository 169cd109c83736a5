/*
 * Three levels of need to upgrade the app, from required to none.
 */
package com.valrilor.autolist.clean.adapter.ui.launch

enum class AppVersionState {
    UPGRADE_REQUIRED,
    UPGRADE_RECOMMENDED,
    UPGRADE_NOT_NEEDED,
}
