/*
 * Holds four captured values and an integer case index. When invoked with a receiver scope, a
 * Composer and an Int, it picks one of nineteen composable calls by that index and passes it the
 * four values followed by those three arguments. Constructors only fill the five immutable fields,
 * and all type checking happens later in invoke, through casts from Any?. A non-null value of the
 * wrong class therefore throws ClassCastException during composition rather than at construction.
 * Each branch sets its own order for the four captured values, so which field a constructor
 * argument lands in must suit the branch it will select.
 */
package unnamed

import android.os.Parcelable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

import com.bellenor.compose.components.actionCardViewContent
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.buildCalendarSettingsHeaderItem
import com.bellenor.compose.screens.createColorSheet
import com.bellenor.compose.screens.AdministratorRolesSection
import com.bellenor.compose.screens.saveFloatingButton
import com.bellenor.compose.screens.renderPaymentColumn
import com.bellenor.compose.screens.invokeRecipientsDetailContent
import com.bellenor.compose.screens.inviteFab
import com.bellenor.compose.screens.drawGuardianStatus
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.features.success.SuccessContentKt
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.LinkContentKt
import com.stripe.android.link.ui.PrimaryButtonKt
import com.stripe.android.link.ui.PrimaryButtonState
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/** Three-argument composable callback that forwards its captured values to the call selected by caseIndex. */
public class DispatchComposable : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance always dispatches
     * to the same call. Values 0 through 17 each name a call, and every other value, negative ones
     * included, falls through to the WalletScreenKt.M call.
     */
    public final val caseIndex: Int
    /**
     * The four captured values are typed Any? because their real types differ per branch, and the
     * casts in invoke restore them. Field names are not call positions: branch 1 passes thirdArg
     * second and secondArg third, and branches 9 and 17 pass thirdArg first.
     */
    public final val firstArg: Any?
    public final val secondArg: Any?
    public final val thirdArg: Any?
    public final val fourthArg: Any?
    public constructor(thirdArg: Parcelable?, secondArg: Any?, firstArg: Function2<*, *, *>?, fourthArg: Any?, testIndex: Int) {
        // The caller supplies the index, so testIndex must pick a branch whose casts accept this
        // Function2 firstArg and Parcelable thirdArg. Cases 0, 9 and 17 are the only branches that
        // cast firstArg to a Function2.
        this.caseIndex = testIndex
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.fourthArg = fourthArg
    }
    public constructor(firstArg: PrimaryButtonState?, secondArg: String?, thirdArg: Int?, fourthArg: Int?) {
        // Hard-wired to branch 11, and the parameter order here equals that branch's call order.
        // For example, (state, "Pay", 1, 2) invoked with (row, composer, 0) becomes
        // PrimaryButtonKt.d(state, "Pay", 1, 2, row, composer, 0).
        this.caseIndex = 11
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }
    /**
     * General form whose parameters arrive as first, third, second, fourth. That is the call order
     * of branches 1 to 8, 10, 12 to 16 and the fallback, so values can be listed in the same order
     * as the target's parameters.
     */
    public constructor(testIndex: Int, firstArg: Any?, thirdArg: Any?, secondArg: Any?, fourthArg: Any?) {
        this.caseIndex = testIndex
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }
    public constructor(firstArg: Function2<*, *, *>?, secondArg: String?, fourthArg: String?, thirdArg: Function2<*, *, *>?) {
        // Hard-wired to branch 0, with parameters taken as first, second, fourth, third, the
        // positions actionCardViewContent receives them in. So (f, "a", "b", g) ends as
        // actionCardViewContent(f, "a", "b", g, scope, composer, flags).
        this.caseIndex = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
    }
    /**
     * p1 is the receiver the target expects: a layout or lazy-item scope in most branches, but a
     * SaveableStateHolder in 4, a Modifier in 15 and a StartStopCallback in 9 and 16. p2 is the
     * Composer and p3 the Int, and every branch appends all three unchanged after the captured
     * values and returns the selected call's result.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each field is read once into a local before the branch, and the locals are only read
        // afterwards.
        var thirdArgLocal: Any? = this.thirdArg
        var fourthArgLocal: Any? = this.fourthArg
        var secondArgLocal: Any? = this.secondArg
        var firstArgLocal: Any? = this.firstArg
        return when(this.caseIndex) {
            // The fourth field goes third and the third field goes last. The two String values are
            // cast to String?, so a null label passes through to the callee.
            0-> actionCardViewContent(
                  firstArgLocal as Function2<*, *, *>?,
                  secondArgLocal as String?,
                  fourthArgLocal as String?,
                  thirdArgLocal as Function2<*, *, *>?,
                  p1 as ColumnScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Two Function1 callbacks and two State values are interleaved as callback, state,
            // callback, state: firstArg, thirdArg, secondArg, fourthArg.
            1-> buildCalendarSettingsHeaderItem(
                  firstArgLocal as Function1<Any?, *>?,
                  thirdArgLocal as State<*>?,
                  secondArgLocal as Function1<Any?, *>?,
                  fourthArgLocal as State<*>?,
                  p1 as LazyItemScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Ref.LongRef is a mutable box, so the callee sees, and can make, writes shared with
            // every other holder of the same box.
            2-> createColorSheet(
                  firstArgLocal as Ref.LongRef?,
                  thirdArgLocal as CoroutineScope?,
                  secondArgLocal as SheetState?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as ColumnScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // thirdArg is read as a State and secondArg as a SnapshotStateList, the reverse of
            // their field order.
            3-> AdministratorRolesSection(
                  firstArgLocal as Group?,
                  thirdArgLocal as State<*>?,
                  secondArgLocal as SnapshotStateList<*>?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as LazyItemScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // The only branch whose p1 is a SaveableStateHolder rather than a layout scope.
            // thirdArg must be a Modifier and secondArg a LazyLayoutMeasurePolicy.
            4-> LazyLayoutKt.a(
                  firstArgLocal as LazyLayoutPrefetchState?,
                  thirdArgLocal as Modifier?,
                  secondArgLocal as LazyLayoutMeasurePolicy?,
                  fourthArgLocal as State<*>?,
                  p1 as SaveableStateHolder?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Receives a LinkAccount, then two Function0 values taken from thirdArg and then
            // secondArg, then a Function1, inside a BoxScope.
            5-> LinkContentKt.u(
                  firstArgLocal as LinkAccount?,
                  thirdArgLocal as Function0<*>?,
                  secondArgLocal as Function0<*>?,
                  fourthArgLocal as Function1<Any?, *>?,
                  p1 as BoxScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Branches 6 and 7 share one shape (FocusRequester, Payload, Async, MutableState) and
            // differ only in which screen's Payload thirdArg must be. A Payload of the other
            // screen fails the cast.
            6-> NetworkingLinkVerificationScreenKt.e(
                  firstArgLocal as FocusRequester?,
                  thirdArgLocal as NetworkingLinkVerificationState.Payload?,
                  secondArgLocal as Async<*>?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as LazyItemScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            7-> NetworkingSaveToLinkVerificationScreenKt.p(
                  firstArgLocal as FocusRequester?,
                  thirdArgLocal as NetworkingSaveToLinkVerificationState.Payload?,
                  secondArgLocal as Async<*>?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as LazyItemScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Runs inside a RowScope. firstArg must be the saved-payment-method action value and
            // fourthArg a DisplayableSavedPaymentMethod.
            8-> PaymentMethodVerticalLayoutUIKt.h(
                  firstArgLocal as PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction?,
                  thirdArgLocal as Function0<*>?,
                  secondArgLocal as Function1<Any?, *>?,
                  fourthArgLocal as DisplayableSavedPaymentMethod?,
                  p1 as RowScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Field order is fully rearranged here: thirdArg (a Group) goes first and firstArg (a
            // two-argument function) third. p1 is a StartStopCallback, not a layout scope.
            9-> saveFloatingButton(
                  thirdArgLocal as Group?,
                  secondArgLocal as State<*>?,
                  firstArgLocal as Function2<Any?, Any?, *>?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as StartStopCallback?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // firstArg is cast to a Function1 returning Unit, while secondArg's Function1 has an
            // unrestricted result. thirdArg must be a PaymentPost.
            10-> renderPaymentColumn(
                  firstArgLocal as Function1<Any?, Unit>?,
                  thirdArgLocal as PaymentPost?,
                  secondArgLocal as Function1<Any?, *>?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as ColumnScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // The only branch that passes the four fields in their declared order, matching the
            // constructor that fixes caseIndex to 11.
            11-> PrimaryButtonKt.d(
                  firstArgLocal as PrimaryButtonState?,
                  secondArgLocal as String?,
                  thirdArgLocal as Int?,
                  fourthArgLocal as Int?,
                  p1 as RowScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // firstArg and secondArg are cast to the same model type, with a Function0 from
            // thirdArg placed between them and a MutableState last.
            12-> invokeRecipientsDetailContent(
                  firstArgLocal as Bellenor?,
                  thirdArgLocal as Function0<*>?,
                  secondArgLocal as Bellenor?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as RowScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Takes two TextResource values, from firstArg and thirdArg, and a Density from
            // secondArg, run inside an AnimatedVisibilityScope.
            13-> SuccessContentKt.i(
                  firstArgLocal as TextResource?,
                  thirdArgLocal as TextResource?,
                  secondArgLocal as Density?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as AnimatedVisibilityScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Shares the AnimatedVisibilityScope receiver with branch 13. Here firstArg must be an
            // Async, and secondArg and fourthArg are both MutableState.
            14-> SuccessContentKt.p(
                  firstArgLocal as Async<*>?,
                  thirdArgLocal as Function0<*>?,
                  secondArgLocal as MutableState<*>?,
                  fourthArgLocal as MutableState<*>?,
                  p1 as AnimatedVisibilityScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // p1 is a Modifier rather than a scope. thirdArg must be a LegacyTextFieldState and
            // fourthArg an OffsetMapping.
            15-> TextFieldCursorKt.b(
                  firstArgLocal as Brush?,
                  thirdArgLocal as LegacyTextFieldState?,
                  secondArgLocal as TextFieldValue?,
                  fourthArgLocal as OffsetMapping?,
                  p1 as Modifier?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // firstArg is a SnapshotStateSet, thirdArg a GroupViewModel and secondArg a
            // TipMembersStep3 route. As in branch 9, p1 is a StartStopCallback.
            16-> inviteFab(
                  firstArgLocal as SnapshotStateSet<*>?,
                  thirdArgLocal as GroupViewModel?,
                  secondArgLocal as BellenorRoute.TipMembersStep3?,
                  fourthArgLocal as State<*>?,
                  p1 as StartStopCallback?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            // Uses the same rearranged order as branch 9 (thirdArg, secondArg, firstArg,
            // fourthArg). Here, though, fourthArg is a StartStopCallback and p1 a ColumnScope.
            17-> drawGuardianStatus(
                  thirdArgLocal as Guardian?,
                  secondArgLocal as MainGroupSummary?,
                  firstArgLocal as Function2<Any?, Any?, *>?,
                  fourthArgLocal as StartStopCallback?,
                  p1 as ColumnScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
        else -> {
                // Fallback for every caseIndex outside 0 to 17, so an out-of-range index is not
                // rejected but still calls this with the values cast to WalletUiState, Function1,
                // CoroutineScope and Function1. Any non-null mismatch throws ClassCastException
                // here.
                WalletScreenKt.M(
                  firstArgLocal as WalletUiState?,
                  thirdArgLocal as Function1<Any?, *>?,
                  secondArgLocal as CoroutineScope?,
                  fourthArgLocal as Function1<Any?, *>?,
                  p1 as ColumnScope?,
                  p2 as Composer?,
                  p3 as Int?,
                )
            }
        }
    }
}
