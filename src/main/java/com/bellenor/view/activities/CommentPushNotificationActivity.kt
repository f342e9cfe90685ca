/*
 * Shows three comment push options, marks the current one and saves the tapped choice through
 * profileApi, finishing the activity on success. With no group gid, settings come from the view
 * model's global settings LiveData; otherwise they come from the notification settings DAO on the
 * IO dispatcher, falling back to the global settings stamped with the group gid. The modal
 * progress flag is raised before loading and cleared once settings is assigned.
 * onModalProgressStateChanged disables the option rows while progress is shown.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.controller.api.profileApi
import com.bellenor.db.schema.type.CommentPushSetting
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.bellenor.databinding.ActivityCommentPushNotificationBinding
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.RadioView
import com.bellenor.vm.NotificationSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Displays pre-defined options for comment push notifications, either global
 * or for a single group when a group gid is passed in.
 */
class CommentPushNotificationActivity : AbstractBellenorActivity() {

    private val viewModel by viewModels<NotificationSettingsViewModel>()

    private lateinit var binding: ActivityCommentPushNotificationBinding
    private lateinit var settings: NotificationSetting

    private val radios = ArrayList<RadioView>()
    private var selectedIndex = 0
    /**
     * Reads the extra on first use and yields an empty string when it is absent; empty selects the
     * global settings path in onCreate.
     */
    private val groupGid by lazy {
        intent.getStringExtra("group_gid") ?: ""
    }

    /**
     * Writes the choice into the loaded settings object before the request, so settings must have
     * been assigned by onCreate's loading step first.
     */
    private fun save(pushSetting: CommentPushSetting) {
        val currentSettings = settings
        currentSettings.commentNotifications = pushSetting
        withSimpleProgress {
            profileApi.updatePushSettings(currentSettings)
        }.onSuccess {
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    private fun updateSelectOption(selectIndex: Int) {
        // The index is an enum ordinal, so the radio at position i must stand for the
        // CommentPushSetting with ordinal i.
        radios.forEachIndexed { i, radio -> radio.isChecked = i == selectIndex }
        selectedIndex = selectIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentPushNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Add order must follow CommentPushSetting's declaration order, because updateSelectOption
        // indexes this list by ordinal.
        radios.add(binding.optionAllRadio)
        radios.add(binding.optionMentionedRadio)
        radios.add(binding.optionNoneRadio)
        binding.optionAll.setOnClickListener {
            save(CommentPushSetting.ALL)
        }
        binding.optionMentioned.setOnClickListener {
            save(CommentPushSetting.MENTIONS)
        }
        binding.optionNone.setOnClickListener {
            save(CommentPushSetting.NONE)
        }
        // Stays raised until either loading branch assigns settings and clears it.
        isInModalProgress = true
        if (groupGid.isEmpty()) {
            // The observer re-runs on every emission, replacing settings and re-syncing the radios
            // each time.
            viewModel.globalSettings.observe(this) { setting ->
                settings = setting
                updateSelectOption(setting.commentNotifications.ordinal)
                isInModalProgress = false
            }
        } else {
            lifecycleScope.launch {
                // Fall back to a copy of the global settings when the group has none yet
                settings = withContext(Dispatchers.IO) {
                    DaoManager.getNotificationSettingsDao().get(groupGid)
                } ?: withContext(Dispatchers.IO) {
                    DaoManager.getNotificationSettingsDao().globalSettings.apply {
                        // The gid is overwritten so a later save applies to this group rather than
                        // the global entry.
                        gid = groupGid
                    }
                }
                updateSelectOption(settings.commentNotifications.ordinal)
                isInModalProgress = false
            }
        }
    }

    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)
        binding.optionAll.isEnabled = !inProgress
        binding.optionMentioned.isEnabled = !inProgress
        binding.optionNone.isEnabled = !inProgress
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, groupGid: String? = null): Intent {
            return Intent(context, CommentPushNotificationActivity::class.java).apply {
                if (groupGid != null) {
                    putExtra("group_gid", groupGid)
                }
            }
        }
    }
}
