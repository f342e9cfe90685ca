/*
 * Shows a list of profiles handed over through the launching intent. onCreate sets the title,
 * builds one SimpleProfilesAdapter and registers it as the only section, using the
 * default-select-all extra. It then fills that section either from a serialized Profile list or,
 * when that is absent, from a list of gids. The activity listens to EventCenter from onCreate
 * until onDestroy.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.text.TextUtils
import com.bellenor.controller.EventCenter
import com.bellenor.model.entities.Profile
import com.bellenor.view.adapters.SimpleProfilesAdapter

open class SimpleProfilesActivity : ProfilesActivity() {
    /**
     * Both private helpers fix the first argument at 0, matching the single section registered in
     * onCreate.
     */
    private fun updateProfileGids(profileGids: Collection<String>) {
        updateProfileGids(0, profileGids)
    }

    private fun updateProfiles(profiles: Collection<Profile>) {
        updateProfiles(0, profiles)
    }

    protected fun createListAdapter(): SimpleProfilesAdapter {
        return SimpleProfilesAdapter(this, imageLoader, isSupportSelection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = getIntent()
        val title = intent.getStringExtra(EXTRA_TITLE)
        // A null or empty title keeps the activity's existing title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }

        val adapter = createListAdapter()
        setListAdapter(adapter)
        registerSection(adapter, intent.getBooleanExtra(EXTRA_DEFAULT_SELECT_ALL, false))
        // The profile list takes precedence, and gids are read only when it is missing. With
        // neither extra, nothing is loaded. A serializable extra of another type makes the cast
        // throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val profiles = intent.getSerializableExtra(EXTRA_PROFILES) as ArrayList<Profile>?
        if (profiles != null) {
            updateProfiles(profiles)
        } else {
            intent.getStringArrayListExtra(EXTRA_PROFILE_GIDS)?.let { gids ->
                updateProfileGids(gids)
            }
        }

        val eventCenter = EventCenter.instance
        // Paired with removeEventListener in onDestroy.
        eventCenter.addEventListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        val eventCenter = EventCenter.instance
        eventCenter.removeEventListener(this)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_PROFILES = "profiles"
        const val EXTRA_PROFILE_GIDS = "profile_gids"
        const val EXTRA_DEFAULT_SELECT_ALL = "default_select_all"
    }
}
