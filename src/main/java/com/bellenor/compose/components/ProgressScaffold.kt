/*
 * Wraps a Material 3 Scaffold so that screen content and the floating action button can ask for a
 * progress overlay. Both receive the same start/stop callback, which moves a remembered counter up
 * and down. While that counter is above zero, a full-size box is drawn over the content holding
 * either the given progress dialog or a centered default one. Calls to onStart and onStop are
 * expected to come in pairs.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.bellenor.compose.components.dialog.SimpleProgressDialog
import com.bellenor.sdk.util.StartStopCallback

/**
 * Scaffold that adds features for controlling showing of progress within content.
 * @param blockTouches Determines if touches should be blocked while showing progress.
 * @param progressDialog Composable content for showing progress.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun ProgressScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable (StartStopCallback) -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    progressDialog: (@Composable () -> Unit)? = null,
    blockTouches: Boolean = false,
    content: @Composable BoxScope.(StartStopCallback) -> Unit
) {
    // Counting, rather than a boolean, lets overlapping requests share one overlay. After two
    // onStart calls and one onStop the count is 1, so progress stays visible. An unmatched extra
    // onStop leaves the count at -1, and the next onStart then only brings it back to 0.
    val showProgressCount: MutableIntState = remember { mutableIntStateOf(0) }

    // Remembered so content and the floating action button get one stable object across
    // recompositions. Writes to the snapshot counter trigger recomposition of the overlay check.
    val startStopCallback: StartStopCallback = remember {
        object : StartStopCallback {
            override fun onStart() {
                showProgressCount.intValue += 1
            }

            override fun onStop() {
                showProgressCount.intValue -= 1
            }
        }
    }

    // Setting testTagsAsResourceId lets UI automation tools see the test tags of descendants as
    // resource IDs.
    Scaffold(
        modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = { floatingActionButton(startStopCallback) },
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = containerColor,
        contentColor = contentColor,
        contentWindowInsets = contentWindowInsets
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Allow application content to be shown below progress when needed.
            content(startStopCallback)

            // Composed after content inside the same Box, so it draws on top of it. When
            // blockTouches is true, the filter returns true and consumes pointer events before
            // they reach the content underneath.
            if (showProgressCount.intValue > 0) {
                // Show progress on top of content.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        // Consume touches when blockTouches is set.
                        .pointerInteropFilter { blockTouches },
                    contentAlignment = Alignment.TopStart
                ) {
                    // A custom dialog sits in a TopStart-aligned full-size box and must position
                    // itself. Only the default dialog is centered here.
                    if (progressDialog == null) {
                        SimpleProgressDialog(modifier = Modifier.align(alignment = Alignment.Center))
                    } else {
                        progressDialog()
                    }
                }
            }
        }
    }
}
