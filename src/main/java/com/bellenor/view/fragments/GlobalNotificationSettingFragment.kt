/*
 * Shows push-notification switches for a NotificationSetting held in an activity-scoped view model
 * and sends each change back through that view model. When the view model emits global settings,
 * onSettingsLoaded fills the switches and keeps a clone as backup. needSave is turned off around
 * that fill, so any switch listener that fires during it returns from save without sending an
 * update. Each switch flips its matching "disabled" flag, calls save and logs an analytics event.
 * If an update fails, the backup is reapplied the same way. A push service picker appears only
 * when the device offers more than one push type.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.type.CommentPushSetting
import com.bellenor.app.CountryConfig
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.model.persist.NotificationTipsPreferences
import com.bellenor.platform.PushServiceValidator
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.platform.PushManager
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentGlobalNotificationSettingBinding
import com.bellenor.view.activities.CommentPushNotificationActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PopupContextMenu
import com.bellenor.vm.NotificationSettingsViewModel
import kotlinx.coroutines.launch

class GlobalNotificationSettingFragment : BaseFragment() {
    lateinit var b: FragmentGlobalNotificationSettingBinding
    private val viewModel by activityViewModels<NotificationSettingsViewModel>()

    /**
     * Set in onViewCreated and used there only to show or hide the bonus section.
     */
    private var supportBonus = false
    private var supportAvailability = false

    /**
     * Clone of the settings as last loaded. The update-failure observer reapplies it to roll the
     * switches back to their state before the failed change.
     */
    private var backup: NotificationSetting? = null
    private var settings: NotificationSetting? = null
    /**
     * Gate for save. It is false until the first settings arrive and while switches are being
     * refilled, then true so that user toggles are sent.
     */
    private var needSave = false
    /**
     * Computed once, on first access, from the supported push types that are available on this
     * device. Because of requireContext it must first be read while the fragment is attached,
     * which onViewCreated does.
     */
    val availablePushTypes: List<PushType> by lazy {
        val context = requireContext()
        PushServiceValidator.getSupportedPushTypes().filter {
            PushServiceValidator.isPushServiceAvailable(context, it)
        }
    }

    /**
     * The when has no else branch, so it covers FCM and HMS only. A new PushType entry needs a
     * branch here or this stops compiling.
     */
    fun getPushServiceName(type: PushType): String {
        return when (type) {
            PushType.FCM -> getString(R.string.push_service_fcm)
            PushType.HMS -> getString(R.string.push_service_hms)
        }
    }

    private fun onCommentClick() {
        val context = requireContext()
        val intent = CommentPushNotificationActivity.createIntent(context)
        startActivity(intent)
    }

    /**
     * Menu item ids are the enum ordinals, and the selection handler maps an id back through
     * PushType.entries. For example, HMS with ordinal 1 is added as id 1 and read back as
     * entries[1], so the ids must stay ordinals.
     */
    private fun onPushServiceClick() {
        val context = requireContext()
        object : PopupContextMenu(context) {
            override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
                availablePushTypes.forEach {
                    menuDialog.addItem(it.ordinal, getPushServiceName(it))
                }
            }

            override fun onContextMenuItemSelected(menuId: Int) {
                val pushType = PushType.entries[menuId]
                PushManager.changePreferredType(pushType)
                // The summary is set straight from the selection rather than reloaded from
                // PushTokenStore.
                b.pushService.setSummary(getPushServiceName(pushType))
            }
        }.show()
    }

    /**
     * A null argument is replaced by a default NotificationSetting, so the switches always get a
     * value. That object becomes the live settings that the listeners edit.
     */
    private fun onSettingsLoaded(settings: NotificationSetting?) {
        val s = (settings ?: NotificationSetting()).also { this.settings = it }
        backup = s.clone() as NotificationSetting

        // Each switch shows the inverse of its stored flag. For example, isAcceptPushDisabled =
        // true leaves the accepts switch off.
        b.accepts.setSwitchChecked(!s.isAcceptPushDisabled)
        b.declines.setSwitchChecked(!s.isDeclinePushDisabled)
        b.invitation.setSwitchChecked(!s.isInvitationPushDisabled)
        b.post.setSwitchChecked(!s.isPostPushDisabled)
        b.reminder.setSwitchChecked(!s.isReminderPushDisabled)
        b.scheduledPrealert.setSwitchChecked(!s.isScheduledPrealertPushDisabled)
        b.scheduledSent.setSwitchChecked(!s.isScheduledSentPushDisabled)
        b.bonusContribute.setSwitchChecked(!s.isBonusContributePushDisabled)
        b.bonusAchievement.setSwitchChecked(!s.isBonusAchievementPushDisabled)
        b.available.setSwitchChecked(!s.isAvailablePushDisabled)
        b.unavailable.setSwitchChecked(!s.isUnavailablePushDisabled)
        b.availabilityReminder.setSwitchChecked(!s.isAvailabilityReminderPushDisabled)
        b.acceptsTask.setSwitchChecked(!s.isAcceptTaskPushDisabled)
        b.declinesTask.setSwitchChecked(!s.isDeclineTaskPushDisabled)
        // Comment notifications have no switch, only a summary. Opening
        // CommentPushNotificationActivity changes them. Any value other than ALL, MENTIONS or NONE
        // gives a null summary.
        val commentSummary = when (s.getCommentNotifications()) {
            CommentPushSetting.ALL -> getString(R.string.general_all_comments)
            CommentPushSetting.MENTIONS -> getString(R.string.setting_only_when_mentioned_title)
            CommentPushSetting.NONE -> getString(R.string.general_none)
            else -> null
        }
        b.comment.setSummary(commentSummary)
    }

    /**
     * Does nothing while a load is being applied or before any settings exist. It sends the whole
     * settings object, not just the changed field.
     */
    private fun save() {
        if (!needSave) return
        val s = settings ?: return
        viewModel.updatePushSettings(s)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater argument. Because b is
        // lateinit, touching it before this line throws UninitializedPropertyAccessException.
        b = FragmentGlobalNotificationSettingBinding.inflate(layoutInflater)
        return b.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup group notification tips view
        b.tipsView.apply {
            // The tips card stays visible until the user closes it. Closing stores
            // groupNotificationTipsShown, so it stays hidden on later visits.
            visibility =
                if (NotificationTipsPreferences.groupNotificationTipsShown) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                b.closeIcon.setOnClickListener {
                    NotificationTipsPreferences.groupNotificationTipsShown = true
                    visibility = View.GONE
                }
                b.contentText.text = TextHelper.getText(
                    resources, R.string.push_notification_setting_tips
                )
            }
        }

        // Every switch listener below follows this pattern. settings?. skips the write if nothing
        // has loaded yet, save is then a no-op, and the analytics event is logged either way with
        // the new checked state.
        b.accepts.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAcceptPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_accepts", isChecked
            )
        }
        b.declines.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isDeclinePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_declines", isChecked
            )
        }
        b.comment.setOnClickListener { onCommentClick() }
        b.invitation.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isInvitationPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_invitations", isChecked
            )
        }
        b.post.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isPostPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_posts", isChecked
            )
        }
        b.reminder.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isReminderPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_reminder_nag_event", isChecked
            )
        }
        b.scheduledPrealert.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isScheduledPrealertPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_scheduled_event_invitation_will_send", isChecked
            )
        }
        b.scheduledSent.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isScheduledSentPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_scheduled_event_invitation_sent", isChecked
            )
        }

        b.bonusContribute.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isBonusContributePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_when_you_contribute", isChecked
            )
        }
        b.bonusAchievement.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isBonusAchievementPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_bonus_achievements", isChecked
            )
        }

        b.available.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAvailablePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_available", isChecked
            )
        }
        b.unavailable.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isUnavailablePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_unavailable", isChecked
            )
        }
        b.availabilityReminder.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAvailabilityReminderPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_reminder_nag_availability_request", isChecked
            )
        }

        b.acceptsTask.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAcceptTaskPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_accepts_task", isChecked
            )
        }
        b.declinesTask.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isDeclineTaskPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                null, "push_notifications_declines_task", isChecked
            )
        }

        // The availability section depends on the user's country code, and the bonus section on
        // Me.supportBonus().
        supportAvailability = CountryConfig.supportAvailabilityRequest(Me.iso3CountryCode)
        b.sectionAvailability.visibility =
            if (supportAvailability) View.VISIBLE else View.GONE

        supportBonus = Me.supportBonus()
        b.sectionBonus.visibility = if (supportBonus) View.VISIBLE else View.GONE

        // With zero or one available type the picker is never set up, so its visibility stays as
        // the layout sets it.
        val size = availablePushTypes.size
        if (size > 1) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
                // If the store has no preference, the first available type is shown. Index 0
                // exists because size is above 1.
                val preferredType = PushTokenStore.getPreferredType() ?: availablePushTypes[0]
                b.pushService.visibility = View.VISIBLE
                b.pushService.setSummary(getPushServiceName(preferredType))
                b.pushService.setOnClickListener { onPushServiceClick() }
            }
        }

        // The order matters here. needSave goes off before the fill so that listener callbacks do
        // not save, and goes back on afterwards so that real toggles do.
        viewModel.globalSettings.observe(viewLifecycleOwner) {
            needSave = false
            onSettingsLoaded(it)
            needSave = true
        }

        viewModel.updateResult.observe(viewLifecycleOwner) {
            // A successful result turns modal progress on when its payload is null and off
            // otherwise.
            it.onSuccess { privacy -> setInModalProgress(privacy == null) }
            // On failure the progress is cleared, an error toast is shown, and the backup is
            // reloaded with needSave off, so the rollback itself sends no new update.
            it.onFailure { e ->
                setInModalProgress(false)
                ToastHelper.toastError(e)
                needSave = false
                onSettingsLoaded(backup)
                needSave = true
            }
        }
    }
}
