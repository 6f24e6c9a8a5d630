package org.soldevia.arch.event

/**
 * One-shot message from a view model to its view. Each instance is consumed once: the first
 * getContentIfNotHandled call returns it, later calls return null.
 */
open class Event {

    var handled = false
        private set

    fun getContentIfNotHandled(): Event? {
        if (handled) {
            return null
        }
        handled = true
        return this
    }
}
