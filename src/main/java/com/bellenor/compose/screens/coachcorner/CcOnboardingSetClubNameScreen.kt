/*
 * A Compose onboarding screen that asks the user for a club name, starts the text field with the
 * given corner's name, and hands the typed name to a caller-supplied join handler.
 * ProgressScaffold gives its content a progress callback. The screen passes that callback,
 * together with the current text, to joinCoachesCorner. That function runs NameUtils validation
 * with the context and only then invokes onJoinClicked. Both the keyboard Done action and the join
 * button take this same path. The button is disabled, and Done does nothing, while the field is
 * empty. The field's text is held only in composition state, so each action sends whatever is
 * typed at that moment.
 */
package com.bellenor.compose.screens.coachcorner

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils

/**
 * Lays out the heading texts, the name field and a bottom-pinned join button inside a
 * ProgressScaffold. The focusRequester is attached to the text field so the caller can move focus
 * there. onJoinClicked defaults to a no-op, which lets the preview omit it.
 */
@Composable
fun CcOnboardingSetClubNameScreen(
    corner: CcCorner?,
    focusRequester: FocusRequester,
    onJoinClicked: (name: String, callback: StartStopCallback) -> Unit = { _, _ -> },
    onBack: (() -> Unit),
) {
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar("", navigationIcon = onBack)
        },
    ) { progressCallback ->

        val context = LocalContext.current

        // The remember call has no keys, so the corner's name is read only on first composition; a
        // later, different corner will not reset what is in the field. The selection is collapsed
        // at the end of the text, so "Eagles" puts the cursor at offset 6. A null corner gives an
        // empty field and a disabled button.
        val currentName = remember {
            val name = corner?.name ?: ""
            mutableStateOf(
                TextFieldValue(
                    text = name,
                    selection = TextRange(name.length),
                ),
            )
        }

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = Dimensions.c16,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.coaches_corner_creation_connect_title),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.headlineLarge,
                )
                Spacer(modifier = Modifier.height(Dimensions.c8))
                Text(
                    text = stringResource(R.string.coaches_corner_connect_subtitle),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineLarge,
                )
                Spacer(modifier = Modifier.height(Dimensions.c8))
                Text(
                    text = stringResource(R.string.coaches_corner_connect_description),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(modifier = Modifier.height(Dimensions.c32))
            }
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = Dimensions.c16,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.coaches_corner_connect_textfield_label),
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(Dimensions.c16))
                // Rebuilt only when the context, handler or progress callback changes. currentName
                // is not a key because the lambda reads currentName.value when Done fires, so it
                // always sees the latest text.
                val actions =
                    remember(context, onJoinClicked, progressCallback) {
                        KeyboardActions(
                            onDone = {
                                if (currentName.value.text.isNotEmpty()) {
                                    joinCoachesCorner(context, onJoinClicked, progressCallback, currentName.value.text)
                                }
                            },
                        )
                    }
                TextField(
                    value = currentName.value,
                    onValueChange = { currentName.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                    .focusRequester(focusRequester),
                    textStyle =
                        MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onBackground,
                        ),
                    label = {
                        Text(text = stringResource(R.string.coaches_corner_connect_textfield_label))
                    },
                    keyboardOptions =
                        KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                    keyboardActions = actions,
                    singleLine = true,
                    maxLines = 1,
                )
            }
            // A weight of 1f takes up all the leftover height of the outer column, which pushes
            // the button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Remembered on the same keys as the keyboard actions and reading the state lazily for
            // the same reason. There is no empty check here, because the button is disabled
            // whenever the text is empty.
            val onClick =
                remember(context, onJoinClicked, progressCallback) {
                    {
                        joinCoachesCorner(context, onJoinClicked, progressCallback, currentName.value.text)
                    }
                }
            PrimaryButton(
                text = stringResource(R.string.group_invite_join_action),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(all = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/join_button"),
                enabled = currentName.value.text.isNotEmpty(),
                onClick = onClick,
            )
        }
    }
}

/**
 * Shared by the Done action and the button. When NameUtils.validateCoachesCornerName returns
 * false, onJoinClicked is not called and the progress callback is never handed on, so the join
 * flow does not start.
 */
private fun joinCoachesCorner(
    context: Context,
    onJoinClicked: (name: String, callback: StartStopCallback) -> Unit,
    callback: StartStopCallback,
    name: String,
) {
    if (NameUtils.validateCoachesCornerName(context, name)) {
        onJoinClicked.invoke(name, callback)
    }
}

/**
 * Renders the screen with a null corner, which shows an empty field and a disabled button. It
 * keeps the default no-op join handler and a freshly remembered FocusRequester.
 */
@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun PreviewCoachesCornerSetupScreen() {
    BellenorTheme {
        CcOnboardingSetClubNameScreen(
            corner = null,
            focusRequester = remember { FocusRequester() },
            onBack = {},
        )
    }
}
