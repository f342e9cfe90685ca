/*
 * Shows an invitation for a group's members to use the app, with counts of members reachable by
 * SMS, email and the app, and buttons to continue to step 2, to postpone, or to decline for good.
 * Memberships flow from MembershipsViewModel into TipMembersViewModel through an effect, and its
 * statistics flow comes back as three counts. The group state from GroupViewModel supplies the
 * title and SMS availability, and it closes the screen when the group is not visible. Every
 * promotion action goes through promoteAppIfNotUserTriggered, so it is reported to the group only
 * when the route was not opened by the user.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.usecase.utility.PostUsageUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.group.TipMembersViewModel
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R

/**
 * The default view models read LocalViewModelStoreOwner.current with !!, so calling this without
 * an owner in the composition throws. Both are fetched by step.groupId, so they are tied to that
 * group rather than to this screen alone.
 */
@Suppress("FunctionName")
@Composable
fun TipMembersStep1Screen(
    step: BellenorRoute.TipMembersStep1,
    groupViewModel: GroupViewModel =
        GroupViewModel.get(LocalViewModelStoreOwner.current!!, step.groupId),
    membershipsViewModel: MembershipsViewModel =
        MembershipsViewModel.get(LocalViewModelStoreOwner.current!!, step.groupId),
    tipMembersViewModel: TipMembersViewModel = viewModel(),
    onOpenTipMembersStep2: (groupName: String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Wrapping onBack lets the effect and click lambdas below call the latest callback without
    // restarting the groupState effect when the caller passes a new lambda.
    val onBackState = rememberUpdatedState(onBack)
    val memberships: List<Membership> by membershipsViewModel.memberships.collectAsState()
    val groupState: DataState<Group> by groupViewModel.group.collectAsState()
    // Null until the group has loaded or when loading failed; the title is then null and the SMS
    // check gets a null country code.
    val group = groupState.getOrNull()
    val statistics by tipMembersViewModel.statistics.collectAsState()

    // Keyed on Unit, so SHOW is sent once each time the screen enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        promoteAppIfNotUserTriggered(step, groupViewModel, PostUsageUseCase.AppPromoteAction.SHOW)
    }

    // Each new memberships list restarts this effect and hands the list to the tip view model,
    // whose statistics flow is read above.
    LaunchedEffect(memberships) { tipMembersViewModel.setMemberships(memberships) }
    LaunchedEffect(groupState) {
        // The initial state is skipped so the screen does not close before any load result exists.
        if (groupState.isNotInitial()) {
            // A null group counts as not visible, so a failed or empty load also leads back. The
            // group is read from the same state as the check above: an effect of the initial state
            // may run after the group has loaded, while the composition's group is still null.
            if (groupState.getOrNull()?.isVisible != true) {
                onBackState.value()
            }
        }
    }

    // Recomputed only when the group object changes, so the country check does not run on every
    // recomposition.
    val smsAvailable = remember(group) { !CountryUtil.testNoSmsSupport(group?.countryCode) }
    // The names follow the component order of the statistics value: first app, then email, then
    // SMS, so reordering those components silently swaps the counts.
    val (appCount, emailCount, smsCount) = statistics
    // Binds step and groupViewModel so the buttons pass only the action; a user-triggered route
    // drops every action.
    val promoteAppAction = { action: PostUsageUseCase.AppPromoteAction ->
        promoteAppIfNotUserTriggered(step, groupViewModel, action)
    }

    // The StartStopCallback from the scaffold is not used by this content.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(title = group?.name, navigationIcon = onBack)
        },
        modifier = Modifier.fillMaxSize(),
    ) { _: StartStopCallback ->
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.app_invitation_heading),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onBackground,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(horizontal = Dimensions.c32)
                        .padding(top = Dimensions.c32),
            )

            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.app_invitation_subheading),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.padding(bottom = Dimensions.c16),
                )

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the SMS row depends on the group's country; the email and app rows are
                    // always shown.
                    if (smsAvailable) {
                        // The count is passed twice: once to pick the plural form and once as the
                        // format argument, so smsCount = 1 selects the singular form and prints 1.
                        StatisticItem(
                            icon = Icons.Outlined.Phone,
                            text =
                                pluralStringResource(
                                    R.plurals.app_invitation_x_members_using_sms,
                                    smsCount,
                                    smsCount,
                                ),
                            modifier =
                                Modifier.padding(horizontal = 0.dp, vertical = Dimensions.c6),
                        )
                    }

                    StatisticItem(
                        icon = Icons.Outlined.Email,
                        text =
                            pluralStringResource(
                                R.plurals.app_invitation_x_members_using_email,
                                emailCount,
                                emailCount,
                            ),
                        modifier =
                            Modifier.padding(horizontal = 0.dp, vertical = Dimensions.c6),
                    )

                    // painterResource yields a Painter, so this row takes the untinted branch of
                    // StatisticItem and keeps the logo's own colours.
                    StatisticItem(
                        icon = painterResource(R.drawable.logo_symbol_colored_medium_padding),
                        text =
                            pluralStringResource(R.plurals.app_invitation_x_members_using_app, appCount, appCount),
                        modifier =
                            Modifier.padding(horizontal = 0.dp, vertical = Dimensions.c6),
                    )
                }
            }

            // TIP is reported before moving to step 2; if the group has not loaded yet, an empty
            // name is passed on.
            PrimaryButton(
                text = stringResource(R.string.app_invitation_action_now),
                onClick = {
                    promoteAppAction(PostUsageUseCase.AppPromoteAction.TIP)
                    onOpenTipMembersStep2(group?.name ?: "")
                },
                modifier =
                    Modifier.fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/button_invite_now")
                        .padding(horizontal = Dimensions.c16, vertical = 0.dp),
            )

            // Reports HIDE and then leaves through the same back path as the visibility check.
            BellenorButton(
                type = BellenorButtonType.Secondary,
                text = stringResource(R.string.general_not_now),
                onClick = {
                    promoteAppAction(PostUsageUseCase.AppPromoteAction.HIDE)
                    onBackState.value()
                },
                variant = BellenorButtonVariant.Ghost,
                modifier =
                    Modifier.fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/button_invite_later")
                        .padding(horizontal = Dimensions.c16, vertical = 0.dp),
            )

            // Declining for good is offered only for the automatic prompt, which matches the only
            // case in which NEVER is actually sent.
            if (!step.triggerByUser) {
                BellenorButton(
                    type = BellenorButtonType.Primary,
                    variant = BellenorButtonVariant.Ghost,
                    text = stringResource(R.string.app_invitation_action_never),
                    onClick = {
                        promoteAppAction(PostUsageUseCase.AppPromoteAction.NEVER)
                        onBackState.value()
                    },
                    modifier =
                        Modifier.fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_invite_never")
                            .padding(horizontal = Dimensions.c16, vertical = 0.dp),
                )
            }

            Spacer(modifier = Modifier.height(Dimensions.c16))
        }
    }
}

/**
 * Draws a 16 dp icon, a 6 dp gap and the text in one row. The icon parameter is untyped, and the
 * when picks how to draw it: an ImageVector is tinted with onSurfaceVariant, a Painter is drawn in
 * its own colours, and any other value goes to SmartImage. All three branches carry no content
 * description, so the text alone describes the row.
 */
@Composable
private fun StatisticItem(
    icon: Any,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(Dimensions.c16), contentAlignment = Alignment.Center) {
            when (icon) {
                is ImageVector -> {
                    Image(
                        imageVector = icon,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant),
                    )
                }

                is Painter -> {
                    Image(painter = icon, contentDescription = null)
                }

                else -> {
                    SmartImage(icon, null)
                }
            }
        }

        Spacer(modifier = Modifier.width(Dimensions.c6))

        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * Previews one statistic row with a count of 3 rather than the whole screen, so no view model is
 * needed.
 */
@Preview(showBackground = true)
@Composable
private fun TipMembersStep1ScreenPreview() {
    BellenorTheme {
        StatisticItem(
            icon = Icons.Outlined.Email,
            text = pluralStringResource(R.plurals.app_invitation_x_members_using_email, 3, 3),
        )
    }
}

/**
 * Gates every promotion report on the route: when the user opened the screen on purpose, no SHOW,
 * TIP, HIDE or NEVER reaches the group view model.
 */
private fun promoteAppIfNotUserTriggered(
    step: BellenorRoute.TipMembersStep1,
    model: GroupViewModel,
    action: PostUsageUseCase.AppPromoteAction,
) {
    if (!step.triggerByUser) {
        model.promoteAppInGroup(action)
    }
}
