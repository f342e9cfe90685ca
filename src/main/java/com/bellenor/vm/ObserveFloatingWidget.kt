package com.bellenor.vm

import com.bellenor.model.ui.FloatingWidget
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects widget updates from the view model and forwards them to the observer.
 */
suspend fun observeFloatingWidget(
    viewModel: FloatingWidgetViewModel,
    observer: FloatingWidget.Observer
) {
    viewModel.logger.info("observe on floating widget...")
    // Suspends for as long as the flow emits, and returns only when it completes or the caller is
    // cancelled.
    viewModel.widget.collectLatest { widget ->
        notifyWidgetUpdated(viewModel, observer, widget)
    }
}
