/*
 * Shows the recommend screen as a full-size Scaffold whose top bar has an empty title and a
 * navigation action that calls onBack. The body is drawn by
 * ComposableSingletonsRecommendScreen.recommendContent, given the scaffold's inner padding.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme

private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"

private const val PACKAGE_NAME_MESSENGER = "com.facebook.orca"

private const val PACKAGE_NAME_WHATSAPP = "com.whatsapp"

@Composable
fun RecommendScreen(onBack: () -> Unit = {}) {
    // navigationIcon receives onBack directly, so with the default empty lambda the back action
    // does nothing.
    val topBar: @Composable () -> Unit = {
        BellenorTopBar(
            title = "",
            navigationIcon = onBack
        )
    }

    // The inner padding is passed on so the content is laid out below the top bar instead of under
    // it.
    val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        ComposableSingletonsRecommendScreen.recommendContent(innerPadding)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),

        topBar = topBar,

        content = content
    )
}

/**
 * Calls RecommendScreen without arguments, so back navigation uses the default empty lambda.
 */
@Preview(showBackground = true)
@Composable
fun RecommendScreenPreview() {
    BellenorTheme {
        RecommendScreen()
    }
}
