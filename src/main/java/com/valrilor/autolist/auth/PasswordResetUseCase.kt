/*
 * Reduces a password-reset repository call to a plain success flag and drops any error detail.
 */
package com.valrilor.autolist.auth

class PasswordResetUseCase(
    private val repository: AuthRepository
) {
    suspend fun execute(email: String): Boolean = repository.resetPassword(email).isSuccess

}
