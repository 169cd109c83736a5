/*
 * Asks the manager to create a new user, passing the context and complete_log_out.
 */
package com.valrilor.autolist.utils

internal suspend fun completeUserLogOutOnSuccess(manager: UserManager, uxContext: String) {
    manager.createNewUser(uxContext, "complete_log_out")
}
