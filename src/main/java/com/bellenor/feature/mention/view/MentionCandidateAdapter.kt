/*
 * Shows mention candidates in a RecyclerView and bolds the first case-insensitive match of the
 * current query in each person's name and guardian line. submitList and clear always replace the
 * list and the query together and redraw every row, so the bolding stays in step with the rows on
 * screen. Each row shows a name, an avatar, an optional guardian line, a status text and a
 * disabled flag. A click passes the candidate at the holder's current position to onItemClick
 * unless the row is disabled.
 */
package com.bellenor.feature.mention.view

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.AvatarText
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.mention.core.MentionCandidate
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.PersonItemViewBinding

class MentionCandidateAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (MentionCandidate) -> Unit,
) : RecyclerView.Adapter<MentionCandidateAdapter.ViewHolder>() {
    /**
     * Only submitList and clear replace this list, and click handling looks up candidates by
     * adapter position, so it must hold exactly what the rows show.
     */
    private var candidates: List<MentionCandidate> = emptyList()
    private var query: String = ""
    /**
     * One bold span instance is used for every highlighted string this adapter builds.
     */
    private val boldSpan = StyleSpan(Typeface.BOLD)

    /**
     * A full redraw is used because a new query changes the bolding of existing rows as well as
     * which rows exist.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(
        candidates: List<MentionCandidate>,
        query: String,
    ) {
        this.candidates = candidates
        this.query = query
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        candidates = emptyList()
        query = ""
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = candidates.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = PersonItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setBackgroundColor(parent.context.getColor(R.color.md_theme_surface))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(candidates[position])
    }

    /**
     * Inner class, so click handling reads the adapter's current candidates and onItemClick.
     */
    inner class ViewHolder(private val binding: PersonItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is attached once per holder and reads bindingAdapterPosition at click
            // time, so a recycled row reports its current candidate. NO_POSITION and disabled rows
            // are ignored.
            itemView.setOnClickListener { _ ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && !binding.root.isDisabled()) {
                    onItemClick(candidates[position])
                }
            }
        }

        fun bind(candidate: MentionCandidate) {
            val person = candidate.profile

            // Bolds only the first match; e.g. text "Anna Berg" with query "ber" finds index 5, so
            // "Ber" (5 to 8) is bold. An empty query or no match returns the plain string.
            fun boldify(
                text: String,
                query: String,
            ): CharSequence {
                if (query.isEmpty()) return text
                val matchIndex = text.indexOf(query, ignoreCase = true)
                if (matchIndex < 0) return text
                val span = SpannableStringBuilder(text)
                span.setSpan(boldSpan, matchIndex, matchIndex + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return span
            }

            binding.root.setPrimaryName(boldify(person.displayName, query))

            binding.root.setAvatar(
                imageLoader,
                person.avatar?.url ?: AvatarText.toUrl(AvatarText.transcode(person.firstName, person.lastName)),
            )

            // Only GuardianFor people with at least one child get the line: the children's display
            // names, comma-separated, inside the general_guardian_for string. Any other person
            // sets null, so a recycled row drops earlier guardian text.
            if (person is GuardianFor && person.children.isNotEmpty()) {
                val rawText =
                    itemView.resources.getString(
                        R.string.general_guardian_for,
                        person.children.joinToString(", ", transform = GuardianFor.Child::displayName),
                    )
                val idx = query.takeIf { it.isNotEmpty() }?.let { rawText.indexOf(it, ignoreCase = true) } ?: -1
                val content = if (idx >= 0) boldify(rawText, query) else rawText
                binding.root.setGuardianFor(content)
            } else {
                binding.root.setGuardianFor(null)
            }

            // Pending people show the not-accepted invite title in place of the candidate's own
            // status.
            val statusText =
                if (person.isPending) {
                    itemView.resources.getString(R.string.profile_not_accepted_group_invite_title)
                } else {
                    candidate.status
                }
            binding.root.setStatusText(statusText)

            // Memberships are always enabled; any other kind is disabled when profileId is null or
            // empty, which also blocks its click in ViewHolder.
            val disabled =
                when (person.kind) {
                    Person.Kind.MEMBERSHIP -> false
                    else -> person.profileId.isNullOrEmpty()
                }
            binding.root.setDisabled(disabled)
        }
    }
}
