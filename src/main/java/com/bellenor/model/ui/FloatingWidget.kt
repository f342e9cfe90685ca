/*
 * Holds widget items and a collapsed flag; an observer receives each updated widget through one
 * callback method.
 */
package com.bellenor.model.ui

data class FloatingWidget(
    val items: List<FloatingWidgetItem>,
    val isCollapsed: Boolean,
) {
    fun isEmpty() = items.isEmpty()
    fun isNotEmpty() = items.isNotEmpty()

    companion object {
        // Exposes EMPTY's getter as a static method for Java callers.
        @JvmStatic
        val EMPTY = FloatingWidget(emptyList(), true)
    }

    fun interface Observer {
        fun onWidgetUpdated(
            widget: FloatingWidget
        )
    }
}
