/*
 * Shows and edits one subgroup's settings: name, cover image, color, linked device calendar, push
 * notifications and deletion. onCreate reads the two gids from the launching intent, binds the
 * views and shows a progress view. It then subscribes to three view models: the group summary
 * controls visibility and permission gating, calendar settings fill the calendar row, and
 * push-setting chains fill the notifications row. Image and color edits run in place through
 * ChangeSubgroupUseCase under withSimpleProgress; the other actions open ComposeHostActivity
 * routes, and results from the calendar and delete screens return through onActivityResult. group
 * and subgroup stay null until the first summary arrives, so handlers that need them return early
 * before then.
 */
package com.bellenor.view.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.media.ui.launcher.SelectSingleImageLauncher
import com.bellenor.sdk.config.LocalConfig
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.usecase.group.ChangeSubgroupUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.menus.PhotoMenu
import com.bellenor.view.widgets.PreferenceView
import com.bellenor.view.widgets.SelectSubgroupColorView
import com.bellenor.vm.GroupPushSettingsViewModel
import com.bellenor.vm.PushSettingsChain
import com.bellenor.bellenor.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubgroupSettingsActivity : AbstractBellenorActivity() {

    /**
     * A missing extra becomes an empty string, which onCreate treats as invalid input and finishes
     * on.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra("group_gid").orEmpty()
    }

    private val subgroupGid: String by lazy {
        intent.getStringExtra("subgroup_gid").orEmpty()
    }

    // Keyed by the group gid so each group gets its own view model instance
    private val groupViewModel: GroupViewModel by lazy {
        // The instance key is the canonical class name plus the gid, for example
        // "…GroupViewModel:g1" for gid "g1". The factory ignores modelClass and always builds a
        // GroupViewModel, so it only serves this one lookup.
        val store = viewModelStore
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        }
        val canonicalName = requireNotNull(GroupViewModel::class.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    /**
     * The factory lambda reads both gids only when the view model is first requested, which
     * happens in onCreate after the empty-gid check.
     */
    private val pushSettingsViewModel by viewModels<GroupPushSettingsViewModel>(
        factoryProducer = {
            GroupPushSettingsViewModel.Factory(
                groupId = groupGid,
                subgroupId = subgroupGid
            )
        }
    )

    private val calendarViewModel by viewModels<CalendarViewModel>()

    /**
     * Written only by onGroupLoaded from the latest summary; null until the first summary arrives.
     */
    private var group: Group? = null
    private var subgroup: Subgroup? = null

    private var contentView: View? = null
    private var progressView: View? = null

    private var nameView: View? = null
    private var mainGroupNameTextView: TextView? = null
    private var subgroupNameTextView: TextView? = null
    private var coverImageView: PreferenceView? = null

    private var colorView: PreferenceView? = null
    /**
     * Loaded once in onCreate and handed to colorView, so updateColorIcon tints the same object
     * the row displays; calling it before onCreate sets this fails on the !!.
     */
    private var colorDrawable: Drawable? = null

    private var calendarView: PreferenceView? = null
    private var calendarSettings: CalendarSettings? = null
    /**
     * Cached result of checkCalendarPermission, rechecked when the calendar screen returns.
     */
    private var calendarPermissionGranted = false

    private var notificationsView: PreferenceView? = null

    private var deleteSubgroupButton: View? = null

    private lateinit var selectMediaLauncher: SelectSingleImageLauncher

    /**
     * changeImage returns an action that is invoked inside withSimpleProgress; the outcome is
     * reported as a checkmark toast or an error toast.
     */
    private fun onImagePicked(uri: Uri) {
        withSimpleProgress {
            val auc = ChangeSubgroupUseCase.changeImage(groupGid, subgroupGid, uri)
            auc()
        }
            .onSuccess { ToastHelper.toastCheckmark() }
            .onFailure { error -> ToastHelper.toastError(error) }
    }

    /**
     * Only WRITE_CALENDAR is checked; the result feeds calendarPermissionGranted.
     */
    private fun checkCalendarPermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subgroup_settings)
        initializeBaseViews()

        // The launcher is created before the gid check, so it is set on every path through
        // onCreate; a picked item with a null url is ignored.
        selectMediaLauncher = SelectSingleImageLauncher(this) { info ->
            info.url?.let { url -> onImagePicked(Uri.parse(url)) }
        }

        // Returning here leaves every view field null and registers no observers.
        if (groupGid.isEmpty() || subgroupGid.isEmpty()) {
            finish()
            return
        }

        contentView = findViewById(R.id.content_root_view)
        progressView = findViewById(R.id.progress)

        nameView = findViewById(R.id.name)
        mainGroupNameTextView = findViewById(R.id.main_group_name)
        subgroupNameTextView = findViewById(R.id.subgroup_name)
        calendarView = findViewById(R.id.calendar)
        notificationsView = findViewById(R.id.notifications)
        coverImageView = findViewById(R.id.cover_image)

        colorView = findViewById(R.id.color)

        deleteSubgroupButton = findViewById(R.id.button_delete)

        nameView?.setOnClickListener { onNameClick() }
        calendarView?.setOnClickListener { onCalendarClick() }
        setOnClickListener(R.id.notifications) { onNotificationsClick() }
        coverImageView?.setOnClickListener { onCoverImageClick() }
        colorView?.setOnClickListener { onColorClick() }
        deleteSubgroupButton?.setOnClickListener { onDeleteSubgroupClick() }

        // The drawable is attached to colorView before any tint, so later tints on the same object
        // show up in the row.
        colorDrawable = ResourcesCompat.getDrawable(resources, R.drawable.subgroup_color, theme)
        colorView?.setIcon(colorDrawable)

        // Content stays hidden until onGroupLoaded receives a valid summary.
        contentView?.isGone = true
        progressView?.isVisible = true

        // Every summary emission reruns onGroupLoaded, so renames or permission changes refresh
        // the screen, or close it.
        groupViewModel.summary.observeDataStateOnStarted(this) { summary ->
            onGroupLoaded(summary)
        }

        lifecycleScope.launch {
            // A null pair is skipped, so the calendar row keeps its previous summary.
            calendarViewModel.settingsAndCalendars.collectLatest { pair ->
                if (pair != null) {
                    onCalendarSettingsUpdated(
                        settings = pair.first,
                        calendarNames = pair.second
                    )
                }
            }
        }

        pushSettingsViewModel.observeGroupSettings(
            lifecycleOwner = this,
            observer = { chain -> onNotificationSettingsLoaded(chain) }
        )

        // Calendars are loaded whether or not permission is granted; onActivityResult reloads if
        // permission is granted later.
        calendarPermissionGranted = checkCalendarPermission()
        calendarViewModel.loadCalendars()
    }

    private fun onCalendarClick() {
        // Both lookups return early until the summary has loaded, so a click before then does
        // nothing.
        val group = this.group ?: return
        val subgroup = this.subgroup ?: return
        val selectedCalendarId = calendarSettings?.getGroupCalendarId(groupGid, subgroupGid)
        val route = BellenorRoute.SelectSubgroupCalendar(
            selectedId = selectedCalendarId,
            groupName = group.name,
            subgroupName = subgroup.name,
            subgroupColor = subgroup.color,
            groupId = groupGid,
            subgroupId = subgroupGid
        )
        // Started for a result so onActivityResult can recheck the calendar permission after this
        // screen closes.
        startActivityForResult(
            ComposeHostActivity.createIntent(context = this, startDestination = route),
            REQUEST_GROUP_CALENDAR
        )
    }

    /**
     * The summary shows the name of the calendar linked to this subgroup. Example: id 5 with names
     * {5: "Work"} shows "Work"; id 7 missing from the map, or no id at all, shows general_none.
     */
    private fun onCalendarSettingsUpdated(
        settings: CalendarSettings,
        calendarNames: Map<Long, String>
    ) {
        this.calendarSettings = settings
        var selectedCalendarName: String? = null
        val selectedCalendarId = settings.getGroupCalendarId(groupGid, subgroupGid)
        if (selectedCalendarId != null) {
            selectedCalendarName = calendarNames[selectedCalendarId]
        }

        if (selectedCalendarName == null) {
            selectedCalendarName = getString(R.string.general_none)
        }

        calendarView?.setSummary(selectedCalendarName)
    }

    private fun onNotificationsClick() {
        val route = BellenorRoute.GroupPushSettingsDetail(
            groupId = groupGid,
            subtitle = "${group?.name.orEmpty()} - ${subgroup?.name.orEmpty()}",
            subgroupId = subgroupGid
        )
        startActivity(ComposeHostActivity.createIntent(this, route))
    }

    /**
     * An override on the subgroup wins: muted gives the off icon and "muted", otherwise
     * "customised". With no override the summary says it follows the main group, and only the
     * first parent decides the icon. Example: current null and parents [disabled] gives the off
     * icon with the inherit summary.
     */
    private fun onNotificationSettingsLoaded(chain: PushSettingsChain) {
        val current = chain.current
        val parent = if (chain.parents.isEmpty()) {
            null
        } else {
            chain.parents.first()
        }

        if (current != null) {
            if (current.isPushesDisabled) {
                notificationsView!!.setIcon(R.drawable.baseline_notifications_off_black_24)
                notificationsView!!.setSummary(R.string.general_muted)
            } else {
                notificationsView!!.setIcon(R.drawable.baseline_notifications_black_24)
                notificationsView!!.setSummary(R.string.general_customised)
            }
        } else {
            notificationsView!!.setSummary(R.string.push_notification_inherit_main_group)
            if (parent != null && parent.isPushesDisabled) {
                notificationsView!!.setIcon(R.drawable.baseline_notifications_off_black_24)
            } else {
                notificationsView!!.setIcon(R.drawable.baseline_notifications_black_24)
            }
        }
    }

    /**
     * Removing the photo is offered by the menu but does nothing here.
     */
    private fun onCoverImageClick() {
        PhotoMenu.showChangePhotoMenu(this, object : PhotoMenu.OnPhotoMenuSelectedListener {
            override fun onChoosePhoto() {
                this@SubgroupSettingsActivity.pickPhoto(takePhoto = false)
            }

            override fun onTakePhoto() {
                this@SubgroupSettingsActivity.pickPhoto(takePhoto = true)
            }

            override fun onRemovePhoto() {
                // no action
            }
        })
    }

    /**
     * Both sources crop to a 16:9 aspect, with output sized from
     * LocalConfig.MAX_GROUP_PICTURE_WIDTH and MAX_GROUP_PICTURE_HEIGHT.
     */
    private fun pickPhoto(takePhoto: Boolean) {
        if (takePhoto) {
            selectMediaLauncher.takePhoto(
                crop = true,
                outputX = LocalConfig.MAX_GROUP_PICTURE_WIDTH,
                outputY = LocalConfig.MAX_GROUP_PICTURE_HEIGHT,
                aspectX = 16,
                aspectY = 9
            )
        } else {
            selectMediaLauncher.selectFromAlbum(
                crop = true,
                outputX = LocalConfig.MAX_GROUP_PICTURE_WIDTH,
                outputY = LocalConfig.MAX_GROUP_PICTURE_HEIGHT,
                aspectX = 16,
                aspectY = 9
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onGroupLoaded(summary: MainGroupSummary?) {
        val group = summary?.group
        val subgroup = summary?.subgroups?.find { subgroup ->
            subgroup.id == subgroupGid
        }
        if (group == null || !group.isVisible || subgroup == null) {
            finish()
            return
        }

        this.group = group
        this.subgroup = subgroup
        progressView?.isGone = true
        contentView?.isVisible = true

        val canManage = group.hasPermission(GroupPermission.MANAGE_SETTINGS)

        nameView?.isClickable = canManage
        // The trailing " -" makes the two text views read as "Group -" followed by the subgroup
        // name.
        mainGroupNameTextView?.text = "${group.name} -"
        subgroupNameTextView?.text = subgroup.name

        if (canManage) {
            coverImageView?.isVisible = true
            // The cover row title depends on whether the subgroup already has an image: add when
            // there is none, change otherwise.
            if (subgroup.imageUrl.isNullOrEmpty()) {
                coverImageView?.setTitle(R.string.groups_action_add_photo)
            } else {
                coverImageView?.setTitle(R.string.groups_action_change_photo)
            }
        } else {
            coverImageView?.isGone = true
        }

        updateColorIcon(subgroup.color)

        colorView?.setDisclosureVisible(canManage)
        colorView?.isClickable = canManage

        deleteSubgroupButton?.isVisible = canManage
    }

    private fun onNameClick() {
        val route = BellenorRoute.ChangeGroupName(
            id = groupGid,
            groupName = group?.name,
            subgroupId = subgroupGid,
            subgroupName = subgroup?.name
        )
        startActivity(ComposeHostActivity.createIntent(this, route))
    }

    /**
     * Rechecks MANAGE_SETTINGS even though onGroupLoaded already makes the row unclickable without
     * it.
     */
    fun onColorClick() {
        val _subgroup = this.subgroup ?: return
        val _group = this.group ?: return
        if (_group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            SelectSubgroupColorView.showAsBottomSheet(
                this,
                _subgroup.color,
                this::onColorSelected
            )
        }
    }

    fun onColorSelected(color: Int) {
        withSimpleProgress {
            // The color arrives from the bottom sheet as an Int and is sent as-is; like
            // onImagePicked, the returned action runs under withSimpleProgress.
            val auc = ChangeSubgroupUseCase.changeColor(groupGid, subgroupGid, color)
            auc()
        }
            .onSuccess { ToastHelper.toastCheckmark() }
            .onFailure { error -> ToastHelper.toastError(error) }
    }

    private fun updateColorIcon(color: Int) {
        // Mutates the shared colorDrawable, which colorView already displays.
        colorDrawable!!.setColorFilter(color, PorterDuff.Mode.SRC)
    }

    fun onDeleteSubgroupClick() {
        // The subgroup's name, not the main group's, is passed as groupName.
        val route = BellenorRoute.DeleteGroupConfirmation(
            groupId = groupGid,
            subgroupId = subgroupGid,
            groupName = subgroup?.name
        )
        startActivityForResult(
            ComposeHostActivity.createIntent(this, route),
            REQUEST_DELETE_GROUP
        )
    }

    /**
     * Calendar results are handled whatever the resultCode: permission is rechecked only if it was
     * missing, and calendars reload when it is now granted. The delete screen closes this one only
     * on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GROUP_CALENDAR) {
            if (!calendarPermissionGranted) {
                calendarPermissionGranted = checkCalendarPermission()
                if (calendarPermissionGranted) {
                    calendarViewModel.loadCalendars()
                }
            }
        } else if (requestCode == REQUEST_DELETE_GROUP && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        /**
         * Request codes that tell the two result-returning screens apart in onActivityResult.
         */
        private const val REQUEST_DELETE_GROUP = 3216
        private const val REQUEST_GROUP_CALENDAR = 3215

        @JvmStatic
        fun createIntent(context: Context?, groupGid: String?, subgroupGid: String?): Intent {
            val intent = Intent(context, SubgroupSettingsActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("subgroup_gid", subgroupGid)
            return intent
        }
    }
}
