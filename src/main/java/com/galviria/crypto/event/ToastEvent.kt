/*
 * Event carrying a text message to show as a toast.
 */
package com.galviria.crypto.event

import org.soldevia.arch.event.Event

data class ToastEvent(val message: String) : Event()
