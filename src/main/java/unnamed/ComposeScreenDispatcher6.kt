/*
 * Builds three-argument lambdas that hold up to five captured values. When invoked, a lambda casts
 * those values and its three call arguments and passes all eight to one composable or view
 * function, chosen by kind. The named constructors store their parameters in slots that do not
 * follow parameter order, and invoke reads the slots back in an order set per kind, so a
 * constructor and its branch must be changed together. Kinds built through the generic constructor
 * store values positionally. For most kinds, arg2 and arg3 are the Composer and an Int.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.CreateGroupViewModel
import com.bellenor.vm.EditProfileViewModel
import com.stripe.android.financialconnections.model.DataAccessNotice
import com.stripe.android.financialconnections.model.LegalDetailsNotice
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.link.ui.updatecard.UpdateCardScreenState
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared three-argument lambda that forwards its captured values and arguments
 * to one of several composable bodies, selected by [kind].
 */
class ComposeScreenDispatcher6 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The named constructors set this to 8, 2, 1 or 3, while the generic constructor accepts any
     * value. Anything outside 0 through 9 reaches the update-card branch.
     */
    @JvmField val kind: Int
    /**
     * The slots are typed Any?, so nothing checks them until invoke casts them; a value stored
     * with the wrong type fails only when the lambda is called.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(
        shape: Shape,
        outlineShape: Shape,
        density: Density,
        searchBarState: SearchBarState,
        pathState: MutableState<*>,
    ) {
        // Kind 8 stores pathState in third and density in fourth. Invoke reads first, second,
        // fourth, fifth, third, so the call receives shape, outlineShape, density, searchBarState
        // and pathState in constructor order.
        kind = 8
        first = shape
        second = outlineShape
        fourth = density
        fifth = searchBarState
        third = pathState
    }

    /**
     * Generic casts such as MutableState<Path?> or Function1<String, Unit> check only the outer
     * class, so a slot holding the right container with the wrong contents passes here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            // Kind 8 is the only branch whose call arguments are a Path, a Size and a
            // LayoutDirection rather than a scope, a Composer and an Int.
            8 -> androidx.compose.material3.y(
                first as Shape,
                second as Shape,
                fourth as Density,
                fifth as SearchBarState,
                third as MutableState<Path?>,
                arg1 as Path,
                arg2 as Size,
                arg3 as LayoutDirection,
            )
            // Kind 1 reads third before fourth and second, which gives the order
            // keyboardController, descriptionState, groupId, savingState, viewModel.
            1 -> com.bellenor.compose.screens.saveButtonContent(
                first as SoftwareKeyboardController,
                third as MutableState<String>,
                fourth as String,
                second as State<Boolean>,
                fifth as GroupViewModel,
                arg1 as StartStopCallback,
                arg2 as Composer,
                arg3 as Int,
            )
            2 -> com.bellenor.compose.screens.NotificationTypesGroup(
                first as ComposeSwitch3,
                third as MutableState<String>,
                second as State<Boolean>,
                fourth as String,
                fifth as String,
                arg1 as ColumnScope,
                arg2 as Composer,
                arg3 as Int,
            )
            4 -> com.stripe.android.financialconnections.features.common.i(
                first as LegalDetailsNotice,
                second as TextResource.Text,
                third as Function1<String, Unit>,
                fourth as TextResource.Text,
                fifth as List<DataAccessNotice>,
                arg1 as ColumnScope,
                arg2 as Composer,
                arg3 as Int,
            )
            5 -> com.stripe.android.financialconnections.features.common.h(
                first as DataAccessNotice,
                second as TextResource.Text,
                third as Function1<String, Unit>,
                fourth as TextResource.Text,
                fifth as List<TextResource>,
                arg1 as ColumnScope,
                arg2 as Composer,
                arg3 as Int,
            )
            6 -> com.stripe.android.paymentsheet.verticalmode.k(
                first as PaymentSheet.Appearance.Embedded,
                second as PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction,
                third as Function0<Unit>,
                fourth as Function1<DisplayableSavedPaymentMethod, Unit>,
                fifth as DisplayableSavedPaymentMethod,
                arg1 as RowScope,
                arg2 as Composer,
                arg3 as Int,
            )
            // Kind 7 takes a LayoutInflater, a ViewGroup and a Boolean, so arg3 is a Boolean here,
            // and passing an Int throws at the cast.
            7 -> com.stripe.android.paymentsheet.paymentdatacollection.polling.d(
                first as MutableStateFlow<Boolean>,
                second as String,
                third as String,
                fourth as Ref.ObjectRef<WebView>,
                fifth as Function0<Unit>,
                arg1 as LayoutInflater,
                arg2 as ViewGroup,
                arg3 as Boolean,
            )
            // Kinds 0, 4, 5, 6, 7 and 9 have no named constructor. They depend on the generic one
            // placing values in first to fifth exactly as these branches read them.
            0 -> com.bellenor.compose.screens.floatingSaveButtonContent(
                first as EditProfileViewModel,
                second as State<Boolean>,
                third as MutableState<Boolean>,
                fourth as MutableState<String>,
                fifth as MutableState<Boolean>,
                arg1 as StartStopCallback,
                arg2 as Composer,
                arg3 as Int,
            )
            // Kind 3 reads first, third, second, fifth, fourth, so the call gets route, nameState,
            // viewModel, onNext, errorState, which is not the constructor's parameter order.
            3 -> com.bellenor.compose.screens.onboarding.NextFloatingButton(
                first as BellenorRoute.InputGroupName,
                third as MutableState<String>,
                second as CreateGroupViewModel,
                fifth as Function1<String, Unit>,
                fourth as MutableState<Boolean>,
                arg1 as StartStopCallback,
                arg2 as Composer,
                arg3 as Int,
            )
            // Kind 9 is the highest explicit kind. Any other value, such as 10, goes to the
            // update-card branch below and fails at the cast unless first holds an
            // UpdateCardScreenState.
            9 -> androidx.compose.material.a(
                first as Set<DismissDirection>,
                second as Function1<DismissDirection, ThresholdConfig>,
                third as DismissState,
                fourth as Function3<RowScope, Composer, Int, Unit>,
                fifth as Function3<RowScope, Composer, Int, Unit>,
                arg1 as BoxWithConstraintsScope,
                arg2 as Composer,
                arg3 as Int,
            )
            else -> com.stripe.android.link.ui.updatecard.e(
                first as UpdateCardScreenState,
                second as FocusManager,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                fifth as EditCardDetailsInteractor,
                arg1 as ColumnScope,
                arg2 as Composer,
                arg3 as Int,
            )
        }
    }

    /**
     * The toggle goes in first, valueState in third and enabledState in second, matching the order
     * in which branch 2 reads them.
     */
    constructor(
        toggle: ComposeSwitch3,
        valueState: MutableState<*>,
        enabledState: State<*>,
        title: String,
        description: String,
    ) {
        kind = 2
        first = toggle
        third = valueState
        second = enabledState
        fourth = title
        fifth = description
    }

    /**
     * Sets kind 1 and uses the same slot pattern as kind 2: the MutableState goes in third and the
     * State in second.
     */
    constructor(
        keyboardController: SoftwareKeyboardController,
        descriptionState: MutableState<*>,
        groupId: String,
        savingState: State<*>,
        viewModel: GroupViewModel,
    ) {
        kind = 1
        first = keyboardController
        third = descriptionState
        fourth = groupId
        second = savingState
        fifth = viewModel
    }

    /**
     * Kind 3 stores onNext in fifth and errorState in fourth. Branch 3 casts fifth to Function1
     * and fourth to MutableState, so swapping these two slots would fail only when the lambda
     * runs.
     */
    constructor(
        route: BellenorRoute.InputGroupName,
        viewModel: CreateGroupViewModel,
        onNext: Function1<*, *>,
        nameState: MutableState<*>,
        errorState: MutableState<*>,
    ) {
        kind = 3
        first = route
        third = nameState
        second = viewModel
        fifth = onNext
        fourth = errorState
    }

    /**
     * Stores each value in the slot of the same position and takes kind last, so the caller must
     * pass values in the order the matching branch reads them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }
}
