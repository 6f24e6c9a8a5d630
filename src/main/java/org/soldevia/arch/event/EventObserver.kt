package org.soldevia.arch.event

import android.arch.lifecycle.Observer

/**
 * Calls onEventUnhandled once per event, so an event redelivered to a new observer (after a
 * configuration change, for example) is skipped.
 */
class EventObserver<T : Event>(private val onEventUnhandled: (T) -> Unit) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(event: T?) {
        val content = event?.getContentIfNotHandled() as T? ?: return
        onEventUnhandled(content)
    }
}
