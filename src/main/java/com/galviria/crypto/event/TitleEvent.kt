/*
 * Event carrying a new title text to display.
 */
package com.galviria.crypto.event

import org.soldevia.arch.event.Event

data class TitleEvent(val title: String) : Event()
