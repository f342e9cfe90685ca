/*
 * Converts a flow of profile lists into mention candidates and marks the profiles that cannot see
 * the current bellenor. translate combines the incoming lists with a state flow that setBellenor
 * updates. Each new emission from either side rebuilds the whole list on Dispatchers.Default. A
 * profile gets the no-access subtitle only when the bellenor's visibility is INVITEES and
 * hasAccess finds no match among its respondents; in every other case the subtitle is null.
 */
package com.bellenor.feature.mention.candidate

import android.content.Context
import com.bellenor.feature.mention.core.MentionCandidate
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorProfileRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.bellenor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class BellenorMentionCandidates(private val context: Context) {
    /**
     * Lazy, so the string and icon are built on first use. That happens inside the combine block
     * on Dispatchers.Default, the first time a bellenor is present.
     */
    private val noAccessText: CharSequence by lazy { getNoAccessText(context, R.string.general_do_not_have_access_to_event) }

    /**
     * Starts as null, so combine emits plain candidates until a bellenor is set.
     */
    private val bellenorFlow = MutableStateFlow<Bellenor?>(null)

    fun setBellenor(bellenor: Bellenor?) {
        // StateFlow skips a value equal to the current one, so setting an equal bellenor triggers
        // no rebuild.
        bellenorFlow.value = bellenor
    }

    fun translate(candidatesFlow: Flow<List<ProfileContext>>): Flow<List<MentionCandidate>> {
        return candidatesFlow
            .combine(bellenorFlow) { candidates, bellenor ->
                if (bellenor == null) {
                    buildList {
                        candidates.forEach {
                            add(MentionCandidate(it))
                        }
                    }
                } else {
                    val noAccessSubtitle = noAccessText
                    // Membership respondents are matched by their recipient id, collected into a
                    // set so each lookup is constant time.
                    val membershipIds = bellenor.respondents.mapNotNullTo(HashSet()) {
                        if (it.recipientType == BellenorRecipientType.MEMBERSHIP) {
                            it.recipientId
                        } else {
                            null
                        }
                    }
                    // A respondent that is neither a membership nor a BellenorProfileRespondent
                    // adds no id, so no candidate can match it.
                    val profileIds = bellenor.respondents.mapNotNullTo(HashSet()) {
                        if (it.recipientType != BellenorRecipientType.MEMBERSHIP && it is BellenorProfileRespondent) {
                            it.profile.profileId
                        } else {
                            null
                        }
                    }
                    val needAccess = bellenor.visibility == EventVisibility.INVITEES
                    buildList {
                        candidates.forEach {
                            // Guardian ids are passed as null, so a guardian matches only through
                            // its own profile id or one of its children. For example, a guardian
                            // whose child's membership id is in membershipIds gets no subtitle.
                            val subtitle = if (needAccess && !it.hasAccess(membershipIds, null, profileIds)) {
                                noAccessSubtitle
                            } else {
                                null
                            }
                            add(MentionCandidate(it, subtitle))
                        }
                    }
                }
            }
            .flowOn(Dispatchers.Default)
    }
}
