/*
 * Observes the shared SessionManager.sessionState flow as Compose state, so the view recomposes on
 * every session change and passes the current value to content inside a full-size Box.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState

/**
 * Shows [content] for the current session state. With [showProgress], a spinner covers the content
 * while a log-in or log-out is in progress.
 */
@Composable
fun SessionStateView(
    showProgress: Boolean = true,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(SessionState) -> Unit,
) {
    val sessionState by SessionManager.sessionState.collectAsState()
    Box(modifier = modifier.fillMaxSize()) {
        // A null state is passed on as LOGGED_OUT, so content always gets a value.
        content(sessionState ?: SessionState.LOGGED_OUT)
        // Drawn after content, the spinner sits centered on top of it; all other states show
        // content alone.
        if (showProgress && (sessionState == SessionState.LOGGING_IN || sessionState == SessionState.LOGGING_OUT)) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
