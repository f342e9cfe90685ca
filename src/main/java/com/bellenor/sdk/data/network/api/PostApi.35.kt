package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.EditedPlainPost
import com.bellenor.sdk.domain.model.post.EditedPollPost
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PostApi : Api() {

    companion object {

        /**
         * A prefix check, so both "http" and "https" URLs count as remote; anything else, such as
         * a local file path, does not.
         */
        private const val HYPERTEXT_TRANSFER_PROTOCOL = "http"

        // Only fields marked as changed are serialized.
        private fun EditedPlainPost.toJsonObject() = buildJsonObject {
            if (isChanged(EditedPlainPost::groupId)) put("groupId", groupId)
            if (isChanged(EditedPlainPost::title)) put("title", title)
            if (isChanged(EditedPlainPost::body)) put("body", body)
            if (isChanged(EditedPlainPost::visibility)) put("visibility", visibility.name)
            if (isChanged(EditedPlainPost::isCommentsDisabled)) put("commentsDisabled", isCommentsDisabled)
            if (isChanged(EditedPlainPost::subgroupIds)) {
                // The JSON key is spelled "subGroupIds" even though the property is subgroupIds;
                // the payment and poll serializers use the same key.
                put(
                    key = "subGroupIds",
                    value = buildJsonArray {
                        subgroupIds.forEach { add(it) }
                    },
                )
            }
            if (isChanged(EditedPlainPost::mediaList)) {
                put(
                    key = "media",
                    value = buildJsonArray {
                        // Media is kept only when its URL is empty or remote; other entries are
                        // silently dropped from the array, so the sent list can be shorter than
                        // mediaList.
                        mediaList.forEach { media ->
                            if (media.url.isEmpty() || media.url.startsWith(HYPERTEXT_TRANSFER_PROTOCOL)) {
                                add(
                                    buildJsonObject {
                                        put("type", media.type.name)
                                        put("width", media.width)
                                        put("height", media.height)
                                        put("url", media.url)
                                        // A thumbnail is sent only when it is remote; a null or
                                        // non-remote thumbnail is left out while the media entry
                                        // itself is still sent.
                                        media.thumbnailUrl?.let { thumbnailUrl ->
                                            if (thumbnailUrl.startsWith(HYPERTEXT_TRANSFER_PROTOCOL)) {
                                                put("thumbnailUrl", thumbnailUrl)
                                            }
                                        }
                                        media.uploadId?.let { uploadId -> put("uploadId", uploadId) }
                                    },
                                )
                            }
                        }
                    },
                )
            }
            if (isChanged(EditedPlainPost::attachments)) {
                put(
                    key = "attachments",
                    value = buildJsonArray {
                        attachments.forEach { attachment ->
                            attachment.toJsonObject()?.let { add(it) }
                        }
                    },
                )
            }
        }

        private fun EditedPaymentPost.toJsonObject() = buildJsonObject {
            if (isChanged(EditedPaymentPost::groupId)) put("groupId", groupId)
            if (isChanged(EditedPaymentPost::isCommentsDisabled)) put("commentsDisabled", isCommentsDisabled)
            if (isChanged(EditedPaymentPost::subgroupIds)) {
                put(
                    key = "subGroupIds",
                    value = buildJsonArray {
                        subgroupIds.forEach { add(it) }
                    },
                )
            }
            if (isChanged(EditedPaymentPost::attachments)) {
                put(
                    key = "attachments",
                    value = buildJsonArray {
                        attachments.forEach { attachment ->
                            attachment.toJsonObject()?.let { add(it) }
                        }
                    },
                )
            }
            // The payment object is always present, even when none of its fields changed; it then
            // carries only the provider.
            put(
                key = "payment",
                value = buildJsonObject {
                    put("provider", "STRIPE")
                    if (isChanged(EditedPaymentPost::title)) put("title", title)
                    if (isChanged(EditedPaymentPost::description)) put("description", description)
                    // Sent as the value's toString() form rather than a JSON number.
                    if (isChanged(EditedPaymentPost::dueBy)) put("dueBy", dueBy.toString())
                    if (isChanged(EditedPaymentPost::isMandatory)) put("mandatory", isMandatory)
                    if (isChanged(EditedPaymentPost::isPayerPaysFee)) put("payerPaysFee", isPayerPaysFee)
                    if (isChanged(EditedPaymentPost::accountId)) put("accountId", accountId)
                    if (isChanged(EditedPaymentPost::basePrice)) put("basePrice", basePrice)
                    if (isChanged(EditedPaymentPost::total)) put("total", total)
                    if (isChanged(EditedPaymentPost::products)) {
                        put(
                            key = "optionalProducts",
                            value = buildJsonArray {
                                products.forEach { product -> add(product.toJsonObject()) }
                            },
                        )
                    }
                    if (isChanged(EditedPaymentPost::membershipIds)) {
                        put(
                            key = "respondents",
                            value = buildJsonArray {
                                // Each membership id becomes a respondent object keyed "memberId".
                                membershipIds.forEach { membershipId ->
                                    add(
                                        buildJsonObject {
                                            put("memberId", membershipId)
                                        }
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }

        /**
         * An empty id marks a new product. Existing products send their id, plus deleted only when
         * true. Price and total go out for new products or when maxQuantity is at most 1. Example:
         * existing id with maxQuantity 3 sends id, name and maxQuantity only; a new product with
         * maxQuantity 3 sends name, price, total and maxQuantity.
         */
        private fun PaymentProduct.toJsonObject() = buildJsonObject {
            if (id.isNotEmpty()) {
                put("id", id)
                if (deleted) put("deleted", true)
            }
            put("name", name)
            if (id.isEmpty() || maxQuantity <= 1) {
                put("price", price)
                put("total", total)
            }
            if (maxQuantity > 1) {
                put("maxQuantity", maxQuantity)
            }
        }

        private fun EditedPollPost.toJsonObject() = buildJsonObject {
            if (isChanged(EditedPollPost::groupId)) put("groupId", groupId)
            if (isChanged(EditedPollPost::isCommentsDisabled)) put("commentsDisabled", isCommentsDisabled)
            if (isChanged(EditedPollPost::subgroupIds)) {
                put(
                    key = "subGroupIds",
                    value = buildJsonArray {
                        subgroupIds.forEach { add(it) }
                    },
                )
            }
            // A null or empty bellenorId is never sent, even when marked changed, so it cannot be
            // cleared through this request.
            if (bellenorId?.isNotEmpty() == true && isChanged(EditedPollPost::bellenorId)) put("bellenorId", bellenorId)
            // The poll object is always present and may be empty when no poll field changed.
            put(
                key = "poll",
                value = buildJsonObject {
                    // A null pollType is omitted even when marked changed; dueBy below follows the
                    // same rule.
                    pollType?.let { pollType ->
                        if (isChanged(EditedPollPost::pollType)) put("type", pollType.name)
                    }
                    if (isChanged(EditedPollPost::question)) put("question", question)
                    if (isChanged(EditedPollPost::description)) put("description", description)
                    dueBy?.let { dueBy ->
                        if (isChanged(EditedPollPost::dueBy)) put("dueBy", dueBy.toString())
                    }
                    if (isChanged(EditedPollPost::isMultipleChoice)) put("multipleChoice", isMultipleChoice)
                    if (isChanged(EditedPollPost::isVotesHidden)) put("hideVotes", isVotesHidden)
                    if (isChanged(EditedPollPost::options)) {
                        put(
                            key = "options",
                            value = buildJsonArray {
                                options.forEach { option ->
                                    add(
                                        buildJsonObject {
                                            // An empty id marks a new option, so the key is
                                            // omitted rather than sent empty.
                                            if (option.id.isNotEmpty()) put("id", option.id)
                                            when (option) {
                                                is EditedPollPost.TimeOption ->
                                                    put("text", option.timestamp.toString())
                                                is EditedPollPost.MemberOption -> {
                                                    // The membership id goes under "entityId", and the
                                                    // display name doubles as the option text.
                                                    put("entityId", option.membershipId)
                                                    put("text", option.displayName)
                                                }
                                                is EditedPollPost.TextOption ->
                                                    put("text", option.text)
                                            }
                                        },
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }

        // Attachments without a remote (http) media URL are not sent.
        private fun Attachment.toJsonObject() = if (mediaUrl.startsWith(HYPERTEXT_TRANSFER_PROTOCOL)) {
            buildJsonObject {
                if (id.isNotEmpty()) put("id", id)
                put("title", title)
                put("type", type.code)
                put("media", mediaUrl)
                put("mediaType", mediaType)
            }
        } else {
            null
        }
    }

}
