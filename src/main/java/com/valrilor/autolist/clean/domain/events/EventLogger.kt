package com.valrilor.autolist.clean.domain.events

/**
 * Declares no members, so it serves only as a type.
 */
interface EventLogger
