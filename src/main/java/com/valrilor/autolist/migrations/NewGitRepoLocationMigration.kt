/*
 * Injects the local Git repo helper and deletes its repository directory. Nothing else changes.
 */
package com.valrilor.autolist.migrations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.utils.LocalGitRepo

import javax.inject.Inject

class NewGitRepoLocationMigration : Migration() {
    @Inject
    internal lateinit var localGitRepo: LocalGitRepo

    override fun migrate() {
        AutoList.getApp().component.inject(this)
        localGitRepo.deleteRepoDir()
    }
}
