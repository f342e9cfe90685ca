/*
 * Runs the three-page intro for recurring events and records it under its own version key, then
 * moves on into the event creation flow. The two createIntent overloads store either a list of
 * subgroup gids or a count of visible subgroups next to the group gid. stopIntro reads these
 * extras to choose the next screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.getStringArrayList
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.view.fragments.intro.RepeatingIntroPage1
import com.bellenor.view.fragments.intro.RepeatingIntroPage2
import com.bellenor.view.fragments.intro.RepeatingIntroPage3
import com.bellenor.view.helper.Intro

class RepeatingIntroActivity : IntroActivity() {

    companion object {
        /**
         * getSeenVersion reads the seen version stored under VERSION_KEY, which can then be
         * compared with this value.
         */
        const val INTRO_VERSION: Int = 1
        private const val VERSION_KEY = "RepeatIntroVersion"
        private const val EXTRA_VISIBLE_SUBGROUPS_COUNT = "visible_subgroups_count"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, subgroupGids: ArrayList<String>?): Intent {
            return Intent(context, RepeatingIntroActivity::class.java).also { intent: Intent ->
                intent.putExtra("group_gid", groupGid)
                // The list is stored with putStringListSmart and read back in stopIntro under the
                // same "subgroup_gids" key.
                intent.putStringListSmart("subgroup_gids", subgroupGids)
            }
        }

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, visibleSubgroupsCount: Int): Intent {
            return Intent(context, RepeatingIntroActivity::class.java)
                .also { intent: Intent ->
                    intent.putExtra("group_gid", groupGid)
                    intent.putExtra(EXTRA_VISIBLE_SUBGROUPS_COUNT, visibleSubgroupsCount)
                }
        }

        @JvmStatic
        fun getSeenVersion(context: Context): Int {
            return Intro.getSeenVersion(context, VERSION_KEY)
        }
    }

    override fun getIntroVersionKey(): String = VERSION_KEY

    override fun getIntroVersion(): Int = INTRO_VERSION

    override fun getPages(): Array<Class<*>> = arrayOf(RepeatingIntroPage1::class.java, RepeatingIntroPage2::class.java, RepeatingIntroPage3::class.java)

    override fun stopIntro() {
        super.stopIntro()
        val startIntent = intent
        // A null gid becomes "", so a single isEmpty check covers both cases and no next screen is
        // started.
        val groupGid = startIntent.getStringExtra("group_gid") ?: ""
        if (!groupGid.isEmpty()) {
            val subgroupGids = getStringArrayList("subgroup_gids")
            // A given subgroup list wins over the count. With no list, a count of 3 leads to the
            // main-or-subgroups choice, and a count of 0 or no count goes straight to the top
            // group with a null list.
            val nextActivityIntent = if (subgroupGids != null) {
                // We want to select specific gid(s)
                CreateEventFlowSelectGroupRecipientsActivity.createIntent(this, groupGid, subgroupGids, BellenorType.RECURRING)
            } else if (startIntent.getIntExtra(EXTRA_VISIBLE_SUBGROUPS_COUNT, 0) > 0) {
                // User has to decide if main group or subgroups should be chosen
                CreateEventFlowSelectMainOrSubgroupsActivity.createIntent(this, groupGid, BellenorType.RECURRING)
            } else {
                // User goes directly to the top group
                CreateEventFlowSelectGroupRecipientsActivity.createIntent(this, groupGid, null, BellenorType.RECURRING)
            }
            startActivity(nextActivityIntent)
        }
    }

}
