/*
 * Converts polls between network, database and domain shapes. An API poll is split into a poll row
 * plus separate option, on-behalf-of, option vote and blank vote rows, and those rows are later
 * joined back into a domain poll. The combined response type of the on-behalf-of members is
 * computed once, on the way into the database, and stored on the poll row. On the way out,
 * membership ids are resolved to respondents through the group relations, and lists of people are
 * ordered by the caller's comparator.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbPoll
import com.bellenor.sdk.data.database.model.DbPollBlankVote
import com.bellenor.sdk.data.database.model.DbPollOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPollOption
import com.bellenor.sdk.data.database.model.DbPollOptionVote
import com.bellenor.sdk.data.database.model.DbPollWithRelations
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.model.MembershipProfileWithRelations
import com.bellenor.sdk.data.network.model.poll.ApiPoll
import com.bellenor.sdk.data.network.model.poll.ApiPollOption
import com.bellenor.sdk.domain.model.Avatar
import com.bellenor.sdk.domain.model.CharsAvatar
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.poll.MemberPollOption
import com.bellenor.sdk.domain.model.poll.Poll
import com.bellenor.sdk.domain.model.poll.PollOnBehalfOf
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.poll.PollResponseType
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.poll.TextPollOption
import com.bellenor.sdk.domain.model.poll.TimePollOption
import kotlinx.datetime.Instant

/**
 * Determines the combined response type of the members the poll is answered on behalf of.
 *
 * Returns:
 * - [PollResponseType.UNANSWERED] if any member hasn't voted
 * - [PollResponseType.OPTION_VOTED] otherwise, if any member voted for at least one option
 * - [PollResponseType.BLANK_VOTED] otherwise, if any member blank-voted
 *
 * Returns `null` when there are no such members or the options or blank votes are missing.
 */
private fun ApiPoll.calcResponseType(): PollResponseType? {
    val memberIds = behalfOfIds
    val allOptions = options
    val allBlankVotes = blankVotes
    if (memberIds.isNullOrEmpty() || allOptions == null || allBlankVotes == null) return null

    var unansweredCount = 0
    var optionVotedCount = 0
    var blankVotedCount = 0
    for (memberId in memberIds) {
        // A blank vote takes precedence, so a member listed both in the blank votes and in an
        // option's votes counts only as blank-voted.
        if (memberId in allBlankVotes) {
            blankVotedCount++
        } else {
            // An option whose votes list is null counts as having no votes from anyone.
            val hasOptionVote = allOptions.any { option ->
                option.votes?.contains(memberId) == true
            }
            if (hasOptionVote) {
                optionVotedCount++
            } else {
                unansweredCount++
            }
        }
    }

    // Any single unanswered member wins, so if A blank-voted, B voted an option and C did nothing,
    // the counts are 1/1/1 and the result is UNANSWERED; if C had also voted an option, it would
    // be OPTION_VOTED.
    return when {
        unansweredCount > 0 -> PollResponseType.UNANSWERED
        optionVotedCount > 0 -> PollResponseType.OPTION_VOTED
        blankVotedCount > 0 -> PollResponseType.BLANK_VOTED
        else -> null
    }
}

private fun ApiPoll.toDbPoll(postId: String): DbPoll = DbPoll(
    postId = postId,
    type = type,
    bellenorId = bellenorId,
    question = question,
    description = description,
    dueBy = dueBy?.toEpochMilliseconds() ?: 0L,
    multipleChoice = multipleChoice,
    expired = expired,
    hideVotes = hideVotes,
    responseType = calcResponseType(),
)

/**
 * Converts a [ApiPollOption] to its database representation.
 *
 * Per-option votes are NOT stored here — they live in [DbPollOptionVote]. The [orderIndex]
 * preserves the option display order.
 */
private fun ApiPollOption.toDbPollOption(
    postId: String,
    orderIndex: Int = 0,
): DbPollOption = DbPollOption(
    id = id,
    postId = postId,
    text = text ?: "",
    entityId = entityId,
    orderIndex = orderIndex,
)

/**
 * Converts the API DTO into the database entity with all relations.
 *
 * Per-respondent, per-option, and blank votes are extracted into
 * their own normalized tables.
 */
fun ApiPoll.toDbPollWithRelations(postId: String): DbPollWithRelations {
    val db = toDbPoll(postId)
    // orderIndex is the option's position in the API list, so the first option gets 0.
    val dbOptions = options?.mapIndexed { index, option -> option.toDbPollOption(postId, index) }
    // When the API list is null, the relation list stays null instead of becoming empty, and the
    // same holds for options, option votes and blank votes.
    val dbBehalfOfIds = behalfOfIds?.map { DbPollOnBehalfOf(postId = postId, membershipId = it) }
    // Produces one vote row per option and member pair, so two options each voted by three members
    // give six rows; an option with null votes adds none.
    val dbOptionVotes = options?.flatMap { option ->
        option.votes?.map { membershipId ->
            DbPollOptionVote(postId = postId, optionId = option.id, membershipId = membershipId)
        }.orEmpty()
    }
    val dbBlankVotes = blankVotes?.map { DbPollBlankVote(postId = postId, membershipId = it) }
    return DbPollWithRelations(
        poll = db,
        options = dbOptions,
        onBehalfOfs = dbBehalfOfIds,
        optionVotes = dbOptionVotes,
        blankVotes = dbBlankVotes,
    )
}

/**
 * Maps a [DbPollWithRelations] to the domain [Poll] model.
 *
 * Votes are marked visible when a [votingMap] is given.
 */
fun DbPollWithRelations.toDomain(
    groupWithRelations: GroupWithMembershipRelations?,
    votingMap: Map<String, Set<String>>?,
    unansweredCount: Int,
    personComparator: Comparator<Person>,
): Poll {
    val dbPoll = poll
    // Null relation lists are treated as empty, so a poll without rows still maps and has no
    // options or voters.
    val dbOptions = options.orEmpty()
    val dbBehalfOfIds = onBehalfOfs.orEmpty()
    val dbOptionVotes = optionVotes.orEmpty()
    val dbBlankVotes = blankVotes.orEmpty()

    // Build resolved options
    val resolvedOptions = dbOptions.map { dbOption ->
        val votesForOption = dbOptionVotes.filter { it.optionId == dbOption.id }
        // Votes whose membership cannot be resolved are left out of the voter list, which is every
        // vote when groupWithRelations is null.
        val votersOnOption = votesForOption.mapNotNull { vote ->
            groupWithRelations?.getRespondent(vote.membershipId)?.toPollRespondent()
        }.sortedWith(personComparator)

        // Used as the lambda's value, this when must cover every PollType, so a new type needs a
        // branch here.
        when (dbPoll.type) {
            PollType.TEXT -> TextPollOption(
                id = dbOption.id,
                voters = votersOnOption,
                text = dbOption.text,
            )
            // Time options keep their instant as text, and Instant.parse throws if that text is
            // not an ISO-8601 instant.
            PollType.TIME -> TimePollOption(
                id = dbOption.id,
                voters = votersOnOption,
                timestamp = Instant.parse(dbOption.text),
            )
            PollType.SELECT_MEMBER -> {
                // A missing entity id becomes an empty membership id on the resulting option.
                val entityId = dbOption.entityId ?: ""
                val membership = groupWithRelations?.membershipMap?.get(entityId)
                // Uses the member's profile avatar when the membership is found, otherwise a
                // CharsAvatar built from the option text.
                val avatar: Avatar? = membership?.membershipProfile?.avatar
                    ?: CharsAvatar.forName(dbOption.text)
                MemberPollOption(
                    id = dbOption.id,
                    voters = votersOnOption,
                    membershipId = entityId,
                    displayName = dbOption.text,
                    avatar = avatar,
                )
            }
        }
    }

    // Build behalfOf list with each respondent's voted option ids
    val behalfOfList = dbBehalfOfIds.mapNotNull { behalfOf ->
        val respondent = groupWithRelations?.getRespondent(behalfOf.membershipId)?.toPollRespondent()
            ?: return@mapNotNull null

        // Collects the option ids this member voted for from the stored vote rows, as a set.
        val respondentOptionIds = dbOptionVotes
            .filter { it.membershipId == behalfOf.membershipId }
            .mapTo(HashSet()) { it.optionId }

        // Without votingMap this is empty and isVoting below is false.
        val votesPerOption = votingMap?.get(behalfOf.membershipId) ?: emptySet()
        // Blank-voted status comes from the stored blank vote rows, independent of any option
        // votes.
        val hasBlankVotes = dbBlankVotes.any { it.membershipId == behalfOf.membershipId }

        PollOnBehalfOf(
            respondent = respondent,
            votedOptionIds = respondentOptionIds,
            votingOptionIds = votesPerOption,
            isBlankVoted = hasBlankVotes,
        )
    }.sortedWith(personComparator)

    // Unresolvable blank voters are dropped, as with option voters.
    val blankVotersList = dbBlankVotes.mapNotNull { vote ->
        groupWithRelations?.getRespondent(vote.membershipId)?.toPollRespondent()
    }.sortedWith(personComparator)

    // isVoting is true whenever a votingMap is passed, even an empty one, and unansweredCount is
    // taken from the caller rather than recomputed from the rows.
    return Poll(
        postId = dbPoll.postId,
        type = dbPoll.type,
        bellenorId = dbPoll.bellenorId,
        question = dbPoll.question,
        description = dbPoll.description ?: "",
        dueBy = Instant.fromEpochMilliseconds(dbPoll.dueBy),
        isMultipleChoice = dbPoll.multipleChoice,
        isExpired = dbPoll.expired,
        isVotesHidden = dbPoll.hideVotes,
        options = resolvedOptions,
        onBehalfOfs = behalfOfList,
        blankVoters = blankVotersList,
        unansweredCount = unansweredCount,
        isVoting = votingMap != null,
    )
}

fun MembershipProfileWithRelations.toPollRespondent(): PollRespondent =
    PollRespondent(
        membershipProfile = membershipProfile,
        guardians = guardians,
    )
