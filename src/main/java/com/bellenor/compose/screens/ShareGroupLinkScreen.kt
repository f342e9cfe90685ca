/*
 * Builds the screen for sharing a group's signup link and code, with a row for each available
 * share target, copy and preview actions, and, for groups whose settings the user can manage, a
 * way to disable the link. The group state comes from the view model. Share content, link and code
 * are derived from the loaded group and rebuilt whenever it changes. An effect leaves the screen
 * once the state settles on a group that is missing, hidden or has no signup link. Each tap runs
 * its platform action and then logs an analytics event, and the copy actions go through the
 * Context.copy extension below.
 */
package com.bellenor.compose.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper

/**
 * Package names checked for installation before showing a row, and used as the target of that
 * row's share intent.
 */
private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
private const val PACKAGE_NAME_MESSENGER = "com.facebook.orca"
private const val PACKAGE_NAME_WHATSAPP = "com.whatsapp"

/**
 * The default model needs a ViewModelStoreOwner in composition; the !! throws if none is provided.
 * The model is scoped to the route's group id.
 */
@Composable
fun ShareGroupLinkScreen(
  route: BellenorRoute.ShareGroupLink,
  model: GroupViewModel = GroupViewModel.get(
    LocalViewModelStoreOwner.current!!,
    route.groupId,
  ),
  onBack: () -> Unit = {},
) {
  // Captured by the click lambdas below to start activities, read strings and reach the clipboard.
  val context = LocalContext.current
  // In preview every share row is shown, so availability checks against the device are skipped.
  val inPreview = LocalInspectionMode.current
  // Lets the exit effect call the latest onBack without restarting when the callback changes.
  val back by rememberUpdatedState(onBack)
  val groupState by model.group.collectAsState()
  // Null until the group is loaded, so every derived value below falls back to null or an empty
  // string.
  val group = groupState.getOrNull()

  // leave the screen once the group is loaded but hidden or without a signup link
  LaunchedEffect(groupState) {
    // Before the first real value arrives, a null group does not mean the group is gone, so no
    // exit is made yet.
    if (groupState.isNotInitial()) {
      val group = groupState.getOrNull()
      // A null, hidden or link-less group means there is nothing to share, so the screen closes
      // instead of showing blank values.
      if (group == null || !group.isVisible || group.signupUrl.isNullOrEmpty()) back()
    }
  }

  // The content lambda receives doAfterAction, which is handed to disableGroupLink so the scaffold
  // can take part in that request.
  ProgressScaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      BellenorTopBar(
        title = stringResource(R.string.share_group_link_navigation_title),
        subtitle = group?.name,
        navigationIcon = onBack,
      )
    },
  ) { doAfterAction ->
    val groupCode = remember(group) { mutableStateOf(group?.signupUrl?.let { Uri.parse(it) }?.lastPathSegment ?: "") }
    // Keyed on group so the link, code and share text all refresh together when the group state
    // emits a new group.
    val linkUrl = remember(group) { group?.signupUrl }
    // The share text is the template filled with group name and link, and a missing value becomes
    // an empty string rather than the text "null".
    val shareContent = remember(group) { context.getString(R.string.group_link_default_text, group?.name ?: "", linkUrl ?: "") }

    // Keyed on Unit, so the entry event is logged once when this content enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
      BellenorAnalytics.getInstance().enterShareGroupLink(route.entrance)
    }

    // Not keyed on group, so an open dialog stays open if the group reloads.
    val showConfirmationDialog = remember { mutableStateOf(false) }

    // Scrolls vertically so the full list of share options, plus the disable button, fits on small
    // screens.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
      Text(
        stringResource(R.string.group_code),
        Modifier.fillMaxWidth().padding(top = Dimensions.c16),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall,
      )
      // The code is the last path segment of the signup URL; a link whose path ends in
      // /join/ABC123 shows ABC123, and a group with no link shows an empty string.
      Text(
        groupCode.value,
        modifier = Modifier
          .fillMaxWidth()
          .testTag("com.bellenor.bellenor:id/group_code"),
        color = MaterialTheme.colorScheme.onBackground,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
      )
      // Tapping the highlighted span opens a help-center article in the browser. The trailing
      // lambda ignores its argument.
      HighlightText(
        text = stringResource(R.string.group_link_note2),
        listener = {
          HelpCenter.openArticleInBrowser(context, "qmojhzkjop")
        },
      ) { _ -> }
      HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = Dimensions.divider,
      )
      Text(
        stringResource(R.string.share_group_link_section_title),
        modifier = Modifier.padding(Dimensions.c16),
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.bodyMedium,
      )
      // share via SMS
      if (inPreview || SysUtils.canSendSms(context)) {
        // Exposes the test tag as a resource id so UI Automator tests can find the row.
        PreferenceView(
          modifier = Modifier
            .testTag("com.bellenor.bellenor:id/share_with_sms")
            .semantics { testTagsAsResourceId = true },
          painter = painterResource(R.drawable.icon_share_group_sms),
          title = stringResource(R.string.general_sms),
          onClick = {
            SysUtils.sendSms(context, null as String?, shareContent)
            BellenorAnalytics.getInstance().pressShareGroupCodeViaLink("sms")
          },
        )
      }
      // share via email
      if (inPreview || SysUtils.canSendMail(context)) {
        PreferenceView(
          modifier = Modifier
            .testTag("com.bellenor.bellenor:id/share_with_email")
            .semantics { testTagsAsResourceId = true },
          painter = painterResource(R.drawable.icon_share_group_email),
          title = stringResource(R.string.general_email),
          onClick = {
            SysUtils.sendMail(context, null, null, shareContent)
            BellenorAnalytics.getInstance().pressShareGroupCodeViaLink("email")
          },
        )
      }
      // share via WhatsApp
      if (inPreview || IntentHelper.isAppInstalled(context, PACKAGE_NAME_WHATSAPP)) {
        // runCatching swallows a failed startActivity, for example if the app was removed after
        // composition, and the tap is still logged.
        PreferenceView(
          modifier = Modifier
            .testTag("com.bellenor.bellenor:id/share_with_whatsapp")
            .semantics { testTagsAsResourceId = true },
          painter = painterResource(R.drawable.icon_share_group_whatsapp),
          title = stringResource(R.string.other_app_whatsapp),
          onClick = {
            val intent = IntentHelper.createShareWithAppIntent(PACKAGE_NAME_WHATSAPP, shareContent)
            runCatching { context.startActivity(intent) }
            BellenorAnalytics.getInstance().pressShareGroupCodeViaLink("whats_app")
          },
        )
      }
      // share via messenger
      if (inPreview || IntentHelper.isAppInstalled(context, PACKAGE_NAME_MESSENGER)) {
        PreferenceView(
          modifier = Modifier
            .testTag("com.bellenor.bellenor:id/share_with_messenger")
            .semantics { testTagsAsResourceId = true },
          painter = painterResource(R.drawable.icon_share_group_messenger),
          title = stringResource(R.string.other_app_messenger),
          onClick = {
            val intent = IntentHelper.createShareWithAppIntent(PACKAGE_NAME_MESSENGER, shareContent)
            runCatching { context.startActivity(intent) }
            BellenorAnalytics.getInstance().pressShareGroupCodeViaLink("messenger")
          },
        )
      }
      // share via facebook
      if (inPreview || IntentHelper.isAppInstalled(context, PACKAGE_NAME_FACEBOOK)) {
        // Unlike the other app targets, this one is handed only the bare link, not the templated
        // share text.
        PreferenceView(
          modifier = Modifier
            .testTag("com.bellenor.bellenor:id/share_with_facebook")
            .semantics { testTagsAsResourceId = true },
          painter = painterResource(R.drawable.icon_share_group_facebook),
          title = stringResource(R.string.other_app_facebook),
          onClick = {
            val intent = IntentHelper.createShareWithAppIntent(PACKAGE_NAME_FACEBOOK, linkUrl)
            runCatching { context.startActivity(intent) }
            BellenorAnalytics.getInstance().pressShareGroupCodeViaLink("facebook")
          },
        )
      }
      // more option
      PreferenceView(
        modifier = Modifier
          .testTag("com.bellenor.bellenor:id/share_with_more_options")
          .semantics { testTagsAsResourceId = true },
        painter = painterResource(R.drawable.icon_circle_more),
        title = stringResource(R.string.share_group_link_more_option),
        iconTint = MaterialTheme.colorScheme.primary,
        onClick = {
          val intent = IntentHelper.createChooserIntent(
            context,
            context.resources.getString(R.string.share_group_link_section_title),
            group?.name ?: "",
            shareContent,
          )
          try {
            // Same as runCatching above: a launch failure is ignored silently and the event is
            // still logged.
            context.startActivity(intent)
          } catch (_: Exception) {
          }
          BellenorAnalytics.getInstance().pressShareGroupCodeViaLink("more")
        },
      )
      HorizontalDivider(
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimensions.c16),
        thickness = Dimensions.divider,
      )
      // copy link with code
      PreferenceView(
        modifier = Modifier.testTag("com.bellenor.bellenor:id/copy_link_with_code"),
        painter = painterResource(R.drawable.link_24),
        title = stringResource(R.string.group_copy_link_with_code),
        iconTint = MaterialTheme.colorScheme.primary,
        onClick = {
          context.copy(context.getString(R.string.group_link_section_title), linkUrl)
          BellenorAnalytics.getInstance().pressCopyGroupLinkWithCode()
        },
      )
      // copy code
      PreferenceView(
        modifier = Modifier.testTag("com.bellenor.bellenor:id/copy_code"),
        painter = painterResource(R.drawable.content_copy_24),
        title = stringResource(R.string.group_copy_code),
        iconTint = MaterialTheme.colorScheme.primary,
        onClick = {
          context.copy(context.getString(R.string.group_code), groupCode.value)
          BellenorAnalytics.getInstance().pressCopyGroupCode()
        },
      )
      // preview link
      PreferenceView(
        modifier = Modifier.testTag("com.bellenor.bellenor:id/preview_link"),
        painter = painterResource(R.drawable.preview_24),
        title = stringResource(R.string.group_preview_link),
        iconTint = MaterialTheme.colorScheme.primary,
        onClick = { IntentHelper.openInBrowser(context, linkUrl) },
      )
      // Only users who can manage the group's settings see the destructive disable action. A null
      // group hides it as well.
      if (group?.canManageSettings == true) {
        HorizontalDivider(
          modifier = Modifier.fillMaxWidth().padding(vertical = Dimensions.c16),
          thickness = Dimensions.divider,
        )
        // disable link
        SecondaryButton(
          text = stringResource(R.string.disable_group_link_action),
          modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/disable_group_link_action")
            .padding(horizontal = Dimensions.c16),
          destructive = true,
          onClick = { showConfirmationDialog.value = true },
        )
        // Adds bottom space after the button inside the scrolling column.
        Spacer(Modifier.height(80.dp))
      }
    }

    // Dismissing only resets the flag, and confirming starts the disable request whose result is
    // reported by toast.
    if (showConfirmationDialog.value) {
      CommonDialog(
        title = stringResource(R.string.disable_group_link_confirmation_title),
        message = stringResource(R.string.disable_group_link_confirmation_description),
        confirmText = stringResource(R.string.disable_group_link_confirmation_confirm_action),
        dismissText = stringResource(R.string.general_action_cancel),
        onConfirm = { model.disableGroupLink(doAfterAction).onSuccess {
          // On success a checkmark toast is shown, and on failure the error is passed to the error
          // toast.
          ToastHelper.toastCheckmark()
        }.onFailure { ToastHelper.toastError(it) } },
        onDismissRequest = { showConfirmationDialog.value = false },
      )
    }
  }
}

/**
 * Copies text to the system clipboard under the given label and confirms with a toast. Null or
 * empty text returns early with no clipboard change and no toast, so copying before the group
 * loads does nothing.
 */
internal fun Context.copy(label: String, text: String?) {
  if (text.isNullOrEmpty()) return
  (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
    setPrimaryClip(
      ClipData.newPlainText(label, text),
    )
    // this@copy refers to the Context receiver, because inside run the receiver is the
    // ClipboardManager. The toast appears only if the clipboard service was found.
    ToastHelper.toastCheckmark(this@copy, getString(R.string.general_copied))
  }
}

/**
 * The preview renders in night mode with a background, wrapped in the app theme.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun ShareGroupLinkScreenPreview() =
  BellenorTheme {
  }
