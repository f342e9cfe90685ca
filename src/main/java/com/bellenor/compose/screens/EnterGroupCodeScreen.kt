/*
 * Shows a screen where the user enters a group code and looks it up through
 * SignupGroupLookupViewModel once the editor reports the code complete. It first offers to paste a
 * five-character clipboard text. EnterGroupCodeScreen owns all the state and passes it down to
 * EnterGroupCodeContent, which draws the editor and two dialogs. lookupGroupCode turns the query
 * result into the onGroupFound callback, an invalid-code dialog or an error toast. Focus and the
 * keyboard wait until the clipboard offer is settled: the clipboard effect or the paste dialog
 * sets the handled flag, which reruns the focus effect, and shouldRequestGroupCodeFocus decides
 * whether to focus.
 */
package com.bellenor.compose.screens

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.GroupCodeEditor
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.filterGroupCodeInput
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.ToastHelper

@Composable
fun EnterGroupCodeScreen(
    model: SignupGroupLookupViewModel = viewModel(),
    onGroupFound: (SharedGroupInfo, String) -> Unit = { _, _ -> },
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Only the typed code is saveable, so it survives activity recreation. The dialog flags, the
    // clipboard offer and the focus flag are plain remember values and start over.
    val groupCodeValue = rememberSaveable { createGroupCodeState() }
    // Null means no offer is pending. A non-null string makes EnterGroupCodeContent show the paste
    // dialog for that text.
    val clipboardGroupCodeOfferValue = remember { mutableStateOf<String?>(null) }
    val invalidGroupCodeDialogValue = remember { mutableStateOf(false) }
    // Becomes true when the clipboard had nothing to offer or the user answered or dismissed the
    // paste dialog. Until then, no initial focus is requested.
    val copiedGroupCodeDialogHandledValue = remember { mutableStateOf(false) }
    val initialSoftInputFocusRequestedValue = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the back action and the later lookup success call the newest
    // callbacks the caller passed, without restarting any effect.
    val latestOnBackValue = rememberUpdatedState(onBack)
    val latestOnGroupFoundValue = rememberUpdatedState(onGroupFound)

    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().enterGroupSignUpEnterCode()
    }

    // Runs once on entering composition. An empty or unreadable clipboard marks the offer handled
    // at once so focus can proceed. Otherwise the stored text opens the paste dialog, and focus
    // waits for it.
    LaunchedEffect(Unit) {
        val clipText = readGroupCodeFromClipboard(context)
        if (clipText.isNullOrEmpty()) {
            copiedGroupCodeDialogHandledValue.value = true
            return@LaunchedEffect
        }
        clipboardGroupCodeOfferValue.value = clipText
    }

    // Keyed on both flags, so it runs at start, again when the paste offer is settled, and once
    // more after it sets its own flag. On that last run the check returns false.
    LaunchedEffect(
        copiedGroupCodeDialogHandledValue.value,
        initialSoftInputFocusRequestedValue.value,
    ) {
        // If a pasted code already fills five characters, no focus is requested and the keyboard
        // stays hidden.
        val shouldRequestInitialFocus = shouldRequestGroupCodeFocus(
            pasteDialogConsumed = copiedGroupCodeDialogHandledValue.value,
            code = groupCodeValue.value,
            hasRequestedInitialFocus = initialSoftInputFocusRequestedValue.value,
        )
        if (shouldRequestInitialFocus) {
            focusRequester.requestFocus()
            // The controller can be null, and then only focus is moved.
            softwareKeyboardController?.show()
            initialSoftInputFocusRequestedValue.value = true
        }
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            EnterGroupCodeTopBar(onBackValue = latestOnBackValue)
        },
    ) { showProgress ->
        EnterGroupCodeContent(
            groupCodeValue = groupCodeValue,
            model = model,
            softwareKeyboardController = softwareKeyboardController,
            latestOnGroupFoundValue = latestOnGroupFoundValue,
            focusRequester = focusRequester,
            invalidGroupCodeDialogValue = invalidGroupCodeDialogValue,
            clipboardGroupCodeOfferValue = clipboardGroupCodeOfferValue,
            copiedGroupCodeDialogHandledValue = copiedGroupCodeDialogHandledValue,
            showProgress = showProgress,
        )
    }
}

private fun createGroupCodeState(): MutableState<String> = mutableStateOf("")

@Composable
private fun EnterGroupCodeTopBar(onBackValue: State<() -> Unit>) {
    BellenorTopBar(
        null,
        navigationIcon = onBackValue.value,
    )
}

@Composable
private fun EnterGroupCodeContent(
    groupCodeValue: MutableState<String>,
    model: SignupGroupLookupViewModel,
    softwareKeyboardController: SoftwareKeyboardController?,
    latestOnGroupFoundValue: State<(SharedGroupInfo, String) -> Unit>,
    focusRequester: FocusRequester,
    invalidGroupCodeDialogValue: MutableState<Boolean>,
    clipboardGroupCodeOfferValue: MutableState<String?>,
    copiedGroupCodeDialogHandledValue: MutableState<Boolean>,
    showProgress: StartStopCallback,
) {
    val contentScrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 88.dp bottom padding keeps the column clear of the space where the note Text is
        // aligned at BottomCenter of the same Box. imePadding on the Box shrinks both when the
        // keyboard shows.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(
                    start = Dimensions.c16,
                    end = Dimensions.c16,
                    bottom = 88.dp,
                )
                .verticalScroll(contentScrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.enter_group_code_title),
                modifier = Modifier
                    .padding(Dimensions.c16)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall.copy(fontSize = 24.sp),
            )

            // Every edit is written back into the saveable code state. onCodeComplete starts a
            // lookup with the code the editor hands over.
            GroupCodeEditor(
                code = groupCodeValue.value,
                onCodeChanged = { groupCodeValue.value = it },
                onCodeComplete = { code ->
                    lookupGroupCode(
                        model = model,
                        showProgress = showProgress,
                        softwareKeyboardController = softwareKeyboardController,
                        latestOnGroupFoundValue = latestOnGroupFoundValue,
                        invalidGroupCodeDialogValue = invalidGroupCodeDialogValue,
                        code = code,
                    )
                },
                modifier = Modifier
                    .width(230.dp)
                    .height(46.dp),
                requester = focusRequester,
            )
        }

        Text(
            text = stringResource(R.string.enter_group_code_note),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(Dimensions.c16)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // Read into a local so the dialog lambdas capture the non-null text shown in this composition.
    val copiedCode = clipboardGroupCodeOfferValue.value
    if (copiedCode != null) {
        CommonOptionDialog(
            title = stringResource(R.string.paste_group_code_title),
            subtitle = stringResource(R.string.paste_group_code_description),
            options = listOf(
                OptionItem.createPrimary(stringResource(R.string.paste_group_code_paste_action)),
                OptionItem.createSecondary(stringResource(R.string.paste_group_code_enter_manually_action)),
            ),
            onSelect = { index ->
                if (index == 0) {
                    // Index 0 is the primary paste option. The clipboard text was only checked for
                    // length, so it goes through filterGroupCodeInput before filling the editor.
                    // Choosing manual entry leaves the code untouched, but every path clears the
                    // offer and marks it handled, which triggers the focus effect.
                    groupCodeValue.value = filterGroupCodeInput(copiedCode)
                }
                clipboardGroupCodeOfferValue.value = null
                copiedGroupCodeDialogHandledValue.value = true
            },
            onDismiss = {
                clipboardGroupCodeOfferValue.value = null
                copiedGroupCodeDialogHandledValue.value = true
            },
        )
    }

    // The dialog stays while the flag is true. Only onDismissRequest sets the flag back to false.
    if (invalidGroupCodeDialogValue.value) {
        CommonDialog(
            title = stringResource(R.string.group_code_invalid_title),
            message = stringResource(R.string.group_code_invalid_description),
            confirmText = stringResource(R.string.general_ok),
            onConfirm = {},
            onDismissRequest = {
                invalidGroupCodeDialogValue.value = false
            },
        )
    }
}

/**
 * Passes showProgress into queryGroup together with the code and handles the returned result. On
 * success it hides the keyboard and reports the group together with the code as entered. On
 * failure it maps the error with asBellenorError and picks the dialog or a toast by its code.
 */
private fun lookupGroupCode(
    model: SignupGroupLookupViewModel,
    showProgress: StartStopCallback,
    softwareKeyboardController: SoftwareKeyboardController?,
    latestOnGroupFoundValue: State<(SharedGroupInfo, String) -> Unit>,
    invalidGroupCodeDialogValue: MutableState<Boolean>,
    code: String,
) {
    model.queryGroup(code, showProgress)
        .onSuccess { sharedGroupInfo ->
            softwareKeyboardController?.hide()
            // Reading .value at call time invokes the onGroupFound passed in the latest
            // composition, even if the lookup finishes after a recomposition.
            latestOnGroupFoundValue.value.invoke(sharedGroupInfo, code)
        }.onFailure { error ->
            val bellenorError = error.asBellenorError()
            // A 404 means no group has this code
            if (bellenorError.code == 404) {
                invalidGroupCodeDialogValue.value = true
            } else {
                // Any failure other than 404, such as a network or server error, is shown as a
                // toast, and the invalid-code dialog stays closed.
                ToastHelper.toastError(bellenorError)
            }
        }
}

/** Returns the first clipboard item's text when it has the five characters of a group code. */
private fun readGroupCodeFromClipboard(context: Context): String? {
    // Each missing piece returns null: no clipboard service, no clip, no items, or an item without
    // text. The caller treats null like empty.
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
    val clip = clipboardManager.primaryClip ?: return null
    if (clip.itemCount <= 0) {
        return null
    }
    val copiedText = clip.getItemAt(0).text?.toString() ?: return null
    // Only the length is checked, not the characters. For example, "ab 1x" passes here and is
    // filtered only if the user chooses to paste it.
    if (copiedText.length != 5) {
        return null
    }
    return copiedText
}

/**
 * True only when the paste offer is settled, focus was not yet requested and the code is shorter
 * than five. For example, (true, "AB", false) gives true, (true, "ABCDE", false) gives false, and
 * (false, "", false) gives false.
 */
fun shouldRequestGroupCodeFocus(
    pasteDialogConsumed: Boolean,
    code: String,
    hasRequestedInitialFocus: Boolean,
): Boolean = pasteDialogConsumed && !hasRequestedInitialFocus && code.length < 5

@Preview(showBackground = true)
@Composable
private fun EnterGroupCodeScreenPreview() {
    BellenorTheme {
        EnterGroupCodeScreen()
    }
}
