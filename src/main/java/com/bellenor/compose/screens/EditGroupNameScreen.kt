/*
 * Edits the name of a group or of a subgroup. The public EditGroupNameScreen treats a non-empty
 * subgroupId as the subgroup case, builds a shortened parent-name prefix and picks the starting
 * name. It then hands off to a private overload that fetches keyed view models and lays out a
 * ProgressScaffold with a text field, a top bar and a Done button. The field text lives in one
 * MutableState that both the content and the button read. On Done, onDoneClicked trims the text
 * and goes straight back if it is unchanged; otherwise it validates the name and calls changeName
 * on the matching view model.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.SubgroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper

/**
 * EditGroupNameScreen - Compose screen for editing group or subgroup names
 */
private fun onNameChangeSuccess(onBackState: State<() -> Unit>, result: Unit) {
    // Runs after a successful changeName: it shows a checkmark toast, then calls whatever back
    // callback the state holds at that moment. The result value is ignored.
    ToastHelper.toastCheckmark()
    onBackState.value()
}

private fun showErrorToast(error: Throwable) {
    ToastHelper.toastError(error)
}

@Composable
private fun editGroupNameText(s: String) =  Text(text = s)

/**
 * Called on every keystroke. Writing this state recomposes the field and also re-evaluates whether
 * the Done button is enabled.
 */
private fun updateNameState(nameState: MutableState<String>, newValue: String) {
    nameState.value = newValue
}

/**
 * Called from the factory initializer, and only when the store has no view model under the key
 * yet.
 */
private fun createGroupViewModel(groupId: String): GroupViewModel = GroupViewModel(groupId)

@Composable
fun EditGroupNameScreen(
    groupId: String,
    groupName: String? = null,
    subgroupId: String? = null,
    subgroupName: String? = null,
    onNavigateBack: () -> Unit = {}
) {
    // Both null and empty ids count as "not a subgroup", so either one edits the group name.
    val isSubgroup = remember(subgroupId) { !subgroupId.isNullOrEmpty() }
    // For subgroups, the (shortened) parent group name is shown in front of the name field
    val prefix = remember(isSubgroup, groupName) {
        when {
            isSubgroup && !groupName.isNullOrEmpty() -> {
                // Names up to 16 characters are kept whole. A 20-character name becomes its first
                // 13 characters plus "...", which is 16 characters in all; " - " is then appended.
                val name = if (groupName.length > 16) "${groupName.substring(0, 13)}..." else groupName
                "$name - "
            }
            else -> null
        }
    }
    
    // Subgroups start from subgroupName and groups from groupName. The arguments are positional,
    // so their order must match the private overload.
    EditGroupNameScreen(groupId, subgroupId, if (isSubgroup) subgroupName else groupName, prefix, isSubgroup, onNavigateBack = onNavigateBack)
}

/**
 * Both view-model defaults are resolved on each call, whatever isSubgroup is. Keyed lookup means
 * recompositions get back the same instances.
 */
@Composable
private fun EditGroupNameScreen(
    groupId: String,
    subgroupId: String?,
    initialName: String?,
    prefix: String?,
    isSubgroup: Boolean,
    viewModel: GroupViewModel = groupViewModelFor(groupId),
    subgroupViewModel: SubgroupViewModel = subgroupViewModelFor(groupId, subgroupId),
    onNavigateBack: () -> Unit
) {
    
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // State for the name field
    val currentName = remember(initialName) { mutableStateOf(initialName ?: "") }
    // The Done path reads onNavigateBack through this state, so it calls the newest lambda even if
    // the caller passes a new one after the first composition.
    val onBackState = rememberUpdatedState(onNavigateBack)
    
    ProgressScaffold(
        topBar = { editGroupNameTopBar(onNavigateBack) },
        floatingActionButton = { startStopCallback ->
            editGroupNameDoneButton(
                keyboardController,
                currentName,
                initialName,
                onBackState,
                isSubgroup,
                context,
                subgroupViewModel,
                startStopCallback,
                viewModel
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        editGroupNameContent(prefix, currentName)
    }
}

@Composable
private fun editGroupNameDoneButton(keyboardController: SoftwareKeyboardController?, currentName: MutableState<String>, initialName: String?, onBackState: State<() -> Unit>, isSubgroup: Boolean, context: Context, subgroupViewModel: SubgroupViewModel, startStopCallback: StartStopCallback, viewModel: GroupViewModel) {
    val textDone = stringResource(R.string.general_done)
    // Blank or whitespace-only text disables the button, so an empty name can never be submitted.
    val isEnabled = currentName.value.isNotBlank()

    CommonExtendedFloatingButton(
        text = textDone,
        onClick = {
            onDoneClicked(
                keyboardController, 
                initialName,
                isSubgroup, 
                context, 
                subgroupViewModel,
                startStopCallback, 
                viewModel, 
                currentName, 
                onBackState)
        },
        enabled = isEnabled
    )
}

private fun onDoneClicked(
    keyboardController: SoftwareKeyboardController?,
    initialName: String?,
    isSubgroup: Boolean,
    context: Context,
    subgroupViewModel: SubgroupViewModel,
    startStopCallback: StartStopCallback,
    viewModel: GroupViewModel,
    currentName: MutableState<String>,
    onBackState: State<() -> Unit>
) {
    // The keyboard is hidden before any outcome: going back, failing validation or saving.
    keyboardController?.hide()
    
    val name = currentName.value.trim()
    
    // The trimmed text is compared, so initial "Team" against field text "Team  " counts as
    // unchanged and just navigates back without a save.
    if (StringUtils.equals(name, initialName)) {
        onBackState.value()
    } else {
        val isValid = if (isSubgroup) {
            NameUtils.validateSubgroupName(context, name)
        } else {
            NameUtils.validateGroupName(context, name)
        }
        
        // When validation fails, the screen stays open and no change is sent.
        if (isValid) {
            val op = if (isSubgroup) {
                subgroupViewModel.changeName(name, startStopCallback)
            } else {
                viewModel.changeName(name, startStopCallback)
            }

            // startStopCallback comes from ProgressScaffold and is passed into changeName. Success
            // closes the screen; failure only shows the error toast and leaves the edit in place.
            op.onSuccess { onNameChangeSuccess(onBackState, it) }.onFailure { showErrorToast(it) }
        }
    }
}

@Composable
private fun groupViewModelFor(groupId: String): GroupViewModel {
    // canonicalName is null for local or anonymous classes. The key joins the class name with
    // groupId, so each group gets its own instance in the store.
    val viewModelKey = GroupViewModel::class.java.canonicalName ?: error("Local and anonymous classes can not be ViewModels")
    
    return viewModel(
        key = "$viewModelKey:$groupId",
        factory = viewModelFactory {
            initializer { createGroupViewModel(groupId) }
        }
    )
}

@Composable
private fun subgroupViewModelFor(groupId: String, subgroupId: String?): SubgroupViewModel {
    // A null subgroupId is replaced by an empty string, both for the factory here and for the key
    // below. Group-only screens therefore still get a subgroup model, keyed on the empty id.
    val factory = SubgroupViewModel.Factory(groupId, subgroupId ?: "")
    // Throws IllegalStateException when composed with no ViewModelStoreOwner in scope.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Creation extras come from the owner's defaults when it provides them, and are empty
    // otherwise.
    return viewModel(
        viewModelStoreOwner = owner,
        key = "${SubgroupViewModel::class.java.canonicalName}:$groupId:${subgroupId ?: ""}",
        factory = factory,
        extras = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    )
}

@Composable
private fun editGroupNameTopBar(onNavigateBack: () -> Unit) {
    // The back icon calls onNavigateBack directly, not through the updated state used by the Done
    // path.
    BellenorTopBar(
        title = stringResource(R.string.group_edit_name_title),
        navigationIcon = onNavigateBack
    )
}

@Composable
private fun editGroupNameContent(
    prefix: String?,
    currentName: MutableState<String>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The body text style is recoloured with onBackground so that it contrasts with the screen
        // background.
        val textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)

        // The test tag lets UI tests find this field. The prefix slot is filled only for a
        // non-empty prefix, and the text wraps to at most 3 lines.
        BellenorTextField(
            value = currentName.value,
            onValueChange = { newValue -> updateNameState(currentName, newValue) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/name_editor"),
            textStyle = textStyle,
            label = { Text(stringResource(R.string.group_edit_name_title)) },
            prefix = prefix?.takeIf { it.isNotEmpty() }?.let { { editGroupNameText(it) } },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text
            ),
            singleLine = false,
            maxLines = 3
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewEditGroupNameScreen() {
    // The preview renders only the theme, with no screen content inside it.
    BellenorTheme {
    }
}
