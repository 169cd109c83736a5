/*
 * Keeps the EventLogger passed at construction and declares no methods of its own.
 */
package com.valrilor.autolist.clean.domain.events

class QuickPicksEventEmitter(val eventLogger: EventLogger)
