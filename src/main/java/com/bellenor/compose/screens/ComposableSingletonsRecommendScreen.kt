/*
 * Builds a scrollable screen for recommending the app: a header image, a title, a subtitle and a
 * description, then a divider and a column of share rows drawn with PreferenceView. Each share row
 * except "more" appears only when the device can handle it (SMS, mail, or an installed package),
 * or always in inspection/preview mode. Its click handler builds an intent through IntentHelper or
 * SysUtils and starts it from the composition's Context. Every row carries a test tag plus a
 * semantics block that sets testTagsAsResourceId, so UI automation can find the tag as a resource
 * id.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.IntentHelper

// Holder for the recommend screen's content and preview
object ComposableSingletonsRecommendScreen

@Composable
fun ComposableSingletonsRecommendScreen.recommendContent(values: PaddingValues) {
  // The same Context serves both the capability checks that decide which rows exist and the
  // startActivity calls that the rows trigger.
  val context = LocalContext.current
  // True in an IDE preview or inspection, where device checks would not reflect a real phone, so
  // every conditional row is forced visible there.
  val previewMode = LocalInspectionMode.current
  // Read once per composition and shared by the SMS, email, WhatsApp, Messenger and Facebook rows;
  // it is also a remember key, so a configuration change that alters the string produces fresh
  // click lambdas.
  val shareMessage = stringResource(R.string.app_recommend_content)

  // Padding comes after verticalScroll, so the incoming PaddingValues are applied inside the
  // scrolled content and scroll with it rather than staying fixed around the viewport.
  Column(
    modifier =
      Modifier.fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(values),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Header image
    Image(
      painterResource(id = R.drawable.onboarding_image1), null,
      modifier = Modifier.padding(vertical = Dimensions.c32),
    )
    // Title
    Text(
      text = stringResource(id = R.string.app_recommend_title_2),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.onBackground,
      textAlign = TextAlign.Center,
      style =
        MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
    )
    // Subtitle
    Text(
      text = stringResource(id = R.string.app_recommend_subtitle),
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colorScheme.onBackground,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineSmall,
    )
    // Content
    Text(
      text = stringResource(id = R.string.app_recommend_description_2),
      modifier = Modifier
        .fillMaxWidth().padding(vertical = Dimensions.c16),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )

    // Separates the descriptive text above from the share rows below; the bottom padding spaces it
    // from the first row shown.
    HorizontalDivider(
      modifier =
        Modifier
          .fillMaxWidth().padding(bottom = Dimensions.c16),
      thickness = Dimensions.divider,
    )
    // SMS
    if (previewMode || SysUtils.canSendSms(context)) {
      // remember keyed on context and shareMessage keeps the same onClick instance across
      // recompositions until one of those keys changes.
      PreferenceView(
        painter = painterResource(id = R.drawable.icon_share_group_sms),
        title = stringResource(id = R.string.general_sms),
        modifier =
          Modifier
            .padding(horizontal = Dimensions.c16)
            .testTag("com.bellenor.bellenor:id/share_with_sms")
            .semantics(properties = ComposableSingletonsRecommendScreen::enableSmsTestTags),
        onClick = remember(context, shareMessage) { { sendSmsShare(context, shareMessage) } },
      )
    }
    // Email
    if (previewMode || SysUtils.canSendMail(context)) {
      // Resolved only inside the email branch, because nothing else uses the subject here; it is a
      // remember key for the same reason as shareMessage.
      val subject = stringResource(id = R.string.app_recommend_subject)
      PreferenceView(
        painter = painterResource(id = R.drawable.icon_share_group_email),
        title = stringResource(id = R.string.general_email),
        modifier =
          Modifier
            .padding(horizontal = Dimensions.c16)
            .testTag("com.bellenor.bellenor:id/share_with_email")
            .semantics(properties = ComposableSingletonsRecommendScreen::enableEmailTestTags),
        onClick = remember(context, subject, shareMessage) { { sendEmailShare(context, subject, shareMessage) } },
      )
    }
    // Whatsapp
    if (previewMode || IntentHelper.isAppInstalled(context, "com.whatsapp")) {
      // The package name checked here must match the one shareWithWhatsApp targets, or the row
      // could appear for one app while the click addresses another.
      PreferenceView(
        painter = painterResource(id = R.drawable.icon_share_group_whatsapp),
        title = stringResource(id = R.string.other_app_whatsapp),
        modifier =
          Modifier
            .padding(horizontal = Dimensions.c16)
            .testTag("com.bellenor.bellenor:id/share_with_whatsapp")
            .semantics(properties = ComposableSingletonsRecommendScreen::enableWhatsAppTestTags),
        onClick = remember(shareMessage, context) { { shareWithWhatsApp(context, shareMessage) } },
      )
    }
    // Messenger
    if (previewMode || IntentHelper.isAppInstalled(context, "com.facebook.orca")) {
      // Same pairing as WhatsApp: this visibility check and shareWithMessenger use the same
      // package string.
      PreferenceView(
        painter = painterResource(id = R.drawable.icon_share_group_messenger),
        title = stringResource(id = R.string.other_app_messenger),
        modifier =
          Modifier
            .padding(horizontal = Dimensions.c16)
            .testTag("com.bellenor.bellenor:id/share_with_messenger")
            .semantics(properties = ComposableSingletonsRecommendScreen::enableMessengerTestTags),
        onClick = remember(shareMessage, context) { { shareWithMessenger(context, shareMessage) } },
      )
    }
    // Facebook
    if (previewMode || IntentHelper.isAppInstalled(context, "com.facebook.katana")) {
      // Same pairing again: this check and shareWithFacebook use the same package string.
      PreferenceView(
        painter = painterResource(id = R.drawable.icon_share_group_facebook),
        title = stringResource(id = R.string.other_app_facebook),
        modifier =
          Modifier
            .padding(horizontal = Dimensions.c16)
            .testTag("com.bellenor.bellenor:id/share_with_facebook")
            .semantics(properties = ComposableSingletonsRecommendScreen::enableFacebookTestTags),
        onClick = remember(shareMessage, context) { { shareWithFacebook(context, shareMessage) } },
      )
    }
    // More
    PreferenceView(
      painter = painterResource(id = R.drawable.icon_circle_more),
      title = stringResource(id = R.string.share_group_link_more_option),
      iconTint = MaterialTheme.colorScheme.primary,
      modifier =
        Modifier
          .padding(horizontal = Dimensions.c16)
          .testTag("com.bellenor.bellenor:id/share_with_more_options")
          .semantics(properties = ComposableSingletonsRecommendScreen::enableMoreOptionsTestTags),
      onClick = remember(context) { { shareViaChooser(context) } },
    )

    // Padding on an empty Spacer gives it a height of twice Dimensions.c16, which leaves space
    // after the always-present "more" row at the end of the scroll.
    Spacer(modifier = Modifier.padding(vertical = Dimensions.c16))
  }
}

/**
 * Renders the full RecommendScreen rather than recommendContent, so the preview includes whatever
 * wraps the content.
 */
@Composable fun ComposableSingletonsRecommendScreen.recommendScreenPreview() {
  RecommendScreen()
}

/**
 * Passed as a bound callable reference to Modifier.semantics; setting testTagsAsResourceId exposes
 * this row's testTag as a resource id to UI Automator. The six functions like this one have
 * identical bodies.
 */
private fun ComposableSingletonsRecommendScreen.enableWhatsAppTestTags(semantics: SemanticsPropertyReceiver) {
  semantics.testTagsAsResourceId = true
}

private fun ComposableSingletonsRecommendScreen.enableMessengerTestTags(semantics: SemanticsPropertyReceiver) {
  semantics.testTagsAsResourceId = true
}

private fun ComposableSingletonsRecommendScreen.enableFacebookTestTags(semantics: SemanticsPropertyReceiver) {
  semantics.testTagsAsResourceId = true
}

private fun ComposableSingletonsRecommendScreen.enableMoreOptionsTestTags(semantics: SemanticsPropertyReceiver) {
  semantics.testTagsAsResourceId = true
}

private fun ComposableSingletonsRecommendScreen.enableEmailTestTags(semantics: SemanticsPropertyReceiver) {
  semantics.testTagsAsResourceId = true
}

private fun ComposableSingletonsRecommendScreen.enableSmsTestTags(semantics: SemanticsPropertyReceiver) {
  semantics.testTagsAsResourceId = true
}

/**
 * Reached only from the WhatsApp row, which is composed only when isAppInstalled reports this same
 * package; the message is the shared share text.
 */
private fun ComposableSingletonsRecommendScreen.shareWithWhatsApp(context: Context, message: String) {
  val intent = IntentHelper.createShareWithAppIntent("com.whatsapp", message)
  context.startActivity(intent)
}

/**
 * Reached only from the Messenger row, which is gated by an isAppInstalled check on the same
 * package.
 */
private fun ComposableSingletonsRecommendScreen.shareWithMessenger(context: Context, message: String) {
  val intent = IntentHelper.createShareWithAppIntent("com.facebook.orca", message)
  context.startActivity(intent)
}

/**
 * Reached only from the Facebook row, which is gated by an isAppInstalled check on the same
 * package.
 */
private fun ComposableSingletonsRecommendScreen.shareWithFacebook(context: Context, message: String) {
  val intent = IntentHelper.createShareWithAppIntent("com.facebook.katana", message)
  context.startActivity(intent)
}

/**
 * The recipient is null, so no number is filled in; the cast gives that null an explicit String?
 * type for overload resolution.
 */
private fun ComposableSingletonsRecommendScreen.sendSmsShare(context: Context, message: String) {
  SysUtils.sendSms(context, null as String?, message)
}

/**
 * Passes a null recipient with the caller's subject and body; the row calling this is shown only
 * when SysUtils.canSendMail allows it.
 */
private fun ComposableSingletonsRecommendScreen.sendEmailShare(context: Context, subject: String, message: String) {
  SysUtils.sendMail(context, null, subject, message)
}

/**
 * Unlike the other share paths, the strings are read from context.resources at click time instead
 * of being captured, which is why the remember around this call is keyed only on context.
 */
private fun ComposableSingletonsRecommendScreen.shareViaChooser(context: Context) {
  val resources = context.resources
  val chooserIntent = IntentHelper.createChooserIntent(
    context,
    resources.getString(R.string.setting_invite_friends),
    resources.getString(R.string.app_recommend_subject),
    resources.getString(R.string.app_recommend_content),
  )

  // Only this launch is wrapped in a try/catch: a failure is logged and the click otherwise does
  // nothing visible to the user.
  try {
    context.startActivity(chooserIntent)
  } catch (e: Exception) {
    Logger.default.loge("failed to recommend", e)
  }
}
