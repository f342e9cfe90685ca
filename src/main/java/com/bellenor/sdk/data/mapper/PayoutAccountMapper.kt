/*
 * Converts API payout accounts into domain objects and into private or group database entities,
 * and converts stored entities back to the domain model. Every API conversion first runs
 * transformStatus, which fills in the account and verification values from the status when either
 * is missing. It then passes the resolved three values to a builder. The builders copy the other
 * fields, using an empty string when last digits are missing and storing the creation time as
 * epoch milliseconds. Group entities carry a group id; private entities have none.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbGroupPayoutAccount
import com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount
import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccount

// --- API and Database Mappers ---

/**
 * Converts an API payout account object to a domain account.
 */
fun ApiPayoutAccount.toDomain(groupId: String? = null): PayoutAccount {
    return transformStatus { status, account, verification ->
        buildPayoutAccount(
            groupId = groupId,
            status = status,
            account = account,
            verification = verification
        )
    }
}

/**
 * Converts an API payout account object to a private database account.
 */
fun ApiPayoutAccount.toDb(): DbPrivatePayoutAccount {
    return transformStatus { status, account, verification ->
        buildDbPrivatePayoutAccount(
            status = status,
            account = account,
            verification = verification
        )
    }
}

/**
 * Converts an API payout account object to a group database account.
 */
fun ApiPayoutAccount.toDb(groupId: String): DbGroupPayoutAccount {
    return transformStatus { status, account, verification ->
            buildDbGroupPayoutAccount(
                groupId = groupId,
                status = status,
                account = account,
                verification = verification
            )
    }
}

/**
 * Converts a database account object to the domain object.
 */
fun DbGroupPayoutAccount.toDomain(): PayoutAccount {
    return PayoutAccount(
        id = id,
        groupId = groupId,
        status = status,
        account = account,
        verification = verification,
        name = name,
        countryCode = countryCode,
        currency = currency,
        payoutSchedule = payoutSchedule,
        lastDigits = lastDigits,
        createdEpochMillis = createdEpochMillis,
        isBusiness = isBusiness
    )
}

/**
 * Converts a database private account object to the domain object.
 */
fun DbPrivatePayoutAccount.toDomain(): PayoutAccount {
    // Private entities have no group id, so the domain copy always gets null here.
    return PayoutAccount(
        id = id,
        groupId = null,
        status = status,
        account = account,
        verification = verification,
        name = name,
        countryCode = countryCode,
        currency = currency,
        payoutSchedule = payoutSchedule,
        lastDigits = lastDigits,
        createdEpochMillis = createdEpochMillis,
        isBusiness = isBusiness
    )
}

// --- Private Helper Functions ---

/**
 * Derives status, account and verification from the status when the API
 * leaves the account or verification empty.
 */
private fun <R> ApiPayoutAccount.transformStatus(block: (String, String, String) -> R): R {

    // These locals are working copies; only they are overwritten below, and the receiver's fields
    // stay as they are.
    var status = this.status
    var account = this.payoutAccount
    var verification = this.verification

    // The status mapping runs only if account or verification is null or empty. When both are
    // present, all three API values pass through unchanged, even a status such as PARTIAL.
    if (account.isNullOrEmpty() || verification.isNullOrEmpty())
    {
        // Example: status PENDING with a null account gives ACTIVE, ADDED, PENDING. Any status not
        // listed falls into else and gives ACTIVE, ADDED, VERIFIED.
        when (status) {
            "PARTIAL" -> {
                status = "ACTIVE"
                // PARTIAL is the only case that marks the account as missing.
                account = "MISSING"
                verification = "PENDING"
            }
            "PENDING" -> {
                status = "ACTIVE"
                account = "ADDED"
                verification = "PENDING"
            }
            "MISSING_INFO" -> {
                // MISSING_INFO is the only status kept as it is; every other branch reports
                // ACTIVE.
                status = "MISSING_INFO"
                account = "ADDED"
                verification = "PENDING"
            }
            "REJECTED" -> {
                // REJECTED moves from the status to the verification value, and the account is
                // still marked as added.
                status = "ACTIVE"
                account = "ADDED"
                verification = "REJECTED"
            }
            else -> {
                status = "ACTIVE"
                account = "ADDED"
                verification = "VERIFIED"
            }
        }
    }

    // Execute the consumer block with the resolved data
    return block(status, account, verification)
}

/**
 * Builds the domain account from the resolved data.
 */
private fun ApiPayoutAccount.buildPayoutAccount(
    groupId: String?,
    status: String,
    account: String,
    verification: String
): PayoutAccount {

    // The same defaults are used in the database builders below: empty last digits for null, and
    // epoch milliseconds for createdAt. Because of this, stored and freshly fetched accounts look
    // alike.
    return PayoutAccount(
        id = id,
        groupId = groupId,
        status = status,
        account = account,
        verification = verification,
        name = name,
        countryCode = country,
        currency = currency,
        payoutSchedule = payoutSchedule,
        lastDigits = accountLastDigits ?: "",
        createdEpochMillis = createdAt.toEpochMilliseconds(),
        isBusiness = business
    )
}

/**
 * Builds the group database entity from the resolved data.
 */
private fun ApiPayoutAccount.buildDbGroupPayoutAccount(
    groupId: String,
    status: String,
    account: String,
    verification: String
): DbGroupPayoutAccount {

    // The group builder needs a non-null groupId, unlike the domain builder.
    return DbGroupPayoutAccount(
        id = id,
        groupId = groupId,
        status = status,
        account = account,
        verification = verification,
        name = name,
        countryCode = country,
        currency = currency,
        payoutSchedule = payoutSchedule,
        lastDigits = accountLastDigits ?: "",
        createdEpochMillis = createdAt.toEpochMilliseconds(),
        isBusiness = business
    )
}

private fun ApiPayoutAccount.buildDbPrivatePayoutAccount(
    status: String,
    account: String,
    verification: String
): DbPrivatePayoutAccount {

    // This builder copies the same fields as the group builder, but with no group id.
    return DbPrivatePayoutAccount(
        id = id,
        status = status,
        account = account,
        verification = verification,
        name = name,
        countryCode = country,
        currency = currency,
        payoutSchedule = payoutSchedule,
        lastDigits = accountLastDigits ?: "",
        createdEpochMillis = createdAt.toEpochMilliseconds(),
        isBusiness = business
    )
}
