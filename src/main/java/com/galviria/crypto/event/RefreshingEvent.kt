/*
 * Event carrying a flag for whether a refresh is in progress.
 */
package com.galviria.crypto.event

import org.soldevia.arch.event.Event

data class RefreshingEvent(val refreshing: Boolean) : Event()
