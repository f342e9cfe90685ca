/*
 * Shows a screen where the user picks a group chat's minimum age: six year-based options plus a
 * "no limit" option. The public composable reads the group from the view model's state flow and
 * passes its chat age limit to a private overload that draws the list. Each tap goes through
 * handleAgeSelection, which asks the view model to change the limit. Only on success does it move
 * the local selection and forward the age to onAgeChange. On failure it shows an error toast, and
 * the selection stays as it was.
 */
package com.bellenor.compose.screens

import com.bellenor.compose.theme.paddedTestTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.viewModelWithKey
import com.bellenor.compose.components.InlineAlert
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Highest age offered and the first row in the list.
 */
private const val AGE_OLDEST = 18

/**
 * Number of year-based rows, so with AGE_OLDEST 18 the rows cover 18 down to 13.
 */
private const val AGE_OPTION_COUNT = 6

@Composable
fun SelectGroupChatAgeLimitScreen(
    groupId: String,
    groupViewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    onAgeChange: (Int) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
  val group by groupViewModel.group.collectAsState()
  // While the group is missing or not yet loaded this falls back to 0, which marks the "no limit"
  // row as selected.
  val ageLimit = group.getOrNull()?.chatAgeLimit ?: 0

  SelectGroupChatAgeLimitScreen(
      groupId = groupId,
      ageLimit = ageLimit,
      groupViewModel = groupViewModel,
      onAgeChange = onAgeChange,
      onNavigateUp = onNavigateUp,
  )
}

/**
 * Holds the drawing logic apart from the flow collection, so the preview can pass a fixed ageLimit
 * directly.
 */
@Composable
private fun SelectGroupChatAgeLimitScreen(
    groupId: String,
    ageLimit: Int = 0,
    groupViewModel: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    onAgeChange: (Int) -> Unit = {},
    onNavigateUp: () -> Unit = {},
) {
  // Keyed on ageLimit, so a new value from the group flow replaces the local selection. Between
  // emissions, a successful tap can move the selection by itself.
  val currentAgeLimit = remember(ageLimit) { mutableIntStateOf(ageLimit) }
  // Lets the click lambdas built during an earlier composition still call the newest onAgeChange.
  val updateAgeState = rememberUpdatedState(onAgeChange)

  // The scaffold hands its StartStopCallback to the content, and every change request receives it.
  ProgressScaffold(
      topBar = { BellenorTopBar(title = stringResource(R.string.create_group_chat_age_limit_title), navigationIcon = onNavigateUp) },
  ) { callback ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      Text(
          text = stringResource(R.string.create_group_chat_age_limit_description),
          modifier = Dimensions.paddedTestTag(Modifier.fillMaxWidth(), "com.bellenor.bellenor:id/description"),
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
      )

      // Options run from AGE_OLDEST downwards, one year per step
      for (i in 0 until AGE_OPTION_COUNT) {
        // For example, i = 0 gives 18 with tag option1, and i = 5 gives 13 with tag option6.
        val age = AGE_OLDEST - i
        AgeLimitOption(
            age = age,
            selected = (currentAgeLimit.intValue == age),
            onClick = {
              handleAgeSelection(
                  age = age,
                  groupViewModel = groupViewModel,
                  startStopCallback = callback,
                  onAgeSelected = {
                    currentAgeLimit.intValue = age
                    updateAgeState.value(it)
                  },
              )
            },
            testTag = "com.bellenor.bellenor:id/option${i + 1}",
        )
        HorizontalDivider(modifier = Modifier.padding(start = 64.dp, end = Dimensions.c16), thickness = Dimensions.divider)
      }

      // Age 0 stands for "no limit". It is checked against the same state as the year rows, so
      // exactly one row is selected at a time.
      AgeLimitOption(
          age = 0,
          selected = (currentAgeLimit.intValue == 0),
          onClick = {
            handleAgeSelection(
                age = 0,
                groupViewModel = groupViewModel,
                startStopCallback = callback,
                onAgeSelected = {
                  updateAgeState.value(it)
                  currentAgeLimit.intValue = 0
                },
            )
          },
          testTag = "com.bellenor.bellenor:id/option_none",
          modifier = Modifier.padding(top = Dimensions.c16),
      )

      InlineAlert(
          text = stringResource(R.string.create_group_chat_age_limit_note),
          modifier = Dimensions.paddedTestTag(Modifier.fillMaxWidth(), "com.bellenor.bellenor:id/note"),
      )
    }
  }
}

/**
 * Does nothing to the selection unless the view model reports success.
 */
private fun handleAgeSelection(age: Int, groupViewModel: GroupViewModel, startStopCallback: StartStopCallback, onAgeSelected: (Int) -> Unit) {
  // The returned result is chained: onSuccess and onFailure each run only for their own outcome.
  groupViewModel.changeChatAgeLimit(age, startStopCallback)
      .onSuccess {
        ToastHelper.toastCheckmark()
        // Passes the requested age rather than the success value, so callers get the age that was
        // tapped.
        onAgeSelected(age)
      }
      .onFailure { ToastHelper.toastError(it) }
}

@Composable
private fun AgeLimitOption(age: Int, selected: Boolean, onClick: () -> Unit, testTag: String, modifier: Modifier = Modifier) {
  // The whole row is debounced and clickable. The radio button also gets onClick, so tapping
  // either runs the same handler.
  Row(
      modifier = modifier
          .fillMaxWidth()
          .debounceClickable { onClick() }
          .padding(vertical = Dimensions.c4)
          .testTag(testTag),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
  ) {
    BellenorRadioButton(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .padding(end = Dimensions.c16)
            .testTag("${testTag}_radio"),
    )
    // The first age picks the plural form and the second fills the number into the text, so 13
    // renders through the "years" plural. Age 0 uses the separate no-limit label instead.
    Text(
        text = if (age > 0) pluralStringResource(R.plurals.general_x_years, age, age) else stringResource(R.string.group_settings_chat_age_limit_option_no_limit),
        modifier = Modifier
            .weight(1f)
            .testTag("${testTag}_text"),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.onBackground,
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSelectGroupChatAgeLimitScreen() {
  BellenorTheme {
    // An empty groupId still builds the default view model through viewModelWithKey, and the
    // 18-year row shows as selected.
    SelectGroupChatAgeLimitScreen(groupId = "", ageLimit = AGE_OLDEST)
  }
}
