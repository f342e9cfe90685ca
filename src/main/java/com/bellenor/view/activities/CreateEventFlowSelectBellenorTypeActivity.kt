/*
 * Lets the user choose what to create for a group (a one-date event, a repeating series or an
 * availability request) and sends that choice to the next screen of the creation flow.
 * createIntent packs the group gid, an optional subgroup gid, the subgroup count and a publish
 * flag into extras, and onCreate reads them back. If the gid is empty the screen closes; otherwise
 * it watches the group through a view model and closes when the group is missing or hidden. Every
 * type button leads to goToSelectRecipient, which picks the next screen from the subgroup state.
 * An OK result coming back through finishSelfLauncher is passed on to the caller and closes this
 * screen.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.text.LinkAnnotation
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.app.AppConfig
import com.bellenor.model.GroupActivity
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCreateBellenorSelectBellenorTypeBinding
import com.bellenor.view.helper.ActivityAnimation

class CreateEventFlowSelectBellenorTypeActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityCreateBellenorSelectBellenorTypeBinding
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>
    private lateinit var repeatingIntroLauncher: ActivityResultLauncher<Intent>

    /**
     * A missing extra becomes an empty string, which onCreate treats as a reason to finish.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra("group_gid") ?: ""
    }

    // View model instance is keyed by the group gid in the activity's store
    private val groupViewModel: GroupViewModel by lazy {
        val store: ViewModelStore = viewModelStore
        val key = groupGid
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return GroupViewModel(key) as T
            }
        }
        // The key joins the canonical class name with the gid, so gid "abc" gives "<canonical
        // name>:abc". A later lookup with the same key returns the stored instance rather than
        // calling the factory again.
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }
    /**
     * These defaults are replaced with intent extras in onCreate before any button can be pressed.
     */
    private var subgroupGid: String? = null
    private var subgroupsCount = 0
    private var canPublishEvents = true

    companion object {

        private const val EXTRA_SUBGROUPS_COUNT = "subgroups_count"
        private const val EXTRA_CAN_PUBLISH_EVENTS = "can_publish_events"

        @JvmStatic
        fun createIntent(
                context: Context,
                groupGid: String,
                subgroupGid: String?,
                subgroupsCount: Int,
                canPublishEvents: Boolean = true
        ): Intent {
            return Intent(context, CreateEventFlowSelectBellenorTypeActivity::class.java).apply {
                putExtra("group_gid", groupGid)
                // A null or empty subgroup gid is left out, so onCreate reads null for it.
                if (!subgroupGid.isNullOrEmpty()) {
                    putExtra("subgroup_gid", subgroupGid)
                }
                putExtra(EXTRA_SUBGROUPS_COUNT, subgroupsCount)
                putExtra(EXTRA_CAN_PUBLISH_EVENTS, canPublishEvents)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBellenorSelectBellenorTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        val groupGid = groupGid
        // Returning here comes before the lazy view model is first touched, so no instance is
        // built for an empty gid, and the buttons get no listeners.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        subgroupGid = intent.getStringExtra("subgroup_gid")
        subgroupsCount = intent.getIntExtra(EXTRA_SUBGROUPS_COUNT, 0)
        canPublishEvents = intent.getBooleanExtra(EXTRA_CAN_PUBLISH_EVENTS, true)

        // A null group or one that is not visible closes the screen. A visible one fills in the
        // subtitle and the description texts.
        groupViewModel.observeGroup(this) {
            if (it != null && it.isVisible) {
                onGroupLoaded(it)
            } else {
                finish()
            }
        }

        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity starts. The result data is passed through unchanged to
        // this screen's caller.
        finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, it.data)
                finish()
            }
        }

        // Any result other than OK leaves the user on this screen without starting a series.
        repeatingIntroLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                realCreateSeries()
            }
        }

        binding.bellenorTypeOneDate.setOnClickListener { eCreateEvent() }
        binding.bellenorTypeRepeating.setOnClickListener { eCreateSeries() }
        binding.bellenorTypeAr.setOnClickListener { eAvailabilityRequest() }
        binding.bellenorTypeAr.visibility = View.VISIBLE
    }

    private fun eAvailabilityRequest() {
        goToSelectRecipient(BellenorType.AVAILABILITY)
    }

    private fun eCreateEvent() {
        goToSelectRecipient(BellenorType.EVENT)
    }

    private fun eCreateSeries() {
        // The intro appears unless NO_INTRO is set or the seen version is exactly 1. For example,
        // a seen version of 0 launches the intro, and series creation waits for its OK result.
        if (!AppConfig.NO_INTRO && RepeatingIntroActivity.getSeenVersion(this) != 1) {
            val intent = Intent(this, RepeatingIntroActivity::class.java)
            repeatingIntroLauncher.launch(intent)
        } else {
            realCreateSeries()
        }
    }

    private fun goToSelectRecipient(bellenorType: BellenorType) {
        // With no subgroup gid and a count above 0, a user who can publish goes to the
        // main-or-subgroups screen and one who cannot goes to the subgroups screen. For example,
        // null, 3 and false lead to the subgroups screen. In every other case the recipients
        // screen gets the subgroup gid as a one-item list, or null.
        val intent = if (subgroupGid.isNullOrEmpty() && subgroupsCount > 0) {
            if (canPublishEvents) {
                CreateEventFlowSelectMainOrSubgroupsActivity.createIntent(this, groupGid, bellenorType)
            } else {
                CreateEventFlowSelectSubgroupsActivity.createIntent(this, groupGid, bellenorType)
            }
        } else {
            val gids = subgroupGid?.let { arrayListOf(it) }
            CreateEventFlowSelectGroupRecipientsActivity.createIntent(this, groupGid, gids, bellenorType)
        }
        // this.intent is the intent that started this screen, while intent is the new one. The
        // "entrance" extra is copied forward only when it is present.
        this.intent.getStringExtra("entrance")?.let {
            intent.putExtra("entrance", it)
        }
        ActivityAnimation.startFlowActivity(this, finishSelfLauncher, intent)
    }

    private fun onGroupLoaded(group: Group) {
        setSubtitle(group.name)
        setBellenorTypeDescText(group)
    }

    internal fun realCreateSeries() {
        goToSelectRecipient(BellenorType.RECURRING)
    }

    /**
     * Because this goes through finishSelfLauncher, an OK result from the schedule screen also
     * closes this screen.
     */
    private fun seasonReadMoreClick() {
        val intent = ScheduleEventsActivity.createIntent(this, groupGid, subgroupGid)
        finishSelfLauncher.launch(intent)
    }

    private fun setBellenorTypeDescText(group: Group) {
        // A single team-sport flag chooses between two sets of wording for all four texts below.
        val isTeamSport = GroupActivity.isTeamSport(group.activity)
        binding.bellenorTypeOneDateDesc.setText(
            if (isTeamSport) R.string.event_create_type_event_description_team_sports
            else R.string.event_create_type_event_description_default
        )
        binding.bellenorTypeRepeatingDesc.setText(
            if (isTeamSport) R.string.event_create_type_repeating_description_team_sports
            else R.string.event_create_type_repeating_description_default
        )
        binding.bellenorTypeArDesc.setText(
            if (isTeamSport) R.string.event_create_type_ar_description_team_sports
            else R.string.event_create_type_ar_description_default
        )
        // Clicking any link annotation in the note opens the schedule screen, whatever the link's
        // target.
        binding.tvScheduleSeason.setRichText(
            getString(if (isTeamSport) R.string.event_create_type_importer_note_team_sports
            else R.string.event_create_type_importer_note_default), { _: LinkAnnotation -> seasonReadMoreClick() }
        )
    }
}
