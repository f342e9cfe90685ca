/*
 * Shows one guardian of a group membership as a profile page by turning view-model state and
 * system actions into a stateless layout. The stateful overload collects the membership and group
 * summary flows and picks the guardian whose id matches guardianId. It leaves the screen when
 * either load settles without a value. It also derives contact flags, chat eligibility and a
 * groups-in-common count. These values and click lambdas go to the stateless overload, which
 * renders the avatar header, status note, contact rows and groups-in-common entry inside a
 * ProgressScaffold whose callback is passed on to the signup-link request.
 */
package com.bellenor.compose.screens.membership

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Groups2
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.highlight
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.chat.ChatEligibilityViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Default view models are resolved through LocalViewModelStoreOwner.current!!, so calling this
 * without a store owner in composition throws unless both view models are passed in.
 */
@Composable
fun ViewGuardianProfileScreen(
  membershipId: String,
  guardianId: String,
  groupId: String,
  membershipViewModel: MembershipViewModel =
    MembershipViewModel.get(LocalViewModelStoreOwner.current!!, membershipId),
  groupViewModel: GroupViewModel =
    GroupViewModel.get(LocalViewModelStoreOwner.current!!, groupId),
  chatEligibilityViewModel: ChatEligibilityViewModel = viewModel(),
  onViewAvatar: (String?, String) -> Unit = { _, _ -> },
  onViewGroupsInCommon: (String, String?) -> Unit = { _, _ -> },
  onBack: () -> Unit = {},
) {
  val context = LocalContext.current
  val resources = LocalResources.current

  val scope = rememberCoroutineScope()
  // The effect below is keyed only on the two states, so reading onBack through
  // rememberUpdatedState lets it and the top bar call the newest lambda without restarting.
  val currentOnBack by rememberUpdatedState(onBack)

  val membershipState by membershipViewModel.membership.collectAsState()
  val membership: Membership? = membershipState.getOrNull()
  // Stays null while the membership loads or when no guardian carries guardianId; every later use
  // treats a null guardian as absent data rather than failing.
  val guardian: Guardian? = membership?.guardians?.firstOrNull { it.id == guardianId }

  val groupState by groupViewModel.summary.collectAsState()
  val summary: MainGroupSummary? = groupState.getOrNull()

  // Leave the screen once the group or the membership turns out to be missing.
  LaunchedEffect(groupState, membershipState) {
    // isNotInitial keeps a still-loading state from counting as missing, so only a settled state
    // with no value closes the screen; the early returns stop onBack from firing twice when both
    // are missing.
    if (groupState.isNotInitial() && groupState.getOrNull() == null) {
      currentOnBack()
      return@LaunchedEffect
    }
    if (membershipState.isNotInitial() && membershipState.getOrNull() == null) {
      currentOnBack()
      return@LaunchedEffect
    }
  }

  val profileGid: String? = guardian?.profile?.id
  val phoneNumber: String? = guardian?.phoneNumber
  val guardianEmail: String? = guardian?.email
  // A number must be non-empty and pass isGlobalPhoneNumber, so a number that fails the check
  // disables calling, the phone row and the SMS fallback for chat.
  val hasPhone = !phoneNumber.isNullOrEmpty() && PhoneUtils.isGlobalPhoneNumber(phoneNumber)
  val hasEmail = !guardianEmail.isNullOrEmpty()

  // Assigned on every recomposition so the view model already knows the group when the effect
  // below asks about chat.
  chatEligibilityViewModel.groupId = groupId
  // Starts false, so until the check finishes the message action works only through the SMS
  // fallback.
  var chatOk by remember { mutableStateOf(false) }

  // While profileGid is null nothing runs and chatOk keeps its last value; a failed check resets
  // it to false rather than leaving a stale true.
  LaunchedEffect(profileGid, groupId, hasPhone) {
    if (profileGid != null) {
      chatEligibilityViewModel.canChatWith(profileGid)
          .onSuccess { chatOk = it }
          .onFailure { chatOk = false }
    }
  }

  // The count starts at 0 and stays 0 for an unknown profile or when Me.test matches it, which
  // keeps the groups-in-common row hidden.
  val groupsInCommonCount by
      produceState(initialValue = 0, profileGid) {
        if (profileGid == null) {
          value = 0
          return@produceState
        }
        if (Me.test(profileGid)) {
          value = 0
          return@produceState
        }
        // The loader is called with the produceState scope as receiver on the IO dispatcher, so
        // its work stays off the main thread.
        withContext(Dispatchers.IO) { this@produceState.loadGroupsInCommonCount(profileGid) }
      }

  ViewGuardianProfileScreen(
      guardian = guardian,
      summary = summary,
      hasManageMembers = summary?.group?.hasPermission(GroupPermission.MANAGE_MEMBERS) == true,
      hasPhone = hasPhone,
      formattedPhone =
          if (hasPhone) {
            // Only reached when hasPhone is true, which already required a non-empty phoneNumber.
            PhoneUtils.formatPhoneNumberWithSeparator(phoneNumber!!)
          } else {
            null
          },
      hasEmail = hasEmail,
      email = guardianEmail,
      chatEnabled = chatOk || hasPhone,
      chatOk = chatOk,
      groupsInCommonCount = groupsInCommonCount,
      onAvatarClick = { onViewAvatar(guardian?.displayName, guardian?.avatar?.url ?: "") },
      onChatClick = {
        if (chatOk && profileGid != null) {
          // Opens a group-scoped chat with this guardian's profile as the only recipient, and the
          // analytics event is logged after the activity is started.
          context.startActivity(
              ChatMessagingActivity.createIntent(
                  context,
                  Community(CommunityType.GROUP, groupId),
                  setOf(profileGid),
              )
          )
          BellenorAnalytics.getInstance().enteredChat(false, "Profile")
        } else if (hasPhone) {
          // Fallback when in-app chat is not allowed but the number is usable.
          SysUtils.sendSms(context, phoneNumber)
        }
      },
      onPhoneClick = {
        if (hasPhone) {
          SysUtils.call(context, phoneNumber)
        }
      },
      onEmailClick = {
        if (hasEmail) {
          SysUtils.sendMail(context, guardianEmail)
        }
      },
      onEdit = {
        scope.launch { editGuardianFromProfile(context, groupId, guardianId, membershipId) }
      },
      onGroupsInCommonClick = {
        if (profileGid != null) {
          onViewGroupsInCommon(profileGid, guardian?.displayName)
        }
      },
      onSendSignupLink = { phone, callback ->
        groupViewModel
            .generateGroupSignupLink(callback)
            .onSuccess { link ->
              val message: String =
                  resources.getString(
                      R.string.reminder_limit_sms_personal_generic_group_sms,
                      summary?.name,
                      link,
                      Me.displayName,
                  )
              SysUtils.sendSms(context, phone, message)
            }
            .onFailure { ToastHelper.toastError(it) }
      },
      onBack = currentOnBack,
  )
}

/**
 * Stateless overload: every value is precomputed by the caller, so it can be driven with plain
 * arguments and defaults.
 */
@Composable
fun ViewGuardianProfileScreen(
  guardian: Guardian?,
  summary: MainGroupSummary?,
  hasManageMembers: Boolean = false,
  hasPhone: Boolean = false,
  formattedPhone: String? = null,
  hasEmail: Boolean = false,
  email: String? = null,
  chatEnabled: Boolean = false,
  chatOk: Boolean = false,
  groupsInCommonCount: Int = 0,
  onAvatarClick: () -> Unit = {},
  onChatClick: () -> Unit = {},
  onPhoneClick: () -> Unit = {},
  onEmailClick: () -> Unit = {},
  onEdit: () -> Unit = {},
  onGroupsInCommonClick: () -> Unit = {},
  onSendSignupLink: (String, StartStopCallback?) -> Unit = { _, _ -> },
  onBack: () -> Unit = {},
) {
  ProgressScaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        BellenorTopBar(title = stringResource(R.string.general_title_profile), navigationIcon = onBack)
      },
      floatingActionButton = { _ ->
        if (hasManageMembers) {
          CommonExtendedFloatingButton(
              text = stringResource(R.string.general_edit),
              onClick = onEdit,
          )
        }
      },
      floatingActionButtonPosition = FabPosition.Center,
  ) { callback ->
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
      ProfileBasicInfoView(
          Modifier.fillMaxWidth(),
          guardian?.avatar?.url,
          false,
          { onAvatarClick() },
          {},
          label = guardian?.displayName ?: "",
          contentView = {
            if (guardian == null) return@ProfileBasicInfoView
            if (guardian.isPending) {
              ProfileStatusView(
                  Icons.Default.Error,
                  stringResource(R.string.profile_not_accepted_group_invite_title),
                  stringResource(R.string.profile_guardians_not_accepted_group_invite_description),
                  true,
                  MaterialTheme.extendedColors.warning.color,
              )
            } else {
              val contactMethod = guardian.contactMethod
              val phoneNumber = guardian.phoneNumber
              val isAdmin = summary?.group?.isAdmin == true
              // The signup note needs all three conditions and checks only that the raw
              // phoneNumber is non-empty, not hasPhone; tapping it sends the link to that number
              // with the scaffold callback.
              if (contactMethod == ContactMethod.PHONE && isAdmin && !phoneNumber.isNullOrEmpty()) {
                val note =
                    stringResource(R.string.group_guardian_not_registered_note)
                        .highlight(MaterialTheme.colorScheme.primary, listener = null)
                ProfileStatusView(null, note, null, false, null) {
                  onSendSignupLink(phoneNumber, callback)
                }
              } else {
                // Every other non-pending case falls through to the overload that takes the column
                // scope and the contact method.
                ProfileStatusView(this, contactMethod)
              }
            }
          },
          showActions = !(guardian?.isSelf ?: false),
          enableMessage = chatEnabled,
          enableSms = !chatOk,
          onMessage = onChatClick,
          enableCall = hasPhone,
          onCall = onPhoneClick,
          enableMail = hasEmail,
          onMail = onEmailClick,
      )

      // Both checks are needed because formattedPhone is null whenever hasPhone is false.
      if (hasPhone && formattedPhone != null) {
        HorizontalDivider(thickness = Dimensions.divider)
        ProfileContactRow(
            Icons.Default.Phone,
            formattedPhone,
            Modifier.testTag("com.bellenor.bellenor:id/profile_phones_root"),
        )
      }

      if (hasEmail && email != null) {
        HorizontalDivider(thickness = Dimensions.divider)
        ProfileContactRow(
            Icons.Default.Mail,
            email,
            Modifier.testTag("com.bellenor.bellenor:id/profile_emails_root"),
        )
      }

      // A zero count, including the null-profile and self cases, hides the row.
      if (groupsInCommonCount > 0) {
        HorizontalDivider(thickness = Dimensions.divider)
        PreferenceView(
            modifier = Modifier.testTag("com.bellenor.bellenor:id/groups_in_common"),
            vector = Icons.Default.Groups2,
            title = stringResource(R.string.profile_groups_in_common),
            titleColor = MaterialTheme.colorScheme.primary,
            onClick = onGroupsInCommonClick,
            trailing = {
              Text(
                  text = groupsInCommonCount.toString(),
                  modifier = Modifier.testTag("com.bellenor.bellenor:id/groups_in_common_count"),
                  color = MaterialTheme.colorScheme.onSurfaceVariant,
                  style = MaterialTheme.typography.bodyMedium,
              )
              ForwardArrow()
            },
        )
      }
    // Extra scrollable space below the last row, where the centered floating button sits.
    Spacer(modifier = Modifier.height(80.dp))
    }
  }
}

/**
 * No onClick is passed, so the row only displays the value; calling and mailing go through the
 * header actions.
 */
@Composable
private fun ProfileContactRow(
  icon: ImageVector,
  text: String,
  modifier: Modifier = Modifier,
) {
  PreferenceView(
      modifier = modifier,
      vector = icon,
      title = text,
      titleColor = MaterialTheme.colorScheme.primary,
  )
}

@Composable
@Preview(showBackground = true)
private fun ViewGuardianProfileScreenPreview() {
  BellenorTheme {}
}
