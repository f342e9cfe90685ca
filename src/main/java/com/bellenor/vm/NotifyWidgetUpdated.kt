package com.bellenor.vm

import com.bellenor.model.ui.FloatingWidget

/**
 * Notifies the given observer about a widget update emitted by the view model.
 */
fun notifyWidgetUpdated(
    viewModel: FloatingWidgetViewModel,
    observer: FloatingWidget.Observer,
    widget: FloatingWidget
) {
    // The update is logged before delivery, so the log line appears even if the observer throws.
    viewModel.logger.info { describeWidget(widget) }
    observer.onWidgetUpdated(widget)
}

private fun describeWidget(widget: FloatingWidget): String {
    return "floating widget updated, items: ${widget.items.size}, collapsed: ${widget.isCollapsed}"
}
