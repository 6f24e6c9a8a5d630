package org.soldevia.arch

/**
 * Marker for the views (fragments) that a binding layout receives as its `view` variable.
 */
interface SoldeviaView
