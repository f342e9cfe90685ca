package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter

@Composable
private fun registrationSectionHeader(section: RegistrationSection, scope: LazyItemScope) {
    // The count is the size of this section's respondents, for example "Attending (3)".
    val label = stringResource(section.titleResId) + " (" + section.respondents.size + ")"
    val headerModifier =
        Modifier
            .padding(
                horizontal = Dimensions.c16,
                vertical = Dimensions.c8,
            )
    Text(
        text = label,
        modifier = headerModifier,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * The key is the recipientId alone, so two respondents with the same recipientId get the same key.
 */
private fun respondentKey(respondent: BellenorRespondent): Any = respondent.recipientId

@Composable
private fun ResponseHeader(
    bellenor: Bellenor,
    responseType: BellenorResponseType?,
    respondentsCount: Int,
    showCount: Boolean,
    showInvitedCount: Boolean,
    hasPrivateRespondents: Boolean,
    onSendReminder: () -> Unit,
    headerExtra: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The hosts-only notice comes first, above the reminder block and the count.
        if (hasPrivateRespondents) {
            Text(
                text = stringResource(id = R.string.bellenor_recipients_only_visible_for_hosts),
                modifier = Modifier.padding(vertical = Dimensions.c8),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The reminder block appears only on the unanswered list and never for a cancelled bellenor.
        if (responseType == BellenorResponseType.UNANSWERED && !bellenor.isCancelled) {
            // remember(bellenor) reruns the count only when a bellenor that is not equal to the previous
            // one arrives, so recompositions of this header do not recount. A result of 0 hides
            // the reminder button and the auto-reminder time.
            val unansweredCountForReminder =
                remember(bellenor) {
                    getUnansweredCountForReminder(bellenor)
                }
            if (unansweredCountForReminder > 0) {
                Spacer(Modifier.height(Dimensions.c8))
                val reminderButtonText =
                    if (bellenor.autoReminderTime != null) {
                        R.string.bellenor_automatic_reminder_enabled
                    } else {
                        R.string.bellenor_send_reminder
                    }
                BellenorButton(
                    text = stringResource(reminderButtonText),
                    onClick = onSendReminder,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_reminder"),
                    variant = BellenorButtonVariant.Plain,
                    leadingIcon = {
                        Icon(
                            ImageVector.vectorResource(R.drawable.ic_notification_bell_18dp),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    },
                )
                if (bellenor.autoReminderTime != null) {
                    Text(
                        text =
                            stringResource(
                                R.string.bellenor_automatic_reminder_send_time,
                                DatetimeFormatter.getDefault().formatDefault(bellenor.autoReminderTime),
                            ),
                        modifier = Modifier.padding(top = Dimensions.c8),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The trailing gap is added only without headerExtra, so extra content sits right
                // under the reminder block.
                if (headerExtra == null) {
                    Spacer(Modifier.height(Dimensions.c8))
                }
            }
        }
        headerExtra?.invoke()
        // The count line is hidden when there are no respondents or when both showCount and
        // showInvitedCount are false.
        if (respondentsCount > 0 && (showCount || showInvitedCount)) {
            // showInvitedCount wins over showCount. It shows the plural "invited" text with no
            // response-type label.
            val invitedLabel =
                if (showInvitedCount) {
                    pluralStringResource(
                        R.plurals.event_x_people_invited_scheduled,
                        respondentsCount,
                        respondentsCount,
                    )
                } else {
                    // Availability sponds use available/unavailable wording, and other events use
                    // attending/declined. A null responseType or any other type falls back to
                    // event_all.
                    val stringResId =
                        when (responseType) {
                            BellenorResponseType.NOT_ATTENDING,
                            -> {
                                if (bellenor.isAvailability) {
                                    R.string.ar_unavailable
                                } else {
                                    R.string.event_declined
                                }
                            }
                            BellenorResponseType.UNANSWERED -> {
                                if (bellenor.isAvailability) {
                                    R.string.bellenor_title_unanswered
                                } else {
                                    R.string.event_not_answered
                                }
                            }
                            BellenorResponseType.WAITING_LIST -> R.string.event_waiting_list

                            BellenorResponseType.ATTENDING,
                            BellenorResponseType.ATTENDED,
                            -> {
                                if (bellenor.isAvailability) {
                                    R.string.ar_available
                                } else {
                                    R.string.event_attending
                                }
                            }
                            else -> R.string.event_all
                        }
                    // For example, NOT_ATTENDING with 4 respondents on a normal event reads
                    // "Declined (4)" in English.
                    stringResource(stringResId) + " (" + respondentsCount + ")"
                }
            Text(
                text = invitedLabel,
                modifier = Modifier.padding(vertical = Dimensions.c16),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
