/*
 * Previews SessionStateView. It passes a lambda that receives a SessionState and draws placeholder
 * text inside a BoxScope.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.sdk.domain.session.SessionState

@Preview
@Composable
private fun sessionStateViewPreview() {
    SessionStateView { state ->
        content(state = state)
    }
}

/**
 * The state is ignored, so the same text appears for whatever SessionState the view supplies.
 */
@Composable
private fun BoxScope.content(@Suppress("UNUSED_PARAMETER") state: SessionState) {
    Text(text = "Content goes here")
}
