/*
 * Wraps a SoftPullRequest; SoftPullsUseCase passes this wrapper to the repository.
 */
package com.valrilor.autolist.clean.networking.entities

data class SoftPullRequestWrapper (
    val softpull: SoftPullRequest
)
