package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbClubPayment
import com.bellenor.sdk.data.database.model.DbClubPaymentDetails
import com.bellenor.sdk.data.database.model.DbClubPaymentRespondent
import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbPayment
import com.bellenor.sdk.data.database.model.DbPaymentCollectionStats
import com.bellenor.sdk.data.database.model.DbPaymentDetails
import com.bellenor.sdk.data.database.model.DbPaymentInstalment
import com.bellenor.sdk.data.database.model.DbPaymentOnBehalfOf
import com.bellenor.sdk.data.database.model.DbPaymentProduct
import com.bellenor.sdk.data.database.model.DbPaymentProductPrice
import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.data.database.model.DbPaymentRespondent
import com.bellenor.sdk.data.database.model.DbPaymentSubscription
import com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments
import com.bellenor.sdk.data.database.model.DbPaymentWithRelations
import com.bellenor.sdk.data.database.model.DbSeriesPaymentDetails
import com.bellenor.sdk.data.database.model.DbBellenorPaymentDetails
import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import com.bellenor.sdk.data.model.MembershipProfileWithRelations
import com.bellenor.sdk.data.network.model.payment.ApiClubPayment
import com.bellenor.sdk.data.network.model.payment.ApiClubPaymentFee
import com.bellenor.sdk.data.network.model.payment.ApiClubPaymentProduct
import com.bellenor.sdk.data.network.model.payment.ApiClubPaymentRespondent
import com.bellenor.sdk.data.network.model.payment.ApiEventPaymentDetails
import com.bellenor.sdk.data.network.model.payment.ApiFeeStructure
import com.bellenor.sdk.data.network.model.payment.ApiInitiatedClubPayment
import com.bellenor.sdk.data.network.model.payment.ApiInitiatedPayment
import com.bellenor.sdk.data.network.model.payment.ApiPayment
import com.bellenor.sdk.data.network.model.payment.ApiPaymentAccount
import com.bellenor.sdk.data.network.model.payment.ApiPaymentCollectionStats
import com.bellenor.sdk.data.network.model.payment.ApiPaymentInstalment
import com.bellenor.sdk.data.network.model.payment.ApiPaymentItem
import com.bellenor.sdk.data.network.model.payment.ApiPaymentProduct
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.data.network.model.payment.ApiPaymentRespondent
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSelection
import com.bellenor.sdk.data.network.model.payment.ApiPaymentSubscription
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct
import com.bellenor.sdk.domain.model.payment.ClubPaymentRespondent
import com.bellenor.sdk.domain.model.payment.FeeStructure
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.InitiatedPayment
import com.bellenor.sdk.domain.model.payment.Payment
import com.bellenor.sdk.domain.model.payment.PaymentAccount
import com.bellenor.sdk.domain.model.payment.PaymentCollectionStats
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.util.time.ServerTime
import com.bellenor.sdk.util.time.toInstant
import com.bellenor.sdk.util.time.toLocalDate

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * Calculate [PaymentResponseType] for specified [dbPayment] for provided [dbOnBehalfOfs]
 */
fun calcPaymentResponseType(
    dbPayment: DbPayment,
    dbOnBehalfOfs: List<DbPaymentOnBehalfOf>,
    dbRespondents: List<DbPaymentRespondent>,
): PaymentResponseType? {
    // With no members being paid for, there is no summary response, so null is returned before any
    // map is built.
    if (dbOnBehalfOfs.isEmpty()) return null
    // Keyed by membership id. If two respondent rows share an id, the later one wins. Respondents
    // outside the behalf-of set are stored too, but the calculator only looks up behalf-of ids, so
    // they never affect the result.
    val responseMap = hashMapOf<String, PaymentResponseType?>()
    for (respondent in dbRespondents) {
        responseMap[respondent.membershipId] = respondent.response
    }
    val expired = dbPayment.expired
    val mandatory = dbPayment.mandatory
    // Turning this into a set means a member listed twice is counted once in the calculator's
    // tallies.
    val behalfOfIds = dbOnBehalfOfs.map { it.membershipId }.toSet()
    return calcPaymentResponseType(expired, mandatory, behalfOfIds, responseMap)
}

/**
 * Calculate [PaymentResponseType] for this [ApiPayment]
 */
private fun ApiPayment.calcResponseType(): PaymentResponseType? {
    // Copied to a local so that the isNullOrEmpty check smart-casts it to a non-null set for the
    // rest of the function.
    val behalfOfIds = this.behalfOfIds
    if (behalfOfIds.isNullOrEmpty()) return null
    val responseMap = hashMapOf<String, PaymentResponseType?>()
    for (respondent in respondents.orEmpty()) {
        // Only members being paid for are recorded. The stored-row variant records every
        // respondent, but the result is the same because the calculator reads only behalf-of ids.
        if (behalfOfIds.contains(respondent.memberId)) {
            responseMap[respondent.memberId] = respondent.responseType
        }
    }
    // The expired and mandatory flags taken from the server decide which priority order the
    // calculator uses.
    val expired = this.expired
    val mandatory = this.mandatory
    return calcPaymentResponseType(expired, mandatory, behalfOfIds, responseMap)
}

/**
 * Convert this [EventPaymentDetails] to [ApiEventPaymentDetails]
 */
fun EventPaymentDetails.toApi(): ApiEventPaymentDetails {
    return ApiEventPaymentDetails(
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        currency = currency,
        amount = amount,
        total = total,
        payerPaysFee = isPayerPaysFee,
    )
}

/**
 * Convert this [ApiPaymentInstalment] to [DbPaymentInstalment]
 */
private fun ApiPaymentInstalment.toDb(subscriptionId: String): DbPaymentInstalment {
    // The subscription id comes from the caller (ApiPaymentSubscription.toDb), because an
    // instalment does not carry it. Instants are stored as epoch milliseconds. A receipt is always
    // built, even when payment is null. In that case the strings become empty, the timestamp
    // becomes Instant.DISTANT_PAST, the counts become 0, and the nullable name, profile,
    // description and source fields stay null.
    return DbPaymentInstalment(
        id = id,
        subscriptionId = subscriptionId,
        status = status,
        total = total,
        originalPrice = originalPrice,
        dueDate = dueDate.toEpochMilliseconds(),
        paidDate = paidDate?.toEpochMilliseconds(),
        receipt = PaymentInstalment.Receipt(
            id = payment?.id.orEmpty(),
            simpleId = payment?.simpleId.orEmpty(),
            provider = payment?.payoutProvider.orEmpty(),
            currency = payment?.currency.orEmpty(),
            countryCode = payment?.countryCode.orEmpty(),
            timestamp = payment?.timestamp ?: Instant.DISTANT_PAST,
            total = payment?.total ?: 0,
            numInstalments = payment?.numInstalments ?: 0,
            instalmentNumber = payment?.instalmentNumber ?: 0,
            payerName = payment?.payerName,
            behalfOfName = payment?.behalfOfName,
            behalfOfProfileId = payment?.behalfOfProfileId,
            statementDescription = payment?.statementDescription,
            paymentSource = payment?.paymentSource,
        ),
        items = items?.map { it.toDomain() },
    )
}

/**
 * Convert this [ApiClubPayment] to [DbClubPayment]
 */
private fun ApiClubPayment.toDbClubPayment(postId: String): DbClubPayment {
    // The due date is turned into a UTC instant and then into epoch milliseconds. A missing date
    // stays null, which makes expired false.
    val dueBy = dueDate?.toInstant(TimeZone.UTC)?.toEpochMilliseconds()
    // expired is a snapshot taken at mapping time against ServerTime. For example, dueBy 1000 with
    // server time 2000 gives true. The stored flag does not change as time passes until the
    // payment is mapped again. unanswered is true only when status equals "unanswered" exactly.
    return DbClubPayment(
        postId = postId,
        title = title,
        clubName = clubName.orEmpty(),
        currency = currency,
        unanswered = status == "unanswered",
        expired = dueBy != null && dueBy < ServerTime.currentMillis(),
        dueBy = dueBy,
    )
}

/**
 * Convert this [ApiClubPayment] to [DbClubPaymentDetails]
 */
private fun ApiClubPayment.toDbClubPaymentDetails(postId: String): DbClubPaymentDetails {
    return DbClubPaymentDetails(
        postId = postId,
        description = description,
        clubLogo = clubLogo,
        ownerName = ownerName,
        ownerEmail = ownerEmailAddress,
        schedule = schedule,
        billingCycle = billingCycle,
        schedulePeriods = schedulePeriods ?: 0,
        familyDiscountRate = familyDiscountRate ?: 0,
        familyDiscountMaxPrice = familyDiscountMaxPrice ?: 0,
        potentialFamilyDiscount = potentialFamilyDiscount ?: 0,
        useExactFormat = useExactFormat ?: false,
        feeStructure = feeSettings?.toDomain(),
    )
}

/**
 * Convert this [ApiClubPaymentRespondent] to [DbClubPaymentRespondent]
 */
private fun ApiClubPaymentRespondent.toDbClubPaymentRespondent(postId: String): DbClubPaymentRespondent {
    // A missing member name is stored as an empty string. The product list stays null when absent;
    // it is not emptied.
    return DbClubPaymentRespondent(
        postId = postId,
        membershipId = memberId,
        membershipName = memberName.orEmpty(),
        isSelf = self,
        products = products?.map { it.toDomain() },
    )
}

/**
 * Convert this [ApiClubPayment] to [DbClubPaymentWithRelations]
 */
fun ApiClubPayment.toDbClubPaymentWithRelations(
    postId: String,
    isDetailsHidden: Boolean,
): DbClubPaymentWithRelations {
    // Every row built here is tagged with the same postId, which links the main row to its related
    // rows.
    val payment = toDbClubPayment(postId)
    // Hidden details produce no details row. The domain ClubPayment then reports hasDetails false
    // and falls back to its defaults.
    val details = if (isDetailsHidden) {
        null
    } else {
        toDbClubPaymentDetails(postId)
    }
    // Null respondent, receipt or subscription lists stay null here. The domain converters turn
    // them into empty lists later.
    val respondents = this.respondents?.map { it.toDbClubPaymentRespondent(postId) }
    // mapNotNull drops receipts whose timestamp is null, because ApiPaymentReceipt.toDb returns
    // null for those.
    val receipts = this.receipts?.mapNotNull { it.toDb() }
    val subscriptions = this.subscriptions?.map { it.toDb() }
    return DbClubPaymentWithRelations(payment, details, respondents, receipts, subscriptions)
}

/**
 * Convert this [ApiPayment] to [DbPayment]
 */
private fun ApiPayment.toDbPayment(postId: String): DbPayment {
    // The response type is calculated now from the network respondents and stored, so reads do not
    // need to calculate it again.
    return DbPayment(
        postId = postId,
        title = title,
        description = description,
        dueBy = dueBy?.toEpochMilliseconds(),
        expired = expired,
        mandatory = mandatory,
        currency = currency,
        total = total,
        responseType = calcResponseType(),
    )
}

/**
 * Convert this [ApiPayment] to [DbPaymentDetails]
 */
private fun ApiPayment.toDbPaymentDetails(postId: String): DbPaymentDetails? {
    // A details row exists only if at least one of provider, basePrice or payerPaysFee is present.
    // accountId or accountName on their own do not count.
    val hasDetails = provider != null ||
        basePrice != null ||
        payerPaysFee != null
    if (!hasDetails) return null
    return DbPaymentDetails(
        postId = postId,
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        basePrice = basePrice ?: 0,
        payerPaysFee = payerPaysFee ?: true,
    )
}

/**
 * Convert this [ApiPaymentProduct] to [DbPaymentProduct]
 */
private fun ApiPaymentProduct.toDbPaymentProduct(postId: String, orderIndex: Int): DbPaymentProduct {
    // orderIndex records the product's position in the server's list, supplied by mapIndexed in
    // toDbPaymentWithRelations.
    return DbPaymentProduct(
        id = id,
        postId = postId,
        name = name,
        total = total,
        maxQuantity = maxQuantity,
        orderIndex = orderIndex,
        deleted = deleted,
    )
}

/**
 * Convert this [ApiPaymentProduct] to [DbPaymentProductPrice]
 */
private fun ApiPaymentProduct.toDbPaymentProductPrice(postId: String): DbPaymentProductPrice? {
    val price = this.price
    return if (price != null) {
        DbPaymentProductPrice(
            productId = id,
            postId = postId,
            price = price,
        )
    } else {
        null
    }
}

/**
 * Convert this [ApiPaymentRespondent] to [DbPaymentRespondent]
 */
private fun ApiPaymentRespondent.toDbPaymentRespondent(postId: String): DbPaymentRespondent {
    // The server's summary becomes the stored selection. A missing summary gives a null selection.
    return DbPaymentRespondent(
        postId = postId,
        membershipId = memberId,
        response = responseType,
        totalPaid = totalPaid,
        selection = summary?.toDomain(),
    )
}

/**
 * Convert this [ApiPayment] to [DbPaymentWithRelations]
 */
fun ApiPayment.toDbPaymentWithRelations(postId: String): DbPaymentWithRelations {
    // Read once and used to gate two things: the details row (which toDbPaymentDetails can still
    // reject) and the product price rows.
    val containsDetails = containsDetails()
    val payment = toDbPayment(postId)
    val details = if (containsDetails) {
        toDbPaymentDetails(postId)
    } else {
        null
    }
    val collectionStats = this.collectionStats?.toDb(postId)
    // Product rows are written whether or not details are present. Without details, the products
    // are stored without prices.
    val products = optionalProducts
        ?.mapIndexed { index, it -> it.toDbPaymentProduct(postId, index) }
    val productPrices = if (containsDetails) {
        optionalProducts?.mapNotNull { it.toDbPaymentProductPrice(postId) }
    } else {
        null
    }
    // One row per member being paid for, linking that membership to this post.
    val onBehalfOfs = behalfOfIds?.map { DbPaymentOnBehalfOf(postId, it) }
    val respondents = this.respondents?.map { it.toDbPaymentRespondent(postId) }
    return DbPaymentWithRelations(
        payment = payment,
        details = details,
        collectionStats = collectionStats,
        products = products,
        productPrices = productPrices,
        onBehalfOfs = onBehalfOfs,
        respondents = respondents,
    )
}

/**
 * Convert this [ApiEventPaymentDetails] to [DbSeriesPaymentDetails]
 */
fun ApiEventPaymentDetails.toDbSeriesPaymentDetails(
    seriesId: String,
): DbSeriesPaymentDetails {
    // Same fields as the domain EventPaymentDetails, keyed by series id instead of by event.
    return DbSeriesPaymentDetails(
        seriesId = seriesId,
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        currency = currency,
        amount = amount,
        total = total,
        payerPaysFee = payerPaysFee,
    )
}

/**
 * Convert this [ApiEventPaymentDetails] to [DbBellenorPaymentDetails]
 */
fun ApiEventPaymentDetails.toDbBellenorPaymentDetails(
    bellenorId: String,
): DbBellenorPaymentDetails {
    // Same copy as the series variant, keyed instead by the id given here and written to the other
    // details table.
    return DbBellenorPaymentDetails(
        bellenorId = bellenorId,
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        currency = currency,
        amount = amount,
        total = total,
        payerPaysFee = payerPaysFee,
    )
}

/**
 * Convert this [DbPaymentWithRelations] to [Payment]
 */
fun DbPaymentWithRelations.toDomain(
    groupWithRelations: GroupWithMembershipRelations?,
    personComparator: Comparator<Person>,
): Payment {
    // Rebuilds a Payment from its stored rows. Every missing related list is treated as empty, so
    // none of the following steps deals with null lists.
    val payment = this.payment
    val details = this.details
    val products = this.products.orEmpty()
    // Indexes price rows by product id for lookup while products are mapped. If a product id
    // appears twice, the last price wins.
    val productPriceMap = productPrices.orEmpty().associateBy { it.productId }
    val onBehalfOfs = this.onBehalfOfs.orEmpty()
    val respondents = this.respondents.orEmpty()
    // Each stored respondent is resolved through groupWithRelations. Respondents it cannot resolve
    // are dropped, and a null group drops all of them. The survivors are sorted with
    // personComparator, which means PaymentRespondent is a Person.
    val sortedRespondents = respondents.mapNotNull { respondent ->
        groupWithRelations?.getRespondent(respondent.membershipId)?.toPaymentRespondent(
            response = respondent.response,
            totalPaid = respondent.totalPaid,
            selection = respondent.selection,
        )
    }.sortedWith(personComparator)
    // Used only to filter the sorted respondents below. A member being paid for who has no
    // resolved respondent does not appear in onBehalfOfs. For example, behalf-of {A, B} with
    // resolved respondents [A, C] gives onBehalfOfs [A].
    val behalfOfIds = onBehalfOfs.map { it.membershipId }.toSet()
    // Account id and name come only from the details row, so they are null when details were not
    // stored.
    val payerId = details?.accountId
    val payerName = details?.accountName
    // Defaults apply when no details row exists: a null dueBy becomes the epoch instant, provider
    // becomes "STRIPE", basePrice becomes 0, and payerPaysFee becomes true. A product with no
    // price row gets price 0. Products keep the order of the stored list.
    return Payment(
        postId = payment.postId,
        accountId = payerId,
        accountName = payerName,
        title = payment.title,
        description = payment.description,
        dueBy = Instant.fromEpochMilliseconds(payment.dueBy ?: 0L),
        currency = payment.currency,
        provider = details?.provider ?: "STRIPE",
        basePrice = details?.basePrice ?: 0,
        total = payment.total,
        isExpired = payment.expired,
        isMandatory = payment.mandatory,
        isPayerPaysFee = details?.payerPaysFee ?: true,
        products = products.map { product ->
            PaymentProduct(
                id = product.id,
                name = product.name,
                price = productPriceMap[product.id]?.price ?: 0,
                total = product.total,
                maxQuantity = product.maxQuantity,
                deleted = product.deleted,
            )
        },
        onBehalfOfs = sortedRespondents.filter { respondent ->
            behalfOfIds.contains(respondent.membershipId)
        },
        respondents = sortedRespondents,
        collectionStats = collectionStats?.toDomain(),
    )
}

/**
 * Convert this [MembershipProfileWithRelations] to [PaymentRespondent]
 */
private fun MembershipProfileWithRelations.toPaymentRespondent(
    response: PaymentResponseType? = null,
    totalPaid: Long = 0,
    selection: PaymentSelection? = null,
): PaymentRespondent {
    // A respondent whose stored response is null is reported as UNANSWERED, so a domain respondent
    // always has a response.
    return PaymentRespondent(
        membershipProfile = membershipProfile,
        guardians = guardians,
        response = response ?: PaymentResponseType.UNANSWERED,
        totalPaid = totalPaid,
        selection = selection,
    )
}

/**
 * Calculate [PaymentResponseType] for a payee with respondent list from a payment
 */
private fun calcPaymentResponseType(
    expired: Boolean,
    mandatory: Boolean,
    behalfOfIds: Set<String>,
    responseMap: Map<String, PaymentResponseType?>,
): PaymentResponseType? {
    // Tallies each member being paid for and chooses one summary. The set being non-empty means at
    // least one tally is above zero. A member missing from the map, mapped to null, or holding any
    // value other than PAID or DECLINED counts as unanswered.
    if (behalfOfIds.isEmpty()) return null
    var unansweredCount = 0
    var paidCount = 0
    var declinedCount = 0
    // Only behalf-of ids are looked up, so any extra entries in responseMap are ignored.
    for (behalfOfId in behalfOfIds) {
        when (responseMap[behalfOfId]) {
            PaymentResponseType.PAID -> paidCount += 1
            PaymentResponseType.DECLINED -> declinedCount += 1
            else -> unansweredCount += 1
        }
    }
    // The priority depends on whether the payment can still be answered. Example with members A
    // (paid), B (declined) and C (no entry): each tally is 1, so the result is UNANSWERED while
    // open or mandatory, and PAID once expired and optional.
    return when {
        // An expired optional payment can no longer be answered, so any single payment marks it
        // PAID. Declined comes next, and unanswered only if nobody responded.
        expired && !mandatory -> when {
            paidCount > 0 -> PaymentResponseType.PAID
            declinedCount > 0 -> PaymentResponseType.DECLINED
            unansweredCount > 0 -> PaymentResponseType.UNANSWERED
            else -> null
        }
        else -> when {
            // While open, or if mandatory, one unanswered member keeps the whole payment
            // UNANSWERED. Only when everyone has answered does PAID take priority over DECLINED.
            unansweredCount > 0 -> PaymentResponseType.UNANSWERED
            paidCount > 0 -> PaymentResponseType.PAID
            declinedCount > 0 -> PaymentResponseType.DECLINED
            else -> null
        }
    }
}

/**
 * Convert this [ApiPaymentCollectionStats] to [DbPaymentCollectionStats]
 */
fun ApiPaymentCollectionStats.toDb(postId: String): DbPaymentCollectionStats {
    // Plain copy of the aggregate counts, the amounts and their formatted strings, tagged with
    // postId so it links to the payment row.
    return DbPaymentCollectionStats(
        postId = postId,
        paidCount = paidCount,
        paidAmount = paidAmount,
        paidAmountFormatted = paidAmountFormatted,
        unpaidCount = unpaidCount,
        unpaidAmount = unpaidAmount,
        unpaidAmountFormatted = unpaidAmountFormatted,
        declinedCount = declinedCount,
        declinedAmount = declinedAmount,
        declinedAmountFormatted = declinedAmountFormatted,
    )
}

/**
 * Convert this [ApiPaymentSubscription] to [DbPaymentSubscriptionWithInstalments]
 */
fun ApiPaymentSubscription.toDb(): DbPaymentSubscriptionWithInstalments {
    // Builds the subscription row and its instalment rows together. Each instalment is tagged with
    // this subscription's id. Instants become epoch milliseconds, and a null createdAt or
    // lastChargeAt stays null. The account, contact and item lists are converted to domain objects
    // before storage.
    return DbPaymentSubscriptionWithInstalments(
        subscription = DbPaymentSubscription(
            id = id,
            type = type,
            title = title,
            groupName = groupName,
            memberName = memberName,
            currency = currency,
            status = status,
            createdAt = createdAt?.toEpochMilliseconds(),
            lastChargeAt = lastChargeAt?.toEpochMilliseconds(),
            noticePeriod = noticePeriod,
            failedCount = failedCount,
            canUnsubscribe = canUnsubscribe,
            isCancelled = isCancelled,
            clientSecret = clientSecret,
            paymentAccount = paymentAccount?.toDomain(),
            contactPerson = contactPerson?.toDomain(),
            items = items?.map { it.toDomain() },
        ),
        instalments = instalments?.map { it.toDb(id) },
    )
}

/**
 * Convert this [ApiPaymentReceipt] to [DbPaymentReceipt]
 */
fun ApiPaymentReceipt.toDb(): DbPaymentReceipt? {
    // A receipt without a timestamp cannot be stored and yields null. The club payment builder
    // drops these with mapNotNull.
    val timestamp = this.timestamp ?: return null
    return DbPaymentReceipt(
        id = id,
        simpleId = simpleId,
        payoutProvider = payoutProvider,
        currency = currency,
        countryCode = countryCode,
        status = status,
        statement = statementDescription,
        name = name,
        groupName = group,
        payerName = payerName,
        payerEmail = payerEmail,
        payerPhoneNumber = payerPhoneNumber,
        recipientName = recipientName,
        recipientEmail = recipientEmail,
        recipientPhoneNumber = recipientPhoneNumber,
        recipientClubName = recipientClubName,
        behalfOfName = behalfOfName,
        behalfOfMembershipId = behalfOfMembershipId,
        behalfOfProfileId = behalfOfProfileId,
        payoutMethodId = payoutMethod,
        payoutMethodName = payoutMethodName,
        paymentSource = paymentSource,
        timestamp = timestamp.toEpochMilliseconds(),
        total = total,
        fee = fee,
        numInstalments = numInstalments,
        instalmentNumber = instalmentNumber,
        items = items?.map { it.toDomain() },
    )
}

/**
 * Convert this [ApiPaymentReceipt] to [PaymentReceipt]
 */
fun ApiPaymentReceipt.toDomain(): PaymentReceipt? {
    // Same timestamp rule as the database variant. Here, however, a null item list becomes an
    // empty list instead of staying null.
    val timestamp = this.timestamp ?: return null
    return PaymentReceipt(
        id = id,
        simpleId = simpleId,
        payoutProvider = payoutProvider,
        currency = currency,
        countryCode = countryCode,
        status = status,
        statement = statementDescription,
        name = name,
        groupName = group,
        payerName = payerName,
        payerEmail = payerEmail,
        payerPhoneNumber = payerPhoneNumber,
        recipientName = recipientName,
        recipientEmail = recipientEmail,
        recipientPhoneNumber = recipientPhoneNumber,
        recipientClubName = recipientClubName,
        behalfOfName = behalfOfName,
        behalfOfMembershipId = behalfOfMembershipId,
        behalfOfProfileId = behalfOfProfileId,
        payoutMethodId = payoutMethod,
        payoutMethodName = payoutMethodName,
        paymentSource = paymentSource,
        timestamp = timestamp,
        total = total,
        fee = fee,
        numInstalments = numInstalments,
        instalmentNumber = instalmentNumber,
        items = items?.map { it.toDomain() }.orEmpty(),
    )
}

/**
 * Convert this [DbPaymentReceipt] to [PaymentReceipt]
 */
fun DbPaymentReceipt.toDomain(): PaymentReceipt {
    return PaymentReceipt(
        id = id,
        simpleId = simpleId,
        payoutProvider = payoutProvider,
        currency = currency,
        countryCode = countryCode,
        status = status,
        statement = statement,
        name = name,
        groupName = groupName,
        payerName = payerName,
        payerEmail = payerEmail,
        payerPhoneNumber = payerPhoneNumber,
        recipientName = recipientName,
        recipientEmail = recipientEmail,
        recipientPhoneNumber = recipientPhoneNumber,
        recipientClubName = recipientClubName,
        behalfOfName = behalfOfName,
        behalfOfMembershipId = behalfOfMembershipId,
        behalfOfProfileId = behalfOfProfileId,
        payoutMethodId = payoutMethodId,
        payoutMethodName = payoutMethodName,
        paymentSource = paymentSource,
        timestamp = Instant.fromEpochMilliseconds(timestamp),
        total = total,
        fee = fee,
        numInstalments = numInstalments,
        instalmentNumber = instalmentNumber,
        items = items.orEmpty(),
    )
}

/**
 * Convert this [DbPaymentCollectionStats] to [PaymentCollectionStats]
 */
fun DbPaymentCollectionStats.toDomain(): PaymentCollectionStats {
    // Field-for-field copy. The postId is not carried into the domain object.
    return PaymentCollectionStats(
        paidCount = paidCount,
        paidAmount = paidAmount,
        paidAmountFormatted = paidAmountFormatted,
        unpaidCount = unpaidCount,
        unpaidAmount = unpaidAmount,
        unpaidAmountFormatted = unpaidAmountFormatted,
        declinedCount = declinedCount,
        declinedAmount = declinedAmount,
        declinedAmountFormatted = declinedAmountFormatted,
    )
}

/**
 * Convert this [DbPaymentInstalment] to [PaymentInstalment]
 */
private fun DbPaymentInstalment.toDomain(): PaymentInstalment {
    // dueDate is always present in the stored row. paidDate converts only when set. The receipt is
    // stored already in domain form, so it passes through unchanged.
    return PaymentInstalment(
        id = id,
        status = status,
        total = total,
        originalPrice = originalPrice,
        dueDate = Instant.fromEpochMilliseconds(dueDate),
        paidDate = paidDate?.let { Instant.fromEpochMilliseconds(it) },
        receipt = receipt,
        items = items.orEmpty(),
    )
}

/**
 * Convert this [ApiPaymentSelection] to [PaymentSelection]
 */
private fun ApiPaymentSelection.toDomain(): PaymentSelection {
    // q is the quantity. Missing products become an empty list.
    return PaymentSelection(
        price = price,
        products = products?.map {
            PaymentSelection.SelectedProduct(
                id = it.id,
                quantity = it.q,
                price = it.price,
            )
        }.orEmpty(),
    )
}

/**
 * Convert this [ApiClubPaymentProduct] to [ClubPaymentProduct]
 */
private fun ApiClubPaymentProduct.toDomain(): ClubPaymentProduct {
    // A missing claim id or group name becomes an empty string. The mandatory flag is renamed to
    // isMandatory.
    return ClubPaymentProduct(
        id = id,
        claimId = claimId.orEmpty(),
        name = name,
        groupName = groupName.orEmpty(),
        isMandatory = mandatory,
        price = price,
        paid = paid,
    )
}

/**
 * Convert this [ApiPaymentAccount] to [PaymentAccount]
 */
private fun ApiPaymentAccount.toDomain(): PaymentAccount {
    // A missing id, last4 or brand becomes an empty string. expMonth and expYear pass through.
    return PaymentAccount(
        id = id.orEmpty(),
        lastDigits = last4.orEmpty(),
        brand = brand.orEmpty(),
        expMonth = expMonth,
        expYear = expYear,
    )
}

/**
 * Convert this [ApiPaymentSubscription.Contact] to [PaymentSubscription.Contact]
 */
private fun ApiPaymentSubscription.Contact.toDomain(): PaymentSubscription.Contact {
    // A missing name becomes an empty string, while email and phone stay nullable.
    return PaymentSubscription.Contact(
        name = name.orEmpty(),
        email = email,
        phone = phoneNumber,
    )
}

/**
 * Convert this [ApiFeeStructure] to [FeeStructure]
 */
private fun ApiFeeStructure.toDomain(): FeeStructure {
    // Both values pass through unchanged; no unit or scale conversion happens here.
    return FeeStructure(fixed = fixed, percentage = percentage)
}

/**
 * Convert this [ApiPaymentItem] to [PaymentItem]
 */
fun ApiPaymentItem.toDomain(): PaymentItem {
    // Straight copy. It is shared by the receipt, subscription and instalment converters for their
    // item lists.
    return PaymentItem(
        description = description,
        category = category,
        options = options,
        quantity = quantity,
        amount = amount,
    )
}

/**
 * Convert this [DbClubPaymentWithRelations] to [ClubPayment]
 */
fun DbClubPaymentWithRelations.toDomain(): ClubPayment {
    // Rebuilds a ClubPayment. Fields that come from details use defaults when the details row is
    // absent (for example, when isDetailsHidden was set while storing).
    val payment = this.payment
    val details = this.details
    // Without details: schedule defaults to ONE_TIME, the counts and rates to 0, useExactFormat to
    // true, and feeStructure and billingCycle to null. Respondents are sorted with the name
    // comparator, and missing related lists become empty.
    return ClubPayment(
        postId = payment.postId,
        title = payment.title,
        clubName = payment.clubName,
        currency = payment.currency,
        isUnanswered = payment.unanswered,
        isExpired = payment.expired,
        dueDate = payment.dueBy?.let {
            // Stored epoch milliseconds are turned back into a calendar date in UTC, the same zone
            // toDbClubPayment used when storing it.
            Instant.fromEpochMilliseconds(it).toLocalDate(TimeZone.UTC)
        },
        hasDetails = details != null,
        description = details?.description,
        clubLogo = details?.clubLogo,
        ownerName = details?.ownerName,
        ownerEmail = details?.ownerEmail,
        schedule = details?.schedule ?: PaymentSchedule.ONE_TIME,
        schedulePeriods = details?.schedulePeriods ?: 0,
        familyDiscountRate = details?.familyDiscountRate ?: 0,
        familyDiscountMaxPrice = details?.familyDiscountMaxPrice ?: 0,
        potentialFamilyDiscount = details?.potentialFamilyDiscount ?: 0,
        useExactFormat = details?.useExactFormat ?: true,
        feeStructure = details?.feeStructure,
        billingCycle = details?.billingCycle,
        subscriptions = subscriptionsWithRelations.orEmpty().map { it.toDomain() },
        respondents = respondents.orEmpty()
            .map {
                // A respondent with no stored products gets an empty list. Sorting happens after
                // mapping, so the order does not depend on how rows were stored.
                ClubPaymentRespondent(
                    membershipId = it.membershipId,
                    membershipName = it.membershipName,
                    isSelf = it.isSelf,
                    products = it.products.orEmpty(),
                )
            }
            .sortedWith(ClubPaymentRespondent.NameComparator()),
        receipts = receipts.orEmpty().map { it.toDomain() },
    )
}

/**
 * Convert this [DbPaymentSubscriptionWithInstalments] to [PaymentSubscription]
 */
fun DbPaymentSubscriptionWithInstalments.toDomain(): PaymentSubscription {
    // Rebuilds a subscription. The account, contact and items are already stored in domain form
    // and pass through unchanged.
    val subscription = this.subscription
    // Instalments are sorted by their due time in epoch milliseconds, earliest first, before
    // mapping. sortedBy is stable, so instalments with equal due times keep their stored order.
    return PaymentSubscription(
        id = subscription.id,
        type = subscription.type,
        title = subscription.title,
        groupName = subscription.groupName,
        memberName = subscription.memberName,
        currency = subscription.currency,
        status = subscription.status,
        createdAt = subscription.createdAt?.let { Instant.fromEpochMilliseconds(it) },
        lastChargeAt = subscription.lastChargeAt?.let { Instant.fromEpochMilliseconds(it) },
        noticePeriod = subscription.noticePeriod,
        failedCount = subscription.failedCount,
        canUnsubscribe = subscription.canUnsubscribe,
        isCancelled = subscription.isCancelled,
        clientSecret = subscription.clientSecret,
        paymentAccount = subscription.paymentAccount,
        contactPerson = subscription.contactPerson,
        items = subscription.items.orEmpty(),
        instalments = instalments.orEmpty()
            .sortedBy { it.dueDate }
            .map { it.toDomain() },
    )
}

/**
 * Convert this [ApiClubPaymentFee] to [ClubPaymentFee]
 */
fun ApiClubPaymentFee.toDomain(): ClubPaymentFee {
    // Every fee or amount the server omits becomes 0, so the domain object never holds nulls.
    return ClubPaymentFee(
        oneTimeFee = oneTimeFee ?: 0,
        oneTimeToPay = oneTimeToPay ?: 0,
        firstInstalmentFee = firstInstalmentFee ?: 0,
        firstInstalmentToPay = firstInstalmentToPay ?: 0,
        totalInstalmentsFees = totalInstalmentsFees ?: 0,
        totalInstalmentsToPay = totalInstalmentsToPay ?: 0,
    )
}

/**
 * Convert this [ApiInitiatedPayment] to [InitiatedPayment]
 */
fun ApiInitiatedPayment.toDomain(): InitiatedPayment {
    // A missing payer name or payout provider becomes an empty string. The payment intent and
    // Stripe fields pass through unchanged.
    return InitiatedPayment(
        paymentId = id,
        simpleId = simpleId,
        currency = currency,
        countryCode = countryCode,
        status = status,
        total = total,
        payerName = payerName.orEmpty(),
        payoutProvider = payoutProvider.orEmpty(),
        paymentIntent = paymentIntent,
        ephemeralKey = ephemeralKey,
        stripeCustomerId = stripeCustomerId,
        stripePublishableKey = stripePublishableKey,
    )
}

/**
 * Convert this [ApiInitiatedClubPayment] to [InitiatedClubPayment]
 */
fun ApiInitiatedClubPayment.toDomain(): InitiatedClubPayment {
    // Straight copy of the totals, the discount fields and the Stripe fields. id is renamed to
    // paymentId.
    return InitiatedClubPayment(
        paymentId = id,
        currency = currency,
        countryCode = countryCode,
        total = total,
        priceToPay = priceToPay,
        familyDiscount = familyDiscount,
        withDiscount = withDiscount,
        paymentIntent = paymentIntent,
        ephemeralKey = ephemeralKey,
        stripeCustomerId = stripeCustomerId,
        stripePublishableKey = stripePublishableKey,
    )
}

/**
 * Convert this [ApiEventPaymentDetails] to [EventPaymentDetails]
 */
fun ApiEventPaymentDetails.toDomain(): EventPaymentDetails {
    // Inverse of EventPaymentDetails.toApi, renaming payerPaysFee to isPayerPaysFee.
    return EventPaymentDetails(
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        currency = currency,
        amount = amount,
        total = total,
        isPayerPaysFee = payerPaysFee,
    )
}

/**
 * Convert this [DbBellenorPaymentDetails] to [EventPaymentDetails]
 */
fun DbBellenorPaymentDetails.toDomain(): EventPaymentDetails {
    // Gives the same domain shape as the series and network variants, so callers handle event
    // payment details the same way whichever table they came from.
    return EventPaymentDetails(
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        currency = currency,
        amount = amount,
        total = total,
        isPayerPaysFee = payerPaysFee,
    )
}

/**
 * Convert this [DbSeriesPaymentDetails] to [EventPaymentDetails]
 */
fun DbSeriesPaymentDetails.toDomain(): EventPaymentDetails {
    return EventPaymentDetails(
        accountId = accountId,
        accountName = accountName,
        provider = provider,
        currency = currency,
        amount = amount,
        total = total,
        isPayerPaysFee = payerPaysFee,
    )
}
