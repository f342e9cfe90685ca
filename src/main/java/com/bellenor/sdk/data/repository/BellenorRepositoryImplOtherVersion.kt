/*
 * Repository members and statements on bellenors that work against bellenorDao, bellenorApi and
 * per-bellenor executors: answering host questions, filtering calendar sync candidates, refreshing
 * a bellenor when it is seen, rescheduling upcoming items and removing a bellenor's rows. The
 * remote call comes first, and its result is written back through saveApiQuestionnaire or
 * saveApiBellenor. When a fetch yields nothing, the local row is flagged instead. Host answers and
 * seen refreshes each run inside their own executor, which is passed the bellenor id.
 */
package com.bellenor.sdk.data.repository

// Members of BellenorRepositoryImpl of another version (questionnaires, full-data reads, sync
// candidates by group): they need DAO members and types this version has nowhere. Kept out of the build.
internal class BellenorRepositoryImplOtherVersion {
    /**
     * Each call answers at most the first unanswered host question of the bellenor, inside
     * hostAnswerExecutor. When the DAO finds no such question, nothing is sent.
     */
    private suspend fun pushPendingHostAnswers(bellenorId: String) {
        hostAnswerExecutor.execute(bellenorId) {
            bellenorDao.queryFirstUnansweredHostQuestion(bellenorId)?.let { dbQuestion ->
                val bellenorQuestion = dbQuestion.question.toBellenorQuestion(
                    choices = dbQuestion.choices.map { it.toBellenorHostQuestionChoice() },
                    askPhoneNumber = dbQuestion.askPhoneNumber,
                    askEmail = dbQuestion.askEmail,
                )
                // checkNotNull throws IllegalStateException when the stored question has no
                // response count. That ends the executor block before any API call is made.
                val numberOfResponses = checkNotNull(dbQuestion.question.numberOfResponses)
                // Drops choices whose optionIndex is already among their question's answerOptions;
                // checkNotNull throws if that list is null. Example: indexes 0, 1 and 2 with
                // answerOptions [1] leave 0 and 2.
                val remainingChoices = dbQuestion.choices.filter {
                    it.optionIndex !in checkNotNull(it.question.answerOptions)
                }
                // When more choices remain than the question takes, a random subset of exactly
                // numberOfResponses is sent; for example, 5 remaining with 2 responses sends 2
                // random choice ids. Otherwise every remaining choice is sent, which may be fewer
                // than numberOfResponses, or none.
                val answerChoiceIds = if (remainingChoices.size > numberOfResponses) {
                    remainingChoices
                        .shuffled()
                        .take(numberOfResponses)
                        .map { it.choice.choiceId }
                } else {
                    dbQuestion.choices.filter {
                        it.optionIndex !in checkNotNull(it.question.answerOptions)
                    }.map {
                        it.choice.choiceId
                    }
                }
                // The question id and timestamp come from the mapped domain question, and the
                // anonymity flag comes from the stored row. The server answers with the whole
                // updated questionnaire.
                val updatedQuestionnaire = bellenorApi.answerBellenorHostQuestion(
                    id = bellenorId,
                    questionId = bellenorQuestion.id,
                    timeStampMilli = bellenorQuestion.timestampMilli,
                    choiceIds = answerChoiceIds,
                    isAnonymous = dbQuestion.isAnonymous,
                )
                // The server's updated questionnaire is written back locally through
                // saveApiQuestionnaire.
                saveApiQuestionnaire(updatedQuestionnaire)
            }
        }
    }

    /**
     * Loads every stored sync candidate and maps each to its domain form. Only those matching both
     * filter and includedGroupIds are kept; the filtering happens in memory after the query.
     */
    override suspend fun querySyncCandidates(
        filter: CalendarSyncFilter,
        includedGroupIds: Set<String>?,
    ): List<BellenorSyncCandidate> =
        bellenorDao.queryBellenorSyncCandidates()
            .map { candidate -> candidate.toDomain() }
            .filter { candidate -> candidate.matches(filter, includedGroupIds) }


    /**
     * Reads the bellenor with markAsSeen and includeRemovedRecords set, and calls ensureGroup for
     * its root group before the result is unwrapped.
     */
    override suspend fun refreshBellenorSeen(bellenorId: String) = refreshSeenExecutor.execute(bellenorId) {
        // If takeOrNull yields a bellenor, it is saved and its noMembers value becomes the result.
        // If there is no bellenor, or noMembers is null, the run block falls back to the local
        // row.
        bellenorApi.readBellenor(bellenorId, markAsSeen = true, includeRemovedRecords = true)
            .apply { ensureGroup(rootGroup) }
            .takeOrNull()
            ?.also(::saveApiBellenor)
            ?.noMembers
            ?: kotlin.run {
                // In the fallback, a stored bellenor is marked as lacking full data with the
                // current time in milliseconds, saved, and given an op-flags sync. With no stored
                // row, nothing is scheduled and the result is null.
                bellenorDao.read(bellenorId)?.apply {
                    setHasFullData(false, System.currentTimeMillis())
                    bellenorDao.save(this)
                }
                    ?.also { scheduleOpFlagsSync(bellenorId) }
            }
    }

    // refreshUpcomingSponds' save:
            bellenorDao.setUpcomingSponds(
                upcomingSponds = upcomingSpondsRemote,
                onBeforeSave = { upcomingBellenor ->
                    if (upcomingSpondsUpdatedAt[upcomingBellenor.id] != upcomingBellenor.updatedAt) {
                        // A bellenor is scheduled again only when its updatedAt differs from the
                        // value recorded in upcomingSpondsUpdatedAt. An id absent from the map
                        // looks up null, so it is scheduled whenever its updatedAt is non-null.
                        upcomingBellenor.schedule()
                    }
                },
                onAfterSave = { saved ->
                    if (saved) {
                        // The counter rises only for items the DAO reports as saved.
                        upcomingSpondsRefreshedCount++
                    }
                },
            )

    // A second copy of the companion's isRespondent (same JVM signature):
        private fun isRespondent(apiBellenor: ApiBellenor, myProfileId: String): Boolean {
            // A bellenor that is both cancelled and hidden never counts. Otherwise any non-empty
            // behalfOfIds counts, whatever the owners are.
            if (apiBellenor.cancelled && apiBellenor.hidden) return false
            // When behalfOfIds is empty, the user counts only if an owner's id equals myProfileId;
            // a null owners list counts as no owners.
            return if (!apiBellenor.behalfOfIds.isNullOrEmpty()) true
            else apiBellenor.owners.orEmpty().any { it.id == myProfileId }
        }

    // Statements of other versions' members, on tables and caches this version lacks:
    // createBellenor's save block
        saveApiBellenor(apiBellenor, true) {
            // The response sync state is cleared inside the block given to saveApiBellenor, so it
            // happens as part of that call.
            Response.clearSyncState(responseDao, apiBellenor)
        }
    // bulkInviteGroupSponds: the member's next bulk invitation time
            membersToMarkAsInvited.forEach { memberId ->
                if (bellenorDao.updateMemberNextBulkInvitationTime(groupId, memberId) > 0) {
                    // emitGroupChange turns true as soon as any member's update touches at least
                    // one row. Members with no matching row leave it unchanged.
                    emitGroupChange = true
                }
            }
    // deleteBellenor (quiet): attachments, reminders and availability-request tables
                bellenorDao.deleteComments(bellenorId)
                /**
                 * The bellenor's child rows (attachments, payment and bellenor recipients,
                 * availability requests, reminders and their recipients, sponds and task sponds)
                 * are removed one table at a time.
                 */
                bellenorDao.deleteAttachments(bellenorId)
                bellenorDao.deletePaymentRecipients(bellenorId)
                bellenorDao.deleteBellenorRecipients(bellenorId)
                bellenorDao.deleteAvailabilityRequestsByBellenor(bellenorId)
                bellenorDao.deleteReminderRecipients(bellenorId)
                bellenorDao.deleteReminders(bellenorId)
                bellenorDao.deleteSponds(bellenorId)
                bellenorDao.deleteTaskSponds(bellenorId)
                /**
                 * Task template rows are kept; only their reference to this bellenor id is
                 * removed.
                 */
                taskTemplateDao.removeRelatedTaskTemplateIds(bellenorId)
                /**
                 * Availability statuses are removed by availabilityRequestId, not by bellenor id.
                 */
                bellenorDao.deleteAvailabilityStatusByRequestId(availabilityRequestId)
    // updatePaymentDetails: the invoice notification cache
            BellenorSDK.bellenorInvoiceNotificationCache().createBellenorPaymentNotifications(payment, apiBellenor, bellenorId)
}
