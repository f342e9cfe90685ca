/*
 * Shows a read-only detail screen for one group resource, which arrives in the launching intent as
 * a parcelable. onCreate fills a set of labeled rows from the resource. It hides rows that do not
 * apply: folder rows for non-folders, size for links and non-files, the link row for everything
 * but links, and the time or creator rows when those values are absent. The creator's display name
 * arrives later: the profiles view model gets the group and creator ids, and a lifecycle-bound
 * coroutine collects its profiles map. createIntent builds the intent and may add a location
 * string, which is used when the parent names give none.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.GroupResource
import com.bellenor.sdk.ui.viewmodel.group.GroupProfilesViewModel
import com.bellenor.bellenor.R
import com.bellenor.text.GroupResourceName
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.widgets.HorizontalLabeledTextView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Activity showing the info of a group resource (file, link or folder).
 */
class GroupResourceInfoActivity : AbstractBellenorActivity() {
    /**
     * Each row is looked up on first access, so none may be touched before setContentView has run
     * in onCreate.
     */
    private val nameView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_name)
    }
    private val kindView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_kind)
    }
    private val sizeView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_size)
    }
    private val linkView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_link)
    }
    private val itemsView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_items)
    }
    private val createTimeView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_create_time)
    }
    private val creatorView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_creator)
    }
    private val visibilityView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_visibility)
    }
    private val locationView: HorizontalLabeledTextView by lazy {
        findViewById(R.id.file_location)
    }

    private val profilesViewModel: GroupProfilesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_resource_info)

        initializeBaseViews()

        // Without a resource there is nothing to show, so the activity closes before any row is
        // filled.
        val resource = intent.getParcelableExtra<GroupResource>(EXTRA_RESOURCE) ?: run {
            finish()
            return
        }

        val type = resource.type

        nameView.setText(GroupResourceName.get(resource))
        // Any type not listed here falls back to the unknown-type label.
        kindView.setText(
            when (type) {
                GroupResourceType.LINK -> R.string.file_type_link
                GroupResourceType.FOLDER -> R.string.file_type_folder
                GroupResourceType.TEXT -> R.string.file_type_text
                GroupResourceType.CSV -> R.string.file_type_csv
                GroupResourceType.DOCUMENT -> R.string.file_type_document
                GroupResourceType.GPX -> R.string.file_type_gpx
                GroupResourceType.IMAGE -> R.string.file_type_image
                GroupResourceType.PDF -> R.string.file_type_pdf
                GroupResourceType.PRESENTATION -> R.string.file_type_presentation
                GroupResourceType.SPREADSHEET -> R.string.file_type_spreadsheet
                else -> R.string.file_type_unknown
            }
        )
        if (resource is GroupFolder) {
            val itemCount = resource.itemCount
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            itemsView.setText(resources.getQuantityString(R.plurals.file_x_items, itemCount, itemCount))
            // Only GROUP_ADMINS shows the administrators label; every other visibility value shows
            // everyone.
            visibilityView.setText(
                if (resource.visibility === GroupFolder.Visibility.GROUP_ADMINS) {
                    R.string.general_administrators
                } else {
                    R.string.general_everyone
                }
            )
        } else {
            itemsView.visibility = View.GONE
            visibilityView.visibility = View.GONE
        }
        if (resource is GroupFile) {
            if (type === GroupResourceType.LINK) {
                sizeView.visibility = View.GONE
                // Long URLs are limited to two lines and cut off with an ellipsis at the end.
                linkView.setTextMaxLines(2)
                linkView.setTextEllipsize(TextUtils.TruncateAt.END)
                linkView.setText(resource.url)
            } else {
                linkView.visibility = View.GONE
                val size = resource.size
                // Units step by 1,000, not 1,024. For an integer size, 999 shows "999 B", 1,500
                // shows "1 KB" because the division truncates, and 2,500,000 shows "2.5 MB" with
                // one decimal.
                val displaySize = when {
                    size < KB -> {
                        "${size} B"
                    }

                    size < MB -> {
                        "${size / KB} KB"
                    }

                    else -> {
                        String.format("%.1f MB", size / 1E6)
                    }
                }
                sizeView.setText(displaySize)
            }
        } else {
            sizeView.visibility = View.GONE
            linkView.visibility = View.GONE
        }
        // Long.MIN_VALUE is treated as no creation time, so the row is hidden rather than showing
        // that value.
        if (resource.createdAt > Long.MIN_VALUE) {
            createTimeView.setText(DatetimeFormatter.getDefault().formatDefault(resource.createdAt, false))
        } else {
            createTimeView.visibility = View.GONE
        }
        val creatorId = resource.creatorId
        // A null or empty creator id hides the row; otherwise the view model is given the group id
        // and a one-element set holding the creator id.
        if (creatorId?.isNotEmpty() == true) {
            profilesViewModel.groupId = resource.groupId
            profilesViewModel.profileIds = setOf(creatorId)
        } else {
            creatorView.visibility = View.GONE
        }
        val location = GroupResourceName.getLocation(resource.parentNames).let {
            // The location built from the parent names wins; the intent's location is used only
            // when that result is null or empty and the extra was supplied.
            if (it.isNullOrEmpty() && intent.hasExtra(EXTRA_LOCATION)) {
                intent.getStringExtra(EXTRA_LOCATION)
            } else {
                it
            }
        }
        locationView.setText(location)

        lifecycleScope.launch {
            // Each emitted map is searched for the creator id; the row is updated only when the id
            // is non-null and present in the map, so otherwise it keeps its prior text.
            profilesViewModel.profiles.collectLatest { profiles ->
                creatorId?.let { profiles[it] }?.let {
                    creatorView.setText(it.displayName)
                }
            }
        }
    }

    companion object {
        private const val KB = 1000
        private const val MB = KB * KB

        const val EXTRA_RESOURCE = "resource"
        const val EXTRA_LOCATION = "location"

        /**
         * The location extra is added only when non-null, which is what lets onCreate check
         * hasExtra before using it.
         */
        fun createIntent(context: Context, resource: GroupResource, location: String?): Intent {
            return Intent(context, GroupResourceInfoActivity::class.java).apply {
                putExtra(EXTRA_RESOURCE, resource)
                location?.let {
                    putExtra(EXTRA_LOCATION, it)
                }
            }
        }
    }
}
