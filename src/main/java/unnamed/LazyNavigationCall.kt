/*
 * Captures two values and a case number and, when invoked with no arguments, forwards both values
 * to one of thirty targets picked by that number, returning the target's result. Every branch
 * reads both fields and casts them to non-null types just before the call, so type and null errors
 * surface only when invoke runs. The generic constructor takes its parameters as secondArg then
 * firstArg, the order every branch except 1 passes them. The typed constructor covers case 1,
 * which passes firstArg first.
 */
package unnamed

import androidx.navigation.NavController
import com.bellenor.compose.nav.BellenorRoute

/**
 * Deferred no-argument call; [caseIndex] selects the target and the order in which the
 * two stored arguments are passed to it.
 */
class LazyNavigationCall : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Values 0 to 28 select their own branch. 29 and any other value, negatives included, run the
     * else branch.
     */
    val caseIndex: Int
    /**
     * Held untyped. Every branch casts both fields to non-null types, so a null stored value
     * throws when invoke runs.
     */
    val firstArg: Any?
    val secondArg: Any?

    constructor(firstArg: NavController?, secondArg: BellenorRoute.SetupProfileName?) {
        // Fixes case 1, the one branch that passes firstArg before secondArg, matching this
        // parameter order.
        caseIndex = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * For example, LazyNavigationCall(repo, "abc", 16).invoke() stores repo as secondArg and "abc"
     * as firstArg, then calls PayoutRepositoryImpl.deleteAccountById(repo, "abc") and returns its
     * result.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> com.bellenor.compose.nav.exitInputGroupNameFlow(secondArg as com.bellenor.compose.nav.BellenorRoute.InputGroupName, firstArg as androidx.navigation.NavController)
        1 -> com.bellenor.compose.nav.navigateToSetupProfilePhoto(firstArg as androidx.navigation.NavController, secondArg as com.bellenor.compose.nav.BellenorRoute.SetupProfileName)
        2 -> com.bellenor.compose.nav.exitOrganizationTypeFlow(secondArg as com.bellenor.compose.nav.BellenorRoute.SelectOrganizationType, firstArg as androidx.navigation.NavController)
        3 -> com.bellenor.compose.nav.exitGroupActivityFlow(secondArg as com.bellenor.compose.nav.BellenorRoute.SelectGroupActivity, firstArg as androidx.navigation.NavController)
        4 -> com.bellenor.compose.nav.exitGroupAgeFlow(secondArg as com.bellenor.compose.nav.BellenorRoute.SelectGroupAge, firstArg as androidx.navigation.NavController)
        // Branches 5, 6 and 13 take a one-argument function from secondArg and the value for it
        // from firstArg.
        5 -> com.bellenor.compose.screens.invokeClubClick(secondArg as kotlin.jvm.functions.Function1<*, *>, firstArg as com.bellenor.model.ui.ClubMembership)
        6 -> com.bellenor.compose.screens.invokeMembershipClick(secondArg as kotlin.jvm.functions.Function1<*, *>, firstArg as com.bellenor.vm.OwnedMembership)
        7 -> com.stripe.android.paymentsheet.ui.h(secondArg as com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments, firstArg as androidx.compose.runtime.MutableState<*>)
        8 -> com.stripe.android.paymentsheet.PaymentOptionsViewModel.h(secondArg as com.stripe.android.paymentsheet.PaymentOptionsViewModel, firstArg as com.stripe.android.paymentsheet.analytics.EventReporter)
        9 -> com.bellenor.sdk.data.repository.PaymentReceiptRepositoryImpl.groupPagingSource(secondArg as com.bellenor.sdk.data.repository.PaymentReceiptRepositoryImpl, firstArg as kotlin.String)
        10 -> com.stripe.android.paymentsheet.PaymentSheetViewModel.m(secondArg as com.stripe.android.paymentsheet.PaymentSheetViewModel, firstArg as com.stripe.android.paymentsheet.analytics.EventReporter)
        11 -> com.bellenor.sdk.data.repository.PaymentSubscriptionRepositoryImpl.createPagingSource(secondArg as com.bellenor.sdk.data.repository.PaymentSubscriptionRepositoryImpl, firstArg as kotlin.collections.Set<*>)
        12 -> com.bellenor.sdk.data.repository.PaymentSubscriptionRepositoryImpl.runSaveSubscription(secondArg as com.bellenor.sdk.data.repository.PaymentSubscriptionRepositoryImpl, firstArg as com.bellenor.sdk.data.database.model.DbPaymentSubscriptionWithInstalments)
        13 -> com.bellenor.compose.components.payout.invokeOwnerCallback(secondArg as kotlin.jvm.functions.Function1<*, *>, firstArg as kotlin.collections.Map<*, *>)
        14 -> com.bellenor.sdk.data.repository.PayoutRepositoryImpl.replacePayoutAccounts(secondArg as com.bellenor.sdk.data.repository.PayoutRepositoryImpl, firstArg as java.util.ArrayList<*>)
        15 -> com.bellenor.sdk.data.repository.PayoutRepositoryImpl.replacePayoutCountries(secondArg as com.bellenor.sdk.data.repository.PayoutRepositoryImpl, firstArg as kotlin.collections.List<*>)
        16 -> com.bellenor.sdk.data.repository.PayoutRepositoryImpl.deleteAccountById(secondArg as com.bellenor.sdk.data.repository.PayoutRepositoryImpl, firstArg as kotlin.String)
        17 -> com.bellenor.sdk.data.repository.PayoutRepositoryImpl.upsertCreatedAccount(secondArg as com.bellenor.sdk.data.repository.PayoutRepositoryImpl, firstArg as com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount)
        // firstArg is a Ref.BooleanRef, a mutable holder, so any change the target makes to its
        // element stays visible through the same reference.
        18 -> io.intercom.android.sdk.ui.coil.PdfDecoder.a(secondArg as io.intercom.android.sdk.ui.coil.PdfDecoder, firstArg as kotlin.jvm.internal.Ref.BooleanRef)
        19 -> com.bellenor.compose.components.launchDeniedPermissions(secondArg as androidx.activity.compose.ManagedActivityResultLauncher<*, *>, firstArg as com.bellenor.compose.components.PermissionState)
        20 -> com.bellenor.app.Permissions.cancelAndRun(secondArg as com.bellenor.app.permission.PermissionRequest, firstArg as java.lang.Runnable)
        21 -> com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity.u(secondArg as com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity, firstArg as androidx.compose.runtime.State<*>)
        22 -> com.bellenor.view.activities.PostCommentThreadActivity.translateMentionCandidates(secondArg as com.bellenor.view.activities.PostCommentThreadActivity, firstArg as kotlin.String)
        23 -> com.bellenor.view.fragments.PostPageFragment.forwardPostLoadedMemberships(secondArg as com.bellenor.view.fragments.PostPageFragment, firstArg as kotlin.String)
        // Here secondArg holds a HashSet and firstArg the repository, the reverse of the
        // neighbouring branches. Because the generic constructor still follows call order, callers
        // pass the set first.
        24 -> com.bellenor.sdk.data.repository.PostRepositoryImpl.markExpiredPostsDirty(secondArg as java.util.HashSet<*>, firstArg as com.bellenor.sdk.data.repository.PostRepositoryImpl)
        25 -> com.bellenor.sdk.data.repository.PostRepositoryImpl.createComment2(secondArg as com.bellenor.sdk.data.repository.PostRepositoryImpl, firstArg as com.bellenor.sdk.data.database.model.DbPostComment)
        // Branches 26, 27 and the else branch pass no repository instance, only entity or string
        // values.
        26 -> com.bellenor.sdk.data.repository.PostRepositoryImpl.listEntryLogMessage(secondArg as com.bellenor.sdk.data.database.model.DbPost, firstArg as com.bellenor.sdk.data.database.model.DbPostSyncPosition)
        27 -> com.bellenor.sdk.data.repository.PostRepositoryImpl.clearMatchPolls2(secondArg as kotlin.String, firstArg as kotlin.collections.List<*>)
        28 -> com.bellenor.sdk.data.repository.PostRepositoryImpl.runSaveCreatedPost(secondArg as com.bellenor.sdk.data.repository.PostRepositoryImpl, firstArg as com.bellenor.sdk.data.database.model.DbPostWithRelations)
        else -> com.bellenor.sdk.data.repository.PostRepositoryImpl.deleteListEntryKey(secondArg as com.bellenor.sdk.data.database.model.DbPost, firstArg as kotlin.String)
    }

    /**
     * The parameter order is secondArg then firstArg, matching every branch except 1. The case
     * number comes last and is not checked against the values supplied.
     */
    constructor(secondArg: Any?, firstArg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.firstArg = firstArg
    }
}
