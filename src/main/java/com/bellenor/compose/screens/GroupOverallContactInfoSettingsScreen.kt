/*
 * Shows a group setting where the user chooses whether member contact information is visible to
 * all members or only to administrators. Both choice rows read and write one local flag, which
 * starts from the hidden parameter. Tapping the row that is not selected flips the flag at once
 * and sends the new value to the view model, along with the scaffold's progress callback. On
 * success a checkmark toast shows and the screen goes back; on failure an error toast shows and
 * the flag is flipped back.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.item.ChoiceItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

@Composable
fun GroupOverallContactInfoSettingsScreen(
  groupId: String,
  hidden: Boolean = false,
  subtitle: String? = null,
  model: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
  onBackClick: () -> Unit = {},
) {
  // The toggle lambda below is remembered and only rebuilt when hidden changes, so it reads the
  // back callback through this state to always call the latest onBackClick instead of an earlier
  // one.
  val currentOnBackClick by rememberUpdatedState(onBackClick)
  // Keyed on hidden, so when the caller passes a different hidden value the state is recreated
  // from it and any local selection is dropped.
  var contactInfoHidden by remember(hidden) { mutableStateOf(hidden) }

  ProgressScaffold(
    topBar = {
      BellenorTopBar(
        title = stringResource(R.string.group_settings_member_contact_information),
        subtitle = subtitle,
        navigationIcon = onBackClick,
      )
    },
  ) { startStop ->
    val toggleHidden: (Boolean, StartStopCallback) -> Unit = remember(hidden) {
      { newValue, callback ->
        model
          .changeContactInfoHidden(newValue, callback)
          .onSuccess {
            // Success path: confirm with a toast, then leave through the latest back callback.
            ToastHelper.toastCheckmark()
            currentOnBackClick()
          }
          .onFailure {
            // The failure branch gets the error, shows it as a toast and restores the previous
            // selection.
            ToastHelper.toastError(it)
            // Revert the optimistic selection when the request fails.
            contactInfoHidden = !newValue
          }
      }
    }
    // The two rows are mutually exclusive. Visible is selected when the flag is false, and
    // administrators-only is selected when it is true.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Spacer(Modifier.height(Dimensions.c16))
      ChoiceItem(
        label = stringResource(R.string.group_settings_member_contact_information_visible_for_members),
        selected = !contactInfoHidden,
        modifier =
          Modifier
            .testTag("com.bellenor.bellenor:id/option_visible")
            .debounceClickable {
              // Tapping the row that is already selected does nothing, so no request is sent for
              // an unchanged value. For example, with contactInfoHidden false, tapping this row
              // returns here.
              if (!contactInfoHidden) return@debounceClickable
              // Set before the request so the row shows as selected right away. If the request
              // fails, toggleHidden sets the flag back to true.
              contactInfoHidden = false
              toggleHidden(false, startStop)
            }
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
        secondaryText = stringResource(R.string.group_settings_member_contact_information_visible_for_members_description),
      )
      ChoiceItem(
        label =
          stringResource(
            R.string.group_settings_member_contact_information_visible_for_administrators,
          ),
        selected = contactInfoHidden,
        modifier =
          Modifier
            .testTag("com.bellenor.bellenor:id/option_invisible")
            .debounceClickable {
              // Same guard as the visible row: if the flag is already true, tapping
              // administrators-only sends nothing.
              if (contactInfoHidden) return@debounceClickable
              // Optimistic switch to hidden. A failed request sets the flag back to false.
              contactInfoHidden = true
              toggleHidden(true, startStop)
            }
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
        secondaryText =
          stringResource(
            R.string.group_settings_member_contact_information_visible_for_administrators_description,
          ),
      )
    }
  }
}

@Preview
@Composable
private fun PreviewGroupOverallContactInfoSettingsScreen() {
  // The preview passes an empty group id and uses the default model and callbacks.
  BellenorTheme { GroupOverallContactInfoSettingsScreen(groupId = "") }
}
