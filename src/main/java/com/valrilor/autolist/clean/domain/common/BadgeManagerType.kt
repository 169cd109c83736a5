/*
 * Declares an empty interface with no members, so implementers take on no methods.
 */
package com.valrilor.autolist.clean.domain.common

interface BadgeManagerType
