/*
 * Event carrying a text message to show in a snackbar.
 */
package com.galviria.crypto.event

import org.soldevia.arch.event.Event

data class SnackbarEvent(val message: String) : Event()
