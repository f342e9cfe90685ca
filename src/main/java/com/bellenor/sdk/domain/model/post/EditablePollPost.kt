package com.bellenor.sdk.domain.model.post

import com.bellenor.sdk.domain.model.EditedField
import com.bellenor.sdk.domain.model.poll.PollType
import kotlinx.datetime.Instant

/**
 * Follows the same rule as the plain post copy: each flag is the inequality with the receiver's
 * value ORed with isChanged, so a field isChanged reports is never cleared here.
 */
public fun EditedPollPost.copy(
  groupId: String = this.groupId,
  subgroupIds: Set<String> = this.subgroupIds,
  pollType: PollType = this.pollType,
  bellenorId: String? = this.bellenorId,
  question: String = this.question,
  description: String = this.description,
  dueBy: Instant = this.dueBy,
  isMultipleChoice: Boolean = this.isMultipleChoice,
  isVotesHidden: Boolean = this.isVotesHidden,
  isCommentsDisabled: Boolean = this.isCommentsDisabled,
  options: List<EditedPollPost.Option> = this.options,
): EditablePollPost.EditResult {
  // The nullable bellenorId compares null-safely: null to null is unchanged, null to an id is
  // changed. options is a List, so reordering alone marks it changed; subgroupIds is a Set, where
  // order never matters.
  return EditablePollPost.EditResult(
    groupId = EditedField(
      groupId,
      this.groupId != groupId || isChanged(EditedPollPost::groupId),
    ),
    subgroupIds = EditedField(
      subgroupIds,
      this.subgroupIds != subgroupIds || isChanged(EditedPollPost::subgroupIds),
    ),
    pollType = EditedField(
      pollType,
      this.pollType != pollType || isChanged(EditedPollPost::pollType),
    ),
    bellenorId = EditedField(
      bellenorId,
      this.bellenorId != bellenorId || isChanged(EditedPollPost::bellenorId),
    ),
    question = EditedField(
      question,
      this.question != question || isChanged(EditedPollPost::question),
    ),
    description = EditedField(
      description,
      this.description != description || isChanged(EditedPollPost::description),
    ),
    dueBy = EditedField(
      dueBy,
      this.dueBy != dueBy || isChanged(EditedPollPost::dueBy),
    ),
    isMultipleChoice = EditedField(
      isMultipleChoice,
      this.isMultipleChoice != isMultipleChoice || isChanged(EditedPollPost::isMultipleChoice),
    ),
    isVotesHidden = EditedField(
      isVotesHidden,
      this.isVotesHidden != isVotesHidden || isChanged(EditedPollPost::isVotesHidden),
    ),
    isCommentsDisabled = EditedField(
      isCommentsDisabled,
      this.isCommentsDisabled != isCommentsDisabled || isChanged(EditedPollPost::isCommentsDisabled),
    ),
    options = EditedField(
      options,
      this.options != options || isChanged(EditedPollPost::options),
    ),
  )
}
