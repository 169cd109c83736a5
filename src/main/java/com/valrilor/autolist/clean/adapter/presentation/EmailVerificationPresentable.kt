/*
 * Marker type for the email verification view; it declares no members.
 */
package com.valrilor.autolist.clean.adapter.presentation

interface EmailVerificationPresentable
