/*
 * Holds up to five captured values and a case number, and when invoked with two arguments forwards
 * the values to one of thirteen targets chosen by that number. Each branch passes the fields in
 * its own order and then appends the two invocation arguments. For every branch, some constructor
 * lists its parameters in the same order that branch consumes the fields. Five constructors fix
 * the case themselves, and two generic ones take it as the last parameter. Fields are never
 * changed after construction, and casts happen only inside invoke.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bellenor.compose.screens.handleEmailActionSelected
import com.bellenor.compose.screens.bellenorRecipientsDetailSection
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter
import com.bellenor.vm.ManageContactPointViewModel
import java.util.HashSet
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

/**
 * Deferred two-argument call; [caseIndex] selects the target and the order in which the
 * stored arguments are passed to it ahead of the two invocation arguments.
 */
class LazyComposeCall : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 11 select their own branch. Any other value, including 12 and negatives, reaches
     * the else branch, so an unexpected number never fails the dispatch itself but usually fails
     * that branch's casts.
     */
    val caseIndex: Int
    /**
     * The stored arguments are untyped, and every branch casts the ones it reads to non-null
     * types. A null or wrongly typed field therefore throws when invoke runs, not when the object
     * is built, even though every constructor accepts nulls.
     */
    val secondArg: Any?
    val firstArg: Any?
    val stateArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(firstArg: Function0<*>?, secondArg: Bellenor?, thirdArg: Function0<*>?, fourthArg: Bellenor?, stateArg: MutableState<*>?) {
        // Fixes case 10, whose call reads first, second, third and fourth, then state, the same
        // order as these parameters.
        caseIndex = 10
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.stateArg = stateArg
    }

    /**
     * Most branches cast arg1 to Composer and arg2 to Int, the pair a composable lambda receives.
     * Branch 1 instead takes an Int and a String, and branch 8 takes an Int and a ChoiceListItem.
     * The value returned is whatever the selected target returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        // Branches 0, 2, 3, 5 and 6 read first, state, second, third, fourth, matching the generic
        // constructor that takes firstArg before stateArg.
        0 -> androidx.compose.material.b(firstArg as androidx.compose.animation.core.MutableTransitionState<*>, stateArg as androidx.compose.runtime.MutableState<*>, secondArg as androidx.compose.foundation.ScrollState, thirdArg as androidx.compose.ui.Modifier, fourthArg as kotlin.jvm.functions.Function3<*, *, *, *>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        1 -> handleEmailActionSelected(firstArg as com.bellenor.vm.ManageContactPointViewModel, secondArg as com.bellenor.sdk.util.StartStopCallback, stateArg as androidx.compose.runtime.MutableState<*>, thirdArg as androidx.compose.runtime.MutableState<*>, fourthArg as androidx.compose.runtime.MutableState<*>, arg1 as kotlin.Int, arg2 as kotlin.String)
        2 -> com.bellenor.compose.screens.groups.editCoreMemberFieldContent(firstArg as com.bellenor.sdk.domain.model.group.CoreMemberFieldDef.Type, stateArg as androidx.compose.runtime.MutableState<*>, secondArg as com.bellenor.sdk.domain.model.group.MemberFieldPermission, thirdArg as androidx.compose.runtime.State<*>, fourthArg as androidx.compose.runtime.MutableState<*>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        3 -> com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.B(firstArg as com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity, stateArg as androidx.navigation.NavHostController, secondArg as com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator, thirdArg as androidx.compose.runtime.State<*>, fourthArg as com.stripe.android.financialconnections.navigation.Destination, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        // secondArg is passed ahead of firstArg here, and the ScrollState constructor lists its
        // parameters in this same order.
        4 -> com.stripe.android.financialconnections.ui.theme.e(secondArg as androidx.compose.foundation.ScrollState, firstArg as androidx.compose.foundation.layout.Arrangement.Vertical, stateArg as androidx.compose.foundation.layout.PaddingValues, thirdArg as kotlin.jvm.functions.Function2<*, *, *>, fourthArg as kotlin.jvm.functions.Function3<*, *, *, *>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        5 -> com.stripe.android.financialconnections.ui.theme.g(firstArg as androidx.compose.foundation.lazy.LazyListState, stateArg as androidx.compose.foundation.layout.PaddingValues, secondArg as androidx.compose.foundation.layout.Arrangement.Vertical, thirdArg as kotlin.jvm.functions.Function1<*, *>, fourthArg as kotlin.jvm.functions.Function2<*, *, *>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        6 -> com.stripe.android.financialconnections.features.linkaccountpicker.z(firstArg as com.stripe.android.financialconnections.presentation.Async<*>, stateArg as com.stripe.android.financialconnections.presentation.Async<*>, secondArg as kotlin.jvm.functions.Function0<*>, thirdArg as kotlin.jvm.functions.Function1<*, *>, fourthArg as com.stripe.android.financialconnections.ui.TextResource, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        // thirdArg is passed first here, which the Modifier constructor mirrors.
        7 -> androidx.compose.foundation.text.contextmenu.internal.e(thirdArg as androidx.compose.ui.Modifier, stateArg as androidx.compose.runtime.MutableState<*>, firstArg as kotlin.jvm.functions.Function2<*, *, *>, secondArg as androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider, fourthArg as kotlin.jvm.functions.Function0<*>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        // This is the only branch that passes fourthArg first. Its invocation arguments are an Int
        // and a list item rather than composition arguments.
        8 -> com.bellenor.view.adapters.SectionChoiceRecyclerAdapter.refreshStatesItem(fourthArg as kotlin.jvm.functions.Function3<*, *, *, *>, firstArg as com.bellenor.view.adapters.SectionChoiceRecyclerAdapter.ChoiceState, stateArg as com.bellenor.view.adapters.SectionChoiceRecyclerAdapter, secondArg as java.util.HashSet<*>, thirdArg as kotlin.jvm.internal.Ref.BooleanRef, arg1 as kotlin.Int, arg2 as com.bellenor.view.adapters.SectionChoiceRecyclerAdapter.ChoiceListItem)
        // Branches 9, 11 and the else branch read stateArg first, matching the generic constructor
        // whose first parameter is a MutableState.
        9 -> com.stripe.android.link.ui.signup.q(stateArg as androidx.compose.runtime.MutableState<*>, firstArg as com.stripe.android.link.ui.signup.SignUpScreenState, secondArg as com.stripe.android.uicore.elements.PhoneNumberController, thirdArg as androidx.compose.runtime.MutableState<*>, fourthArg as com.stripe.android.uicore.elements.TextFieldController, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        10 -> bellenorRecipientsDetailSection(firstArg as kotlin.jvm.functions.Function0<*>, secondArg as com.bellenor.sdk.domain.model.bellenor.Bellenor, thirdArg as kotlin.jvm.functions.Function0<*>, fourthArg as com.bellenor.sdk.domain.model.bellenor.Bellenor, stateArg as androidx.compose.runtime.MutableState<*>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        11 -> com.bellenor.compose.screens.verify.renderVerifyCodeAlerts(stateArg as androidx.compose.runtime.MutableState<*>, firstArg as androidx.compose.runtime.State<*>, secondArg as com.bellenor.sdk.domain.model.auth.UserIdentifier, thirdArg as kotlin.jvm.functions.Function0<*>, fourthArg as androidx.compose.runtime.MutableState<*>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
        else -> com.bellenor.compose.screens.verify.showVerifyCodeAlerts(stateArg as androidx.compose.runtime.MutableState<*>, firstArg as com.bellenor.sdk.domain.model.auth.UserIdentifier, secondArg as kotlin.jvm.functions.Function0<*>, thirdArg as androidx.compose.runtime.MutableState<*>, fourthArg as kotlin.jvm.functions.Function0<*>, arg1 as androidx.compose.runtime.Composer, arg2 as kotlin.Int)
    }

    /**
     * Kotlin picks this overload over the Any? one whenever the first argument's static type is a
     * MutableState, and this overload stores that value in stateArg rather than firstArg. For
     * example, building case 0 with a MutableState-typed first value lands here, so branch 0 would
     * receive the first two values swapped and fail its casts.
     */
    constructor(stateArg: MutableState<*>?, firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.stateArg = stateArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes case 7, with parameters in branch 7's call order.
     */
    constructor(thirdArg: Modifier?, stateArg: MutableState<*>?, firstArg: Function2<*, *, *>?, secondArg: BasicTextContextMenuProvider?, fourthArg: Function0<*>?) {
        caseIndex = 7
        this.thirdArg = thirdArg
        this.stateArg = stateArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes case 1, whose target receives these five values in this order, followed by the Int and
     * String given to invoke.
     */
    constructor(firstArg: ManageContactPointViewModel?, secondArg: StartStopCallback?, stateArg: MutableState<*>?, thirdArg: MutableState<*>?, fourthArg: MutableState<*>?) {
        caseIndex = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.stateArg = stateArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Stores the values in the order first, state, second, third, fourth, with the case number
     * taken last and not checked against the values.
     */
    constructor(firstArg: Any?, stateArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.stateArg = stateArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes case 4, keeping the secondArg-before-firstArg order that branch 4 uses.
     */
    constructor(secondArg: ScrollState?, firstArg: Arrangement.Vertical?, stateArg: PaddingValues?, thirdArg: Function2<*, *, *>?, fourthArg: Function3<*, *, *, *>?) {
        caseIndex = 4
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.stateArg = stateArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes case 8. Ref.BooleanRef is a mutable holder, so any change the target makes to its
     * element is visible to whoever kept the same holder.
     */
    constructor(fourthArg: Function3<*, *, *, *>?, firstArg: SectionChoiceRecyclerAdapter.ChoiceState?, stateArg: SectionChoiceRecyclerAdapter?, secondArg: HashSet<*>?, thirdArg: Ref.BooleanRef?) {
        caseIndex = 8
        this.fourthArg = fourthArg
        this.firstArg = firstArg
        this.stateArg = stateArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }
}
