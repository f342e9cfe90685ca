package com.bellenor.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

import com.bellenor.bellenor.R

// Top bar actions that draw nothing.
internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}

// Top bar content that draws nothing.
internal val emptyTopBarContent: @Composable () -> Unit = {}

/**
 * AutoMirrored flips the arrow in right-to-left layouts. The null description keeps it silent for
 * screen readers.
 */
internal val backArrowIcon: @Composable () -> Unit = {
  Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/**
 * Used as the content of the previewActions button.
 */
internal val starIcon: @Composable () -> Unit = {
  Icon(Icons.Default.Star, contentDescription = null)
}

// Preview actions: a single star button that does nothing when clicked.
internal val previewActions: @Composable RowScope.() -> Unit = {
  IconButton(onClick = {}, content = starIcon)
}

// Title content that draws nothing, whatever the toolbar height.
internal val emptyTitleContent: @Composable BoxScope.(Float) -> Unit = {}

/**
 * Opt-in is required because exitUntilCollapsedScrollBehavior and rememberTopAppBarState are
 * experimental Material3 API. The remembered state survives recomposition, so the preview bar
 * keeps its collapse offset while scrolled.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val collapsableTopBarPreview: @Composable () -> Unit = {
  CollapsableTopBar(
    "title",
    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState()),
    R.drawable.group_default_image,
    actions = previewActions,
    titleContent = emptyTitleContent
  )
}
