package org.soldevia.adapter

/**
 * Marker for the views that a list adapter's item bindings receive as their `view` variable.
 */
interface AdapterView
