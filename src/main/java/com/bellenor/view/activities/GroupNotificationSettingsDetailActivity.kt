/*
 * Shows and edits the push-notification settings of one group or subgroup, identified by the gid
 * passed in the intent. onCreate reads the extras, wires every control in initView, then collects
 * the combined LiveData of the global settings, this group's settings and, for a subgroup, its
 * parent group's settings; each emission redraws the screen through onSettingsLoaded with needSave
 * cleared. Later switch changes edit the in-memory settings and go to the view model through
 * save(). Failures reported by updateResult or toggleResult redraw the screen from backup.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.generated.tables.SubgroupsTable
import com.bellenor.db.schema.type.CommentPushSetting
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.iterator
import com.bellenor.app.CountryConfig
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupNotificationSettingBinding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.NotificationSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest

class GroupNotificationSettingsDetailActivity : AbstractBellenorActivity() {

    /**
     * Empty when the extra is missing; onCreate finishes the activity in that case before any view
     * is wired.
     */
    private val groupGid by lazy { intent.getStringExtra(EXTRA_GROUP_GID).orEmpty() }
    private val groupName by lazy { intent.getStringExtra(EXTRA_GROUP_NAME).orEmpty() }
    private val subtitle by lazy { intent.getStringExtra(EXTRA_SUBTITLE).orEmpty() }
    /**
     * Defaults to true, so an intent without this flag is handled as a main group.
     */
    private val isMainGroup by lazy { intent.getBooleanExtra(EXTRA_IS_MAIN_GROUP, true) }

    private lateinit var binding: ActivityGroupNotificationSettingBinding

    /**
     * Working copy that the category switches edit and save() sends. When the group has no stored
     * setting, this is the very object held in globalSettings or mainGroupSettings, with its gid
     * rewritten.
     */
    private var settings: NotificationSetting? = null
    /**
     * Clone of settings taken only when the group had its own stored setting, otherwise null; the
     * failure observers pass it back to onSettingsLoaded.
     */
    private var backup: NotificationSetting? = null
    // False while the UI is refreshed from loaded settings, so switch callbacks don't save
    private var needSave: Boolean = false
    /**
     * Latest values from the combined flows; getDefaultNotificationSetting falls back to them, and
     * globalSettings also drives paymentPushNote.
     */
    private var globalSettings: NotificationSetting? = null
    private var mainGroupSettings: NotificationSetting? = null

    /**
     * Set once in onCreate, before the collection starts, and read only to decide section
     * visibility.
     */
    private var supportAvailability: Boolean = false
    private var supportBonus: Boolean = false

    private val viewModel: NotificationSettingsViewModel by viewModels()

    /**
     * Picks the settings to display: the group's own setting if present, then (subgroups only) the
     * parent group's, then the global one. For example, a subgroup with no own setting whose
     * parent has one gets the parent object back with gid set to this subgroup. Returns null when
     * nothing has loaded, which makes onSettingsLoaded return early.
     */
    private fun getDefaultNotificationSetting(
        existingSettings: NotificationSetting?
    ): NotificationSetting? {
        if (isMainGroup) {
            if (existingSettings != null) {
                return existingSettings
            }
            if (globalSettings != null) {
                // The gid is overwritten so that a later save() carries this group's gid rather
                // than the source's.
                globalSettings!!.gid = groupGid
                return globalSettings
            }
        } else {
            if (existingSettings != null) {
                return existingSettings
            }
            if (mainGroupSettings != null) {
                mainGroupSettings!!.gid = groupGid
                return mainGroupSettings
            }
            if (globalSettings != null) {
                globalSettings!!.gid = groupGid
                return globalSettings
            }
        }
        return null
    }

    /**
     * Sets radio labels for main group versus subgroup and attaches listeners. Each category
     * switch stores the inverse of its checked state in a matching "Disabled" flag, calls save(),
     * and logs the change with its own analytics key.
     */
    private fun initView() {
        binding.globalRadioText.setText(
            if (isMainGroup) getString(R.string.group_push_notification_option_global)
            else getString(R.string.subgroup_push_notification_option_inherit)
        )
        binding.globalRadioLayout.setOnClickListener { switchToGlobalSettings() }
        binding.groupRadioLayout.setOnClickListener {
            BellenorAnalytics.getInstance().customiseNotificationSettings(isMainGroup)
            switchToCustomiseSettings()
        }
        binding.groupRadioText.setText(
            if (isMainGroup) getString(R.string.group_push_notification_option_customise)
            else getString(R.string.subgroup_push_notification_option_customise)
        )
        // The main switch bypasses save() and calls the view model directly with the disabled
        // flag, so it has to check needSave itself.
        binding.mainSwitch.setOnSwitchCheckedChangeListener { _, isChecked ->
            if (!needSave) return@setOnSwitchCheckedChangeListener
            viewModel.toggleOrClearGroupPushSettings(groupGid, !isChecked)
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_custom_enable_all", isChecked
            )
        }
        binding.accepts.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAcceptPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_accepts", isChecked
            )
        }
        binding.declines.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isDeclinePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_declines", isChecked
            )
        }
        binding.comment.setOnClickListener { onCommentClick() }
        binding.invitation.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isInvitationPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_invitations", isChecked
            )
        }
        binding.post.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isPostPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_posts", isChecked
            )
        }
        binding.reminder.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isReminderPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_reminder_nag_event", isChecked
            )
        }
        binding.scheduledPrealert.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isScheduledPrealertPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_scheduled_event_invitation_will_send", isChecked
            )
        }
        binding.scheduledSent.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isScheduledSentPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_scheduled_event_invitation_sent", isChecked
            )
        }
        binding.bonusContribute.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isBonusContributePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_when_you_contribute", isChecked
            )
        }
        binding.bonusAchievement.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isBonusAchievementPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_bonus_achievements", isChecked
            )
        }
        binding.available.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAvailablePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_available", isChecked
            )
        }
        binding.unavailable.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isUnavailablePushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_unavailable", isChecked
            )
        }
        binding.availabilityReminder.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAvailabilityReminderPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_reminder_nag_availability_request", isChecked
            )
        }
        binding.acceptsTask.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isAcceptTaskPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_accepts_task", isChecked
            )
        }
        binding.declinesTask.setOnSwitchCheckedChangeListener { _, isChecked ->
            settings?.isDeclineTaskPushDisabled = !isChecked
            save()
            BellenorAnalytics.getInstance().toggleNotificationSetting(
                isMainGroup, "push_notifications_declines_task", isChecked
            )
        }
    }

    private fun onCommentClick() {
        // Comment notifications are edited on a separate screen for the same gid; the summary here
        // is refreshed only when the settings flow emits again.
        startActivity(CommentPushNotificationActivity.createIntent(this, groupGid))
    }

    /**
     * A null argument means the group has no own stored setting: the global/inherit radio is
     * checked and the customised sections stay hidden, while the switches still show the inherited
     * values.
     */
    private fun onSettingsLoaded(notificationSetting: NotificationSetting?) {
        binding.globalRadio.isChecked = notificationSetting == null
        binding.groupRadio.isChecked = notificationSetting != null
        settings = getDefaultNotificationSetting(notificationSetting) ?: return
        // backup stays null when inheriting, so a failed save redraws the inherited state.
        backup = if (notificationSetting != null) settings?.clone() as? NotificationSetting else null
        val setting = settings ?: return
        val customised = notificationSetting != null
        // Example: a customised group with isPushesDisabled true gives enabled false, hiding the
        // general, event and scheduled groups while the main switch stays visible but unchecked.
        val enabled = customised && !setting.isPushesDisabled
        binding.mainSwitch.visibility = if (customised) View.VISIBLE else View.GONE
        binding.generalGroup.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.eventGroup.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.scheduledGroup.visibility = if (enabled) View.VISIBLE else View.GONE
        // The bonus section requires a main group; subgroups never show it.
        binding.sectionBonus.visibility =
            if (customised && isMainGroup && supportBonus && !setting.isPushesDisabled) View.VISIBLE else View.GONE
        binding.sectionAvailability.visibility =
            if (customised && supportAvailability && !setting.isPushesDisabled) View.VISIBLE else View.GONE
        // Shown only for a customised group when global settings exist with posts enabled, and
        // this group has all pushes or post pushes disabled. Example: global posts on, group posts
        // off gives VISIBLE. INVISIBLE rather than GONE keeps the note's space in the layout.
        binding.paymentPushNote.visibility =
            if (customised) {
                val g = globalSettings
                if (g == null || g.isPostPushDisabled) View.INVISIBLE
                else if (!setting.isPushesDisabled && !setting.isPostPushDisabled) View.INVISIBLE
                else View.VISIBLE
            } else View.INVISIBLE
        binding.mainSwitch.setSwitchChecked(!setting.isPushesDisabled)
        binding.accepts.setSwitchChecked(!setting.isAcceptPushDisabled)
        binding.declines.setSwitchChecked(!setting.isDeclinePushDisabled)
        binding.invitation.setSwitchChecked(!setting.isInvitationPushDisabled)
        binding.post.setSwitchChecked(!setting.isPostPushDisabled)
        binding.reminder.setSwitchChecked(!setting.isReminderPushDisabled)
        binding.scheduledPrealert.setSwitchChecked(!setting.isScheduledPrealertPushDisabled)
        binding.scheduledSent.setSwitchChecked(!setting.isScheduledSentPushDisabled)
        binding.bonusContribute.setSwitchChecked(!setting.isBonusContributePushDisabled)
        binding.bonusAchievement.setSwitchChecked(!setting.isBonusAchievementPushDisabled)
        binding.available.setSwitchChecked(!setting.isAvailablePushDisabled)
        binding.unavailable.setSwitchChecked(!setting.isUnavailablePushDisabled)
        binding.availabilityReminder.setSwitchChecked(!setting.isAvailabilityReminderPushDisabled)
        binding.acceptsTask.setSwitchChecked(!setting.isAcceptTaskPushDisabled)
        binding.declinesTask.setSwitchChecked(!setting.isDeclineTaskPushDisabled)
        // Values other than the three listed map to a null summary.
        binding.comment.setSummary(
            when (setting.commentNotifications) {
                CommentPushSetting.ALL -> R.string.general_all_comments
                CommentPushSetting.MENTIONS -> R.string.setting_only_when_mentioned_title
                CommentPushSetting.NONE -> R.string.general_none
                else -> null
            }?.let { getString(it) }
        )
    }

    /**
     * Drops the call while needSave is false (during redraws) or when no settings are loaded.
     */
    private fun save() {
        if (!needSave) return
        val setting = settings ?: return
        viewModel.updatePushSettings(setting)
    }

    /**
     * Sends the settings currently shown; before customising these are the inherited fallback
     * carrying this group's gid.
     */
    private fun switchToCustomiseSettings() {
        save()
    }

    private fun switchToGlobalSettings() {
        // Passes null where the main switch passes a disabled flag.
        viewModel.toggleOrClearGroupPushSettings(groupGid, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupNotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        // A non-empty subtitle extra takes precedence over the group name.
        if (subtitle.isEmpty()) {
            setSubtitle(groupName)
        } else {
            setSubtitle(subtitle)
        }

        // Checked before initView, so a finished activity never gets listeners or starts
        // collecting.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        initView()
        // Set before launch because onSettingsLoaded reads both flags on every emission.
        supportAvailability = CountryConfig.supportAvailabilityRequest(Me.iso3CountryCode)
        supportBonus = Me.supportBonus()

        lifecycleScope.launch {
            // combine emits only after both flows have produced a value, then again whenever
            // either changes.
            if (isMainGroup) {
                combine(
                    viewModel.globalSettings.asFlow(),
                    viewModel.getGroupSettings(groupGid).asFlow()
                ) { g, gr -> g to gr }.collectLatest { (global, group) ->
                    needSave = false
                    globalSettings = global
                    onSettingsLoaded(group)
                    needSave = true
                }
            } else {
                // Look up the main group this subgroup belongs to
                val parentGid = withContext(Dispatchers.IO) {
                    // Reads the parent group gid of this subgroup from the subgroups table off the
                    // main thread; the first matching row is used, or null when none match.
                    val st = SubgroupsTable
                    val gids = ArrayList<String?>()
                    CoreDatabase.from(st).select(st.groupGid).where(st.gid.eq(groupGid))
                        .execute { rowSet -> for (row in rowSet) gids.add(row.getString(0)) }
                    gids.firstOrNull()
                }
                // A subgroup with no known parent cannot fall back correctly, so the screen
                // closes.
                if (parentGid.isNullOrEmpty()) {
                    finish()
                    return@launch
                }
                // Array order is global, parent, subgroup, matching the indices read below.
                combine(
                    viewModel.globalSettings.asFlow(),
                    viewModel.getGroupSettings(parentGid).asFlow(),
                    viewModel.getGroupSettings(groupGid).asFlow()
                ) { g, p, c -> arrayOf(g, p, c) }.collectLatest { arr ->
                    needSave = false
                    globalSettings = arr[0]
                    mainGroupSettings = arr[1]
                    onSettingsLoaded(arr[2])
                    needSave = true
                }
            }
        }

        viewModel.updateResult.observe(this) { result ->
            result.onSuccess { modal -> isInModalProgress = modal == null }
            result.onFailure { err ->
                isInModalProgress = false
                ToastHelper.toastError(err)
                // needSave is cleared around the redraw so switch updates from backup do not
                // trigger another save.
                needSave = false
                // backup is null when the group had no stored setting, so the view is redrawn in
                // the state of the last load.
                onSettingsLoaded(backup)
                needSave = true
            }
        }

        // Handles results of the main-switch and inherit-radio calls the same way as updateResult.
        viewModel.toggleResult.observe(this) { result ->
            result.onSuccess { modal -> isInModalProgress = modal == null }
            result.onFailure { err ->
                isInModalProgress = false
                ToastHelper.toastError(err)
                needSave = false
                onSettingsLoaded(backup)
                needSave = true
            }
        }
    }

    companion object {
        private const val EXTRA_GROUP_GID = "group_gid"
        private const val EXTRA_GROUP_NAME = "group_name"
        private const val EXTRA_SUBTITLE = "extra_subtitle"
        private const val EXTRA_IS_MAIN_GROUP = "is_main_group"

        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            groupName: String,
            isMainGroup: Boolean = true,
            subtitle: String? = null
        ): Intent =
            Intent(context, GroupNotificationSettingsDetailActivity::class.java).apply {
                putExtra(EXTRA_GROUP_GID, groupGid)
                putExtra(EXTRA_GROUP_NAME, groupName)
                putExtra(EXTRA_IS_MAIN_GROUP, isMainGroup)
                putExtra(EXTRA_SUBTITLE, subtitle)
            }
    }
}
