/*
 * Maps event types to invalidation path strings. legacyEventRoute pairs each type with a route
 * function, which returns a bare base constant for list-wide changes or the base plus the affected
 * id for single-item changes. Each id route casts its event to the concrete class for its type, so
 * a route must be called only with an event of the type it is registered under; otherwise the cast
 * throws ClassCastException. Segments are joined by the String.path extension.
 */
package com.bellenor.model.track

import com.bellenor.controller.events.files.GroupFolderChangedEvent
import com.bellenor.controller.events.payments.PaymentAccountChangedEvent
import com.bellenor.controller.events.payments.PaymentAccountCreatedEvent
import com.bellenor.controller.events.payments.PaymentAccountDeletedEvent
import com.bellenor.controller.events.payouts.PayoutAccountChangedEvent
import com.bellenor.controller.events.payouts.PayoutAccountCreatedEvent
import com.bellenor.controller.events.payouts.PayoutAccountDeletedEvent
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupCreatedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent

object DataInvalidation {

    /**
     * List-wide routes ignore the event and return the bare base path.
     */
    private fun groupsRoute(event: Event): String {
        return GROUPS
    }

    private fun groupCreatedRoute(event: Event): String {
        // An empty id leaves just "groups", as String.path returns the receiver unchanged.
        return GROUPS.path((event as GroupCreatedEvent).groupGid)
    }

    private fun groupChangedRoute(event: Event): String {
        return GROUPS.path((event as GroupChangedEvent).groupId)
    }

    private fun groupDeletedRoute(event: Event): String {
        return GROUPS.path((event as GroupDeletedEvent).groupId)
    }

    private fun groupSignupRequestsRoute(event: Event): String {
        return GROUP_SIGNUP_REQUESTS
    }

    private fun payoutAccountsRoute(event: Event): String {
        return PAYOUT_ACCOUNTS
    }

    private fun payoutAccountChangedRoute(event: Event): String {
        return PAYOUT_ACCOUNTS.path((event as PayoutAccountChangedEvent).payoutAccountGid)
    }

    private fun payoutAccountDeletedRoute(event: Event): String {
        return PAYOUT_ACCOUNTS.path((event as PayoutAccountDeletedEvent).payoutAccountGid)
    }

    private fun payoutAccountCreatedRoute(event: Event): String {
        return PAYOUT_ACCOUNTS.path((event as PayoutAccountCreatedEvent).payoutAccountGid)
    }

    private fun paymentAccountsRoute(event: Event): String {
        return PAYMENT_ACCOUNTS
    }

    private fun paymentAccountChangedRoute(event: Event): String {
        return PAYMENT_ACCOUNTS.path((event as PaymentAccountChangedEvent).paymentAccountGid)
    }

    private fun paymentAccountDeletedRoute(event: Event): String {
        return PAYMENT_ACCOUNTS.path((event as PaymentAccountDeletedEvent).paymentAccountGid)
    }

    private fun paymentAccountCreatedRoute(event: Event): String {
        return PAYMENT_ACCOUNTS.path((event as PaymentAccountCreatedEvent).paymentAccountGid)
    }

    private fun groupFolderRoute(event: Event): String {
        // This route has two segments, the folder's groupId and then its id. For example, groupId
        // "g1" and id "f2" give "group_folder/g1/f2", and an empty groupId with id "f2" gives
        // "group_folder/f2".
        val groupResource = (event as GroupFolderChangedEvent).folder
        return GROUP_FOLDER.path(groupResource.groupId).path(groupResource.id)
    }

    /**
     * Appends [path] to this path, adding a separator unless [path] already starts with one.
     */
    fun String.path(path: String?): String {
        // A null or empty path returns the receiver unchanged, for example "groups".path(null) is
        // "groups".
        if (path.isNullOrEmpty()) {
            return this
        }
        // A leading slash serves as the separator, so "groups".path("/7") gives "groups/7", and
        // "groups".path("7") reaches the last line and also gives "groups/7".
        if (path.startsWith('/')) {
            return this + path
        }
        return "$this/$path"
    }

    const val GROUPS = "groups"

    const val GROUP_SIGNUP_REQUESTS = "group_signup_requests"

    const val GROUP_FOLDER = "group_folder"

    const val PAYOUT_ACCOUNTS = "payout_account"

    const val PAYMENT_ACCOUNTS = "payment_account"

    /**
     * Event types missing from this map have no route, and get() returns null for them.
     * GROUPS_CHANGED, GROUP_SIGNUP_REQUESTS_CHANGED, PAYOUT_ACCOUNTS_CHANGED and
     * PAYMENT_ACCOUNTS_CHANGED give bare bases, and the other types append an id. mapOf keeps this
     * insertion order when iterated.
     */
    val legacyEventRoute: Map<Event.EventType, (Event) -> String> = mapOf(
        Event.EventType.GROUPS_CHANGED to ::groupsRoute,
        Event.EventType.GROUP_CREATED to ::groupCreatedRoute,
        Event.EventType.GROUP_CHANGED to ::groupChangedRoute,
        Event.EventType.GROUP_DELETED to ::groupDeletedRoute,
        Event.EventType.GROUP_SIGNUP_REQUESTS_CHANGED to ::groupSignupRequestsRoute,
        Event.EventType.PAYOUT_ACCOUNTS_CHANGED to ::payoutAccountsRoute,
        Event.EventType.PAYOUT_ACCOUNT_CHANGED to ::payoutAccountChangedRoute,
        Event.EventType.PAYOUT_ACCOUNT_DELETED to ::payoutAccountDeletedRoute,
        Event.EventType.PAYOUT_ACCOUNT_CREATED to ::payoutAccountCreatedRoute,
        Event.EventType.PAYMENT_ACCOUNTS_CHANGED to ::paymentAccountsRoute,
        Event.EventType.PAYMENT_ACCOUNT_CHANGED to ::paymentAccountChangedRoute,
        Event.EventType.PAYMENT_ACCOUNT_DELETED to ::paymentAccountDeletedRoute,
        Event.EventType.PAYMENT_ACCOUNT_CREATED to ::paymentAccountCreatedRoute,
        Event.EventType.GROUP_FOLDER_CHANGED to ::groupFolderRoute
    )
}
