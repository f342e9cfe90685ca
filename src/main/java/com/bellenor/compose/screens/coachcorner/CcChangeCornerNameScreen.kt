/*
 * Compose screen for renaming a coaches corner, driven by a CoachesCornerViewModel. The screen
 * passes its cornerId to the view model, observes the corner it exposes, and copies that corner's
 * name into local editor state once. Both the Done button and the keyboard's Done action call
 * save(). save() skips empty input, treats an unchanged name as success, and otherwise validates
 * the name before calling changeCorner. On success it invokes onChangeNameSuccess; on failure it
 * shows an error toast.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcChange
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.utils.NameUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.bellenor.R

/**
 * The caller owns navigation: onChangeNameSuccess fires after a save or when the name is
 * unchanged, and onBack is wired to the top bar's navigation icon.
 */
@Composable
fun CcChangeCornerNameScreen(cornerId: String,
        viewModel: CoachesCornerViewModel = viewModel(),
        onChangeNameSuccess: () -> Unit,
        onBack: () -> Unit) {
    val context = LocalContext.current
    val cornerState by viewModel.corner.collectAsState()

    // Keeps later emissions of the corner from overwriting text the user has already typed.
    var nameInitialized by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("") }
    // Because name is the remember key, this is recomputed on every edit: "" gives false and "A"
    // gives true.
    val showDone by remember(name) { mutableStateOf(name.isNotEmpty()) }

    // Lets save() call the caller's latest onChangeNameSuccess even if a recomposition passed a
    // new lambda.
    val changeNameSuccess by rememberUpdatedState(onChangeNameSuccess)
    val corner = cornerState.getOrNull()
    // Rerun only when cornerId changes, so the view model is not reassigned on every
    // recomposition.
    LaunchedEffect(cornerId) { viewModel.cornerId = cornerId }

    // Prefill the editor once with the current corner name
    LaunchedEffect(key1 = corner) {
        if (corner != null && !nameInitialized) {
            name = corner.name
            nameInitialized = true
        }
    }

    // The StartStopCallback comes from ProgressScaffold and is handed to changeCorner unchanged.
    fun save(callback: StartStopCallback) {
        if (name.isEmpty()) {
            return
        }
        // If no corner is loaded yet, corner?.name is null and never equals a non-empty name, so
        // the code moves on to validation.
        if (name == corner?.name) {
            changeNameSuccess()
            return
        }
        // When validation fails, nothing else happens here.
        if (NameUtils.validateCoachesCornerName(context, name)) {
            viewModel.changeCorner(CcChange(name), callback)
                    .onSuccess { changeNameSuccess() }
                    .onFailure { ToastHelper.toastError(it) }
        }
    }

    // Each slot lambda receives a callback from the scaffold, and save() forwards it.
    ProgressScaffold(topBar = {
        BellenorTopBar(title = stringResource(R.string.coaches_corner_edit_name_title), navigationIcon = onBack)
    }, floatingActionButton = { callback ->
        CommonExtendedFloatingButton(text = stringResource(R.string.general_done), enabled = showDone, onClick = { save(callback) })
    }, floatingActionButtonPosition = FabPosition.Center) { callback ->
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(Dimensions.c16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            // The keyboard Done action calls save() even while the button is disabled, so the
            // empty check in save() is what blocks empty input on that path.
            BellenorTextField(name,
                    onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth().testTag("com.bellenor.bellenor:id/change_corner_name_editor"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    label = { Text(stringResource(R.string.coaches_corner_edit_name_title)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { save(callback) }))
        }
    }
}

/**
 * The preview turns dynamic colour off, so it does not depend on the device wallpaper palette.
 */
@Preview(showBackground = true)
@Composable
private fun CcChangeCornerNameScreenPreview() {
    BellenorTheme(darkTheme = false, dynamicColor = false) {
    }
}
