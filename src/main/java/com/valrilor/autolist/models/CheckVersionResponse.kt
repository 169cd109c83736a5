/*
 * Reads a version check's upgrade field: "required" and "recommended" must match exactly, and null
 * or any other value means neither.
 */
package com.valrilor.autolist.models

data class CheckVersionResponse(
        val upgrade: String? = null
) {
    fun isUpgradeRecommended(): Boolean = UPGRADE_RECOMMENDED == upgrade

    fun isUpgradeRequired(): Boolean = UPGRADE_REQUIRED == upgrade

    companion object {
        private const val UPGRADE_RECOMMENDED = "recommended"
        private const val UPGRADE_REQUIRED = "required"
    }
}
