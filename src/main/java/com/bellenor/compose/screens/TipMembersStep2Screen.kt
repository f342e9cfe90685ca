/*
 * Renders a screen where the user edits an invitation message, prefilled from a string template
 * with the group name, and then sends it. The text lives in one MutableState<String> created in
 * TipMembersStep2Screen and handed to the floating button, text field, character count and
 * keyboard action, which all read or write that same object. Edits pass through
 * updateMessageIfShort. Both the button and the keyboard Send key go through
 * sendMessageIfNotEmpty, so onSend is the only way the text leaves the screen.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R

@Composable
fun TipMembersStep2Screen(
    step: BellenorRoute.TipMembersStep2,
    onSend: (message: String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    rememberUpdatedState(onBack)
    val context = LocalContext.current
    // rememberSaveable runs createMessageState only when no saved value exists, so the template is
    // formatted once and later edits are kept across recomposition and restored after recreation
    // instead of being reset to the prefilled text.
    val state = rememberSaveable { createMessageState(context, step) }

    // The content lambda ignores its parameter but runs with a BoxScope receiver, which
    // buildScrollContent needs to pin its note row to the bottom.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { buildTopBarContent(onBack) },
        floatingActionButtonPosition = FabPosition.Center,
        floatingActionButton = { buildFloatingButton(state, onSend) },
        content = { _ -> buildScrollContent(onSend, state) },
    )
}

@Composable
private fun buildTopBarContent(onBack: () -> Unit) {
    BellenorTopBar(
        title = stringResource(id = R.string.app_invitation_message_title),
        navigationIcon = onBack,
    )
}

@Composable
private fun buildFloatingButton(
    state: MutableState<String>,
    onSend: (message: String) -> Unit,
) {
    // The button is disabled while the message is empty, so clicks only arrive with text; the
    // empty check in sendMessageIfNotEmpty still matters because the keyboard Send path has no
    // such gate.
    CommonExtendedFloatingButton(
        text = stringResource(id = R.string.general_next),
        modifier = Modifier.padding(bottom = Dimensions.c32),
        enabled = state.value.isNotEmpty(),
        onClick = {
            sendMessageIfNotEmpty(state, onSend)
        },
    )
}

/**
 * Returns without calling onSend when the message is empty; otherwise passes the current text
 * exactly as stored, without trimming.
 */
private fun sendMessageIfNotEmpty(
    state: MutableState<String>,
    onSend: (message: String) -> Unit,
) {
    if (state.value.isEmpty()) {
        return
    }

    onSend(state.value)
}

@Composable
private fun BoxScope.buildScrollContent(
    onSend: (message: String) -> Unit,
    state: MutableState<String>,
) {
    // Fills the box and scrolls, so a long message or a large font does not push the note text out
    // of reach.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The copy keeps the bodyMedium settings and only overrides the color with onBackground.
        val textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onBackground,
        )

        // ImeAction.Send shows a Send key on the keyboard, and pressing it triggers
        // keyboardActions.onSend below.
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Send,
        )

        // The keyboard Send action passes state.value as it is when the key is pressed, unless it is empty.
        val keyboardActions = KeyboardActions(
            onSend = {
                sendMessageIfNotEmpty(state, onSend)
            }
        )

        // The field is controlled by state.value, so input rejected by updateMessageIfShort never
        // appears on screen.
        BellenorTextField(
            value = state.value,
            onValueChange = { value ->
                updateMessageIfShort(state, value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/message_editor"),
            textStyle = textStyle,
            label = {
                Text(text = stringResource(id = R.string.app_invitation_message_title))
            },
            supportingText = {
                buildCharacterCount(state)
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.app_invitation_message_text_note),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // Declared after the Column in the same box, so it is drawn over the lower part of the
    // scrolling content, aligned to BottomCenter.
    Row(
        modifier = Modifier
            .padding(Dimensions.c16)
            .align(Alignment.BottomCenter),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_welcome_message_note),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16),
            text = if (Me.noSMSSupport()) {
                stringResource(id = R.string.app_invitation_message_note_no_sms)
            } else {
                stringResource(id = R.string.app_invitation_message_note)
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Example: at 254 characters, typing one more gives 255 and is accepted; pasting ten more gives
 * 264, so the whole edit is dropped and the text stays at 254 rather than being cut down to 255.
 */
private fun updateMessageIfShort(
    state: MutableState<String>,
    value: String,
) {
    // Input that would exceed 255 characters is ignored.
    if (value.length <= 255) {
        state.value = value
    }
}

@Composable
private fun buildCharacterCount(state: MutableState<String>) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = state.value.length.toString(),
        textAlign = TextAlign.End,
    )
}

/**
 * Formats the template with step.groupName as its argument; it takes a Context because it runs
 * inside the rememberSaveable initializer, where composable resource lookups are unavailable.
 */
private fun createMessageState(
    context: Context,
    step: BellenorRoute.TipMembersStep2,
): MutableState<String> = mutableStateOf(
    context.getString(
        R.string.app_invitation_message_text,
        step.groupName
    )
)

@Preview(showBackground = true)
@Composable
private fun TipMembersStep2ScreenPreview() {
    // Uses the default no-op callbacks, so the button and Send key do nothing in the preview.
    BellenorTheme {
        TipMembersStep2Screen(
            step = BellenorRoute.TipMembersStep2(
                groupName = ""
            )
        )
    }
}
