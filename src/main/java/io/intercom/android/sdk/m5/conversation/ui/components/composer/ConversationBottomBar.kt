/*
 * Renders the bottom area of a conversation screen: an optional typing indicator, one composer
 * variant chosen from the composer state in BottomBarUiState, and an optional badge row.
 * ConversationBottomBar is the entry point. It reads that state and passes the caller's callbacks
 * down to whichever child it shows, keeping only remembered values of its own. The newComposer
 * flag picks between the new and legacy composers, and it also decides whether the typing
 * indicator and the badge can appear. Two previews wrap sample content in IntercomTheme.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.R
import io.intercom.android.sdk.activities.ConversationReactionListener
import io.intercom.android.sdk.m5.newComposer
import io.intercom.android.sdk.m5.components.ConversationEndedCard
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState
import io.intercom.android.sdk.m5.conversation.states.ComposerState
import io.intercom.android.sdk.m5.conversation.states.TypingIndicatorType
import io.intercom.android.sdk.m5.conversation.utils.keyboardAsState
import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.common.IntercomDivider
import io.intercom.android.sdk.ui.theme.IntercomTheme

/**
 * Stateless apart from remembered values: every user action is reported through the callbacks.
 * onTyping, onMediaSelected and trackClickedInput reach only the legacy composer. onTyping and
 * trackMetric may be null and default to empty lambdas. topSpacing only shrinks the height cap
 * computed below.
 */
@Composable
internal fun ConversationBottomBar(
    modifier: Modifier = Modifier,
    bottomBarUiState: BottomBarUiState,
    onSendMessage: (String, TextInputSource) -> Unit,
    onInputChange: (ComposerInputType) -> Unit,
    onGifInputSelected: () -> Unit,
    onMediaSelected: (List<Uri>) -> Unit,
    onNewConversationClicked: () -> Unit,
    onMediaInputSelected: () -> Unit,
    startConversationFromHome: () -> Unit,
    trackClickedInput: (String) -> Unit,
    onTyping: (() -> Unit)? = {},
    trackMetric: ((MetricData) -> Unit)? = {},
    topSpacing: Dp = 0.dp,
    parentBackgroundColor: Color = IntercomTheme.colors.background,
) {
    BoxWithConstraints(modifier = modifier) {
        // Cap the column height at the space left below the top spacing and the status bar.
        val statusBarPadding = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
        // For example, maxHeight 600dp, topSpacing 16dp and a 24dp status bar give a cap of 560dp.
        // If the subtraction goes below zero, the cap is clamped to 0dp so heightIn never receives
        // a negative bound.
        val boundedComposerHeight = (maxHeight - topSpacing - statusBarPadding).coerceAtLeast(0.dp)
        val context = LocalContext.current
        // Read as delegated state so the badge can react when the soft keyboard opens or closes.
        val keyboardState by keyboardAsState()

        // heightIn comes before navigationBarsPadding in the chain, so the navigation bar inset is
        // taken from inside the capped height rather than added on top of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = boundedComposerHeight)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The typing indicator is drawn here only with the legacy composer. It stays visible
            // whenever the current typing user type is anything other than NONE.
            if (!newComposer) {
                AnimatedVisibility(
                    visible = bottomBarUiState.currentlyTypingState.userType != TypingIndicatorType.NONE,
                ) {
                    conversationTypingIndicator(bottomBarUiState)
                }
            }

            // The subject is bound to a local so each branch gets the smart-cast subtype and can
            // read its fields, such as lastPartId or hideKeyboard.
            when (val composerState = bottomBarUiState.composerState) {
                is ComposerState.ConversationEnded -> {
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            IntercomDivider()
                            // Passing null when starting a new conversation is not allowed leaves
                            // the card without a working trailing action.
                            ConversationEndedCard(
                                trailingIconClick = if (composerState.allowStartingNewConversation) onNewConversationClicked else null,
                                composerState = composerState,
                            )
                        }
                    }
                }

                is ComposerState.TextInput, ComposerState.VoiceInput -> {
                    // Text and voice input share this branch. The new composer gets side and
                    // bottom padding plus a smaller callback set. The legacy one also receives the
                    // media, typing and input-click callbacks.
                    if (newComposer) {
                        MessageComposer(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                            onSendMessage = onSendMessage,
                            bottomBarUiState = bottomBarUiState,
                            onGifInputSelected = onGifInputSelected,
                            onMediaInputSelected = onMediaInputSelected,
                            onInputChange = onInputChange,
                            trackMetric = trackMetric,
                        )
                    } else {
                        LegacyMessageComposer(
                            bottomBarUiState = bottomBarUiState,
                            onInputChange = onInputChange,
                            trackMetric = trackMetric,
                            onSendMessage = onSendMessage,
                            onGifInputSelected = onGifInputSelected,
                            onMediaSelected = onMediaSelected,
                            onMediaInputSelected = onMediaInputSelected,
                            onTyping = onTyping,
                            trackClickedInput = trackClickedInput,
                        )
                    }
                }

                is ComposerState.Reactions -> {
                    // The listener is built from the last part id and the conversation id, with
                    // the API and metric tracker taken from Injector. It is rebuilt whenever this
                    // branch recomposes.
                    val listener = ConversationReactionListener(
                        MetricTracker.ReactionLocation.CONVERSATION,
                        composerState.lastPartId,
                        composerState.conversationId,
                        Injector.get().api,
                        Injector.get().metricTracker,
                    )

                    // AndroidView calls its factory only when the view is first created, and no
                    // update block is given. State or listener changes after that are not pushed
                    // into an existing view from here.
                    AndroidView(
                        factory = conversationReactionsFactory(bottomBarUiState, listener),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                    )
                }

                is ComposerState.StartConversation -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // When the state carries no text, the label falls back to the localized
                        // start-a-conversation string.
                        IntercomPrimaryButton(
                            text = composerState.text
                                ?: stringResource(id = R.string.intercom_start_a_conversation),
                            trailingIcon = composerState.trailingIcon,
                            onClick = remember(startConversationFromHome, trackMetric) {
                                startConversationClick(startConversationFromHome, trackMetric)
                            },
                        )
                    }
                }

                is ComposerState.Hidden -> {
                    // Runs during composition each time this branch is composed with hideKeyboard
                    // set. If no keyboard controller is available, nothing happens.
                    if (composerState.hideKeyboard) {
                        LocalSoftwareKeyboardController.current?.hide()
                    }
                }
            }

            // The visibility rules are in shouldShowIntercomBadge below. The keyboard check is
            // applied separately through the animation.
            if (shouldShowIntercomBadge(bottomBarUiState)) {
                // derivedStateOf tracks the keyboard state read inside it. The badge's visibility
                // therefore changes only when the keyboard visibility flips, not on every keyboard
                // state update.
                val intercomBadgeVisibility by remember {
                    derivedStateOf { !keyboardState.isVisible }
                }
                val density = LocalDensity.current

                // The badge gets an extra 8dp top gap when the composer is hidden, since nothing
                // sits above it then. It enters by sliding down, expanding from the top and fading
                // in from 30% alpha, and leaves with the default slide, shrink and fade.
                AnimatedVisibility(
                    visible = intercomBadgeVisibility,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = if (bottomBarUiState.composerState is ComposerState.Hidden) 8.dp else 0.dp),
                    enter = slideInVertically(
                        initialOffsetY = remember(density) {
                            { with(density) { (-56).dp.roundToPx() } }
                        },
                    ) +
                        expandVertically(expandFrom = Alignment.Top) +
                        fadeIn(initialAlpha = 0.3f),
                    exit = slideOutVertically() + shrinkVertically() + fadeOut(),
                ) {
                    IntercomBadge(
                        metricClick = trackMetric,
                        bottomBarUiState = bottomBarUiState,
                        context = context,
                    )
                }
            }
        }
    }
}

/**
 * Preview of the composer with ordinary content, wrapped in the theme so colors resolve.
 */
@IntercomPreviews
@Composable
private fun MessageComposerPreview() {
    IntercomTheme {
        MessageComposerPreviewContent()
    }
}

/**
 * Preview with long text, for checking how the composer grows under the height cap.
 */
@IntercomPreviews
@Composable
private fun MessageComposerLongTextPreview() {
    IntercomTheme {
        MessageComposerLongTextPreviewContent()
    }
}

// The badge shows only with the new composer, outside the StartConversation state,
// and when a badge row is available.
private fun shouldShowIntercomBadge(bottomBarUiState: BottomBarUiState): Boolean =
    newComposer &&
        bottomBarUiState.composerState !is ComposerState.StartConversation &&
        bottomBarUiState.intercomBadgeRow != null
