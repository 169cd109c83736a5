/*
 * Declares an empty interface; FetchQuickPicks casts it to HttpQuickPicksRepository in order to
 * fetch.
 */
package com.valrilor.autolist.clean.domain.quick_picks

interface QuickPicksRepository
