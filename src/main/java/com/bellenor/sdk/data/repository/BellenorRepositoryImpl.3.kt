package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.BellenorResponseCache
import com.bellenor.sdk.data.cache.BellenorTaskResponseCache
import com.bellenor.sdk.data.eventhandler.BellenorEventHandler
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.domain.eventbus.BellenorChangedEvent
import com.bellenor.sdk.domain.eventbus.BellenorRespondErrorEvent
import com.bellenor.sdk.domain.eventbus.BellenorRespondedEvent
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import com.bellenor.sdk.util.eventbus.EventBus
import io.ktor.http.HttpStatusCode
import io.ktor.util.collections.ConcurrentSet
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

internal class BellenorRepositoryImpl(
    internal val bellenorApi: BellenorApi,
    private val bellenorResponseCache: BellenorResponseCache,
    private val bellenorResponseExecutor: KeyedCoroutineSyncExecutor<String, Unit>,
    private val hostAnswerExecutor: KeyedCoroutineSyncExecutor<String, Unit>,
    private val taskResponseCache: BellenorTaskResponseCache,
    private val taskResponseExecutor: KeyedCoroutineSyncExecutor<String, Unit>,
) : BasicGroupRepositoryImpl(),
    BellenorRepository,
    BellenorEventHandler {

    /**
     * Returns a payment only for a 402 response whose info is a JSON object with id, currency,
     * countryCode and a whole-number total. If any of these is missing, the result is null. The
     * other fields fall back to empty strings.
     */
    private fun parseJoinPaymentRequiredResult(error: ApiFailureException): BellenorRequiredPayment? {
        return if (error.status == HttpStatusCode.PaymentRequired) {
            // jsonObject throws when info is not an object, and runCatching turns that into null.
            val info = runCatching {
                error.error.info?.jsonObject
            }.getOrNull() ?: return null
            val paymentId = info["id"]?.jsonPrimitive?.contentOrNull ?: return null
            val currency = info["currency"]?.jsonPrimitive?.contentOrNull ?: return null
            val countryCode = info["countryCode"]?.jsonPrimitive?.contentOrNull ?: return null
            // longOrNull also rejects a fractional total, so "12.5" gives null.
            val amount = info["total"]?.jsonPrimitive?.longOrNull ?: return null
            BellenorRequiredPayment(
                paymentId = paymentId,
                currency = currency,
                countryCode = countryCode,
                amount = amount,
                epk = info["ephemeralKey"]?.jsonPrimitive?.contentOrNull ?: "",
                pi = info["paymentIntent"]?.jsonPrimitive?.contentOrNull ?: "",
                spk = info["stripePublishableKey"]?.jsonPrimitive?.contentOrNull ?: "",
                scid = info["stripeCustomerId"]?.jsonPrimitive?.contentOrNull ?: "",
                statementDesc = info["statementDescription"]?.jsonPrimitive?.contentOrNull ?: "",
                recipientName = info["payerName"]?.jsonPrimitive?.contentOrNull ?: "",
            )
        } else {
            null
        }
    }

    /**
     * Runs under the bellenor id as key, so pushes for one bellenor never overlap. Each call sends only
     * the first unanswered question.
     */
    private suspend fun pushPendingHostAnswers(bellenorId: String) {
        hostAnswerExecutor.execute(bellenorId) {
            bellenorDao.queryFirstUnansweredHostQuestion(bellenorId)?.let { dbQuestion ->
                val bellenorQuestion = dbQuestion.question.toBellenorQuestion(
                    choices = dbQuestion.choices.map { it.toBellenorHostQuestionChoice() },
                    askPhoneNumber = dbQuestion.askPhoneNumber,
                    askEmail = dbQuestion.askEmail,
                )
                // Throws IllegalStateException if the stored question has no response count.
                val numberOfResponses = checkNotNull(dbQuestion.question.numberOfResponses)
                // Skips choices whose option index is already in the question's answerOptions.
                val remainingChoices = dbQuestion.choices.filter {
                    it.optionIndex !in checkNotNull(it.question.answerOptions)
                }
                // When more choices remain than responses are allowed, a random subset of exactly
                // that size is sent. For example, 5 remaining with 2 allowed sends 2 random ids.
                // Otherwise every remaining choice is sent.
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
                val updatedQuestionnaire = bellenorApi.answerBellenorHostQuestion(
                    id = bellenorId,
                    questionId = bellenorQuestion.id,
                    timeStampMilli = bellenorQuestion.timestampMilli,
                    choiceIds = answerChoiceIds,
                    isAnonymous = dbQuestion.isAnonymous,
                )
                saveApiQuestionnaire(updatedQuestionnaire)
            }
        }
    }

    /**
     * Runs one at a time per bellenor and loops until the cache has no request left, so requests
     * queued during a call are sent too.
     */
    private suspend fun pushPendingBellenorResponses(source: EventRespondSource, bellenorId: String) {
        bellenorResponseExecutor.execute(bellenorId) {
            try {
                // Holds each recipient whose call returned, once, however many requests were sent
                // for them.
                val succeededRecipientIds: MutableSet<String> = ConcurrentSet()
                while (true) {
                    val responseRequest = bellenorResponseCache.getFirstResponding(bellenorId) ?: break
                    val recipientId = responseRequest.recipientId
                    val responseBundle = bellenorApi.respondToBellenor(
                        bellenorId = bellenorId,
                        recipientId = recipientId,
                        accepted = responseRequest.accepted,
                        message = responseRequest.message,
                    )
                    succeededRecipientIds.add(recipientId)
                    // A newer request stays cached and goes out on a later pass. The bundle from
                    // this call is still saved.
                    if (bellenorResponseCache.getResponding(bellenorId, recipientId) != responseRequest) {
                        // This request was replaced by a new one.
                        saveResponseBundle(bellenorId, responseBundle, responseRequest.message)
                        continue
                    } else {
                        bellenorResponseCache.removeResponding(bellenorId, recipientId)
                        saveResponseBundle(bellenorId, responseBundle, responseRequest.message)
                    }
                }
                // If the bellenor cannot be loaded, only the event is skipped; the error never
                // reaches the outer catch.
                if (succeededRecipientIds.isNotEmpty()) {
                    // This is to notify listener that user had responded "on behalf" of [succeededRecipientIds].
                    // Only respondents that actually responded are included.
                    try {
                        val bellenor = queryBellenorOrThrow(bellenorId)
                        val respondents = bellenor.respondents.filter { it.recipientId in succeededRecipientIds }
                            .map {
                                BellenorRespondedEvent.Behalf(
                                    name = it.displayName,
                                    recipientId = it.recipientId,
                                    recipientType = it.recipientType,
                                    responseType = it.responseType,
                                    orderIndex = it.orderIndex,
                                    isSelf = it.isSelf,
                                )
                            }
                        EventBus.send(BellenorRespondedEvent(source, bellenorId, respondents))
                    } catch (e: Exception) {
                        // Ignored: the responded event is skipped.
                    }
                }
            } catch (e: Throwable) {
                // Any failure, cancellation included, is published and then rethrown, so the
                // remaining requests are not sent.
                EventBus.send(BellenorRespondErrorEvent(source, bellenorId, e))
                throw e
            } finally {
                // Runs after success and failure alike. Unsent requests are dropped, and listeners
                // always get a change event.
                bellenorResponseCache.clearResponding(bellenorId)
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
        }
    }

    /**
     * Uses the same loop as bellenor responses, keyed by task id. Failures propagate without an error
     * event.
     */
    private suspend fun pushPendingTaskResponses(bellenorId: String, taskId: String) {
        taskResponseExecutor.execute(taskId) {
            try {
                while (true) {
                    val responseRequest = taskResponseCache.getFirstResponding(taskId) ?: break
                    val recipientId = responseRequest.recipientId
                    val updatedApiBellenor = bellenorApi.respondToBellenorTask(
                        bellenorId = bellenorId,
                        taskId = taskId,
                        recipientReference = recipientId,
                        accepted = responseRequest.accepted,
                        message = responseRequest.message,
                    )
                    if (taskResponseCache.getResponding(taskId, recipientId) != responseRequest) {
                        // This request was replaced by a new one.
                        saveApiBellenor(updatedApiBellenor)
                        continue
                    } else {
                        taskResponseCache.removeResponding(taskId, responseRequest.recipientId)
                        saveApiBellenor(updatedApiBellenor)
                    }
                }
            } finally {
                // Drops any unsent task requests and always publishes a change for the bellenor.
                taskResponseCache.clearResponding(taskId)
                EventBus.send(BellenorChangedEvent(bellenorId))
            }
        }
    }

}
