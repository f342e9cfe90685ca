package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityChildSeenDetailsBinding
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.view.widgets.PersonItemView

/**
 * Who of a child member and its guardians has seen a post: the child first, then its guardians.
 */
class ChildSeenDetailsActivity : AbstractBellenorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChildSeenDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        val membership = getLargeData<Membership>(EXTRA_MEMBERSHIP) ?: return finish()
        val seenProfileIds = intent.getStringArrayListExtra(EXTRA_SEEN_PROFILE_IDS).orEmpty()
        title = membership.displayName
        val imageLoader = ImageLoader.from(this)
        val people: List<ProfileContext> = listOf(membership) + membership.guardians
        binding.list.adapter = object : ArrayAdapter<ProfileContext>(this, 0, people) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = (convertView ?: layoutInflater.inflate(R.layout.person_item_view, parent, false)) as PersonItemView
                val person = people[position]
                view.bind(imageLoader, person)
                view.setStatusText(if (person.profileId in seenProfileIds) R.string.general_seen else R.string.general_not_seen)
                return view
            }
        }
    }

    companion object {
        private const val EXTRA_MEMBERSHIP = "membership"
        private const val EXTRA_SEEN_PROFILE_IDS = "seen_profile_ids"

        fun launch(context: Context, membership: Membership, seenProfileIds: ArrayList<String>) {
            context.startActivity(
                Intent(context, ChildSeenDetailsActivity::class.java)
                    .putLargeData(EXTRA_MEMBERSHIP, membership)
                    .putStringArrayListExtra(EXTRA_SEEN_PROFILE_IDS, seenProfileIds)
            )
        }
    }
}
