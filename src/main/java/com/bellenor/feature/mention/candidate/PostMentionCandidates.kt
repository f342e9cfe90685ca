/*
 * Works out, for each profile that could be mentioned on a post, whether that profile can see the
 * post, and pairs it with a no-access note when it cannot. translate follows the current post and
 * picks a path by its type. Plain posts go through translatePlain, which checks subgroups and
 * visibility. Poll posts go through translatePoll, which collects ids from the poll's voters and
 * from the unanswered respondents. Both paths build sets of membership, guardian and profile ids
 * and test each candidate with hasAccess against them.
 */
package com.bellenor.feature.mention.candidate

import android.content.Context

import com.bellenor.feature.mention.core.MentionCandidate
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PlainPost
import com.bellenor.sdk.domain.model.post.PollPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.model.post.PostVisibility
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.bellenor.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The post flow and the unanswered-respondents flow are supplied at construction, while the
 * candidate flow is passed to translate, so one instance can translate any candidate stream
 * against the same post.
 */
class PostMentionCandidates(
    private val context: Context,
    private val postFlow: Flow<Post>,
    internal val unansweredRespondentsFlow: Flow<List<PollRespondent>>,
) {

    /**
     * Resolved from resources once, on first use, and then shared by every later translatePlain
     * call.
     */
    private val postNoAccessText: CharSequence by lazy {
        getNoAccessText(context, R.string.general_do_not_have_access_to_post)
    }

    /**
     * Resolved once, on first use, like the post text, and used only on the poll path.
     */
    private val pollNoAccessText: CharSequence by lazy {
        getNoAccessText(context, R.string.general_do_not_have_access_to_poll)
    }

    internal fun translatePlain(
        post: PlainPost,
        candidates: List<ProfileContext>,
    ): List<MentionCandidate> {
        // Reads the lazy delegate once per call, so the mapping lambdas below do not go through it
        // for every candidate.
        val postNoAccessText = this.postNoAccessText

        // These stay null when the post has no subgroups, and hasAccess then receives null sets
        // instead of filled ones.
        var selectedMembersIds: HashSet<String>? = null
        var selectedGuardiansIds: HashSet<String>? = null
        var selectedProfiles: HashSet<String>? = null

        if (post.subgroups.isNotEmpty()) {

            selectedMembersIds = hashSetOf()
            selectedGuardiansIds = hashSetOf()
            selectedProfiles = hashSetOf()

            // Subgroup ids are put in a set so that each member's subgroups can be checked against
            // it with a lookup rather than a scan of the post's subgroups.
            buildSet {
                post.subgroups.forEach { subgroup ->
                    add(subgroup.id)
                }
            }.also { subgroups ->
                candidates.forEach { profile ->
                    val member = profile.asMembership() ?: return@forEach
                    val memberSubgroups = member.subgroups

                    // A member with no subgroups cannot match any of the post's subgroups, so it
                    // adds nothing.
                    if (memberSubgroups != null && memberSubgroups.isEmpty()) {
                        return@forEach
                    }

                    // Example: the post has subgroups {A, B} and member M is in [C, B]. C misses
                    // and B hits, so M's id is added, along with its profile id and each
                    // guardian's id and profile id. A member only in [C] adds nothing.
                    for (group in memberSubgroups) {
                        if (subgroups.contains(group.id)) {
                            selectedMembersIds.add(member.id)
                            member.profileId?.let { selectedProfiles.add(it) }
                            member.guardians.forEach { guardian ->
                                selectedGuardiansIds.add(guardian.id)
                                guardian.profileId?.let { selectedProfiles.add(it) }
                            }
                            // One matching subgroup is enough, so the remaining subgroups of this
                            // member are not checked.
                            break
                        }
                    }
                }
            }
        }

        // Each visibility case adds its own condition on top of the same id-based hasAccess test.
        // A null text means the profile can see the post.
        return when (post.visibility) {
            // Only profiles of kind MEMBERSHIP can pass, so guardian profiles get the note even if
            // their ids were collected.
            PostVisibility.MEMBERS_ONLY -> {
                candidates.map { profile ->
                    val hasAccess = profile.kind == Person.Kind.MEMBERSHIP &&
                        profile.hasAccess(
                            membershipIds = selectedMembersIds,
                            guardianIds = selectedGuardiansIds,
                            profileIds = selectedProfiles,
                        )
                    val text = if (hasAccess) {
                        null // Access is allowed, no need to display any text
                    } else {
                        postNoAccessText // Not allowed to see the PlainPost
                    }
                    MentionCandidate(profile, text)
                }
            }
            PostVisibility.ADULTS_GUARDIANS_ONLY -> {
                candidates.map { profile ->
                    val hasAccess = (profile.isChild() && !profile.isAdmin()).not() &&
                        profile.hasAccess(
                            membershipIds = selectedMembersIds,
                            guardianIds = selectedGuardiansIds,
                            profileIds = selectedProfiles,
                        )
                    val text = if (hasAccess) {
                        null // Access is allowed, no need to display any text
                    } else {
                        postNoAccessText // Not allowed to see the PlainPost
                    }
                    MentionCandidate(profile, text)
                }
            }
            else -> {
                candidates.map { profile ->
                    val hasAccess = profile.hasAccess(
                        membershipIds = selectedMembersIds,
                        guardianIds = selectedGuardiansIds,
                        profileIds = selectedProfiles,
                    )
                    val text = if (hasAccess) {
                        null // Access is allowed, no need to display any text
                    } else {
                        postNoAccessText // Not allowed to see the PlainPost
                    }
                    MentionCandidate(profile, text)
                }
            }
        }
    }

    internal fun translatePoll(
        post: PollPost,
        candidates: List<ProfileContext>,
        unansweredRespondents: List<PollRespondent>,
    ): List<MentionCandidate> {
        val pollNoAccessText = this.pollNoAccessText

        // Poll sets are never null, so a poll with no voters and no unanswered respondents leaves
        // them empty for hasAccess.
        val selectedMembersIds = hashSetOf<String>()
        val selectedGuardiansIds = hashSetOf<String>()
        val selectedProfiles = hashSetOf<String>()

        // Voters of every option, blank voters and unanswered respondents are all added to the
        // same sets. A voter on several options is therefore stored only once.
        post.poll.options.forEach { option ->
            option.voters.forEach { voter ->
                getPollRespondentIds(
                    respondent = voter,
                    selectedMembersIds = selectedMembersIds,
                    selectedGuardiansIds = selectedGuardiansIds,
                    selectedProfileIds = selectedProfiles,
                )
            }
        }

        post.poll.blankVoters.forEach { voter ->
            getPollRespondentIds(
                respondent = voter,
                selectedMembersIds = selectedMembersIds,
                selectedGuardiansIds = selectedGuardiansIds,
                selectedProfileIds = selectedProfiles,
            )
        }

        unansweredRespondents.forEach { voter ->
            getPollRespondentIds(
                respondent = voter,
                selectedMembersIds = selectedMembersIds,
                selectedGuardiansIds = selectedGuardiansIds,
                selectedProfileIds = selectedProfiles,
            )
        }

        return candidates.map { profile ->
            val hasAccess = profile.hasAccess(
                membershipIds = selectedMembersIds,
                guardianIds = selectedGuardiansIds,
                profileIds = selectedProfiles,
            )
            val text = if (hasAccess) {
                null // Access is allowed, no need to display any text
            } else {
                pollNoAccessText// Not allowed to see the PollPost
            }
            MentionCandidate(profile, text)
        }
    }

    /**
     * flatMapLatest cancels the inner flow of the previous post when a new post arrives, so
     * results always belong to the latest post. flowOn runs this mapping on Dispatchers.Default
     * rather than on the collector's dispatcher.
     */
    fun translate(candidatesFlow: Flow<List<ProfileContext>>): Flow<List<MentionCandidate>> {
        return postFlow.flatMapLatest { post ->
            when (post) {
                is PlainPost -> {
                    candidatesFlow.map { profiles ->
                        translatePlain(post, profiles)
                    }
                }
                is PollPost -> {
                    // combine waits until both flows have emitted, then recomputes on each new
                    // candidate list or respondent list.
                    combine(candidatesFlow, unansweredRespondentsFlow) { profiles, unansweredRespondents ->
                        translatePoll(post, profiles, unansweredRespondents)
                    }
                }
                else -> {
                    // Any other post type gets no access check, and every candidate is built
                    // without a note.
                    candidatesFlow.map { profiles ->
                        profiles.map { MentionCandidate(it) }
                    }
                }
            }
        }.flowOn(Dispatchers.Default)
    }

    companion object {

        /**
         * Adds to the caller's sets in place and returns nothing. The respondent's membership id
         * is always added, while profile ids are added only when present.
         */
        private fun getPollRespondentIds(
            respondent: PollRespondent,
            selectedMembersIds: MutableSet<String>,
            selectedGuardiansIds: MutableSet<String>,
            selectedProfileIds: MutableSet<String>,
        ) {
            selectedMembersIds.add(respondent.membershipId)
            respondent.profileId?.let { selectedProfileIds.add(it) }
            respondent.guardians.forEach { guardian ->
                selectedGuardiansIds.add(guardian.id)
                guardian.profileId?.let { selectedProfileIds.add(it) }
            }
        }
    }
}
