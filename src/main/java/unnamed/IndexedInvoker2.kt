/*
 * Holds three captured objects and a selector so that a two-argument call runs one of twelve
 * functions. Each stored value and both arguments are cast to the types that function declares.
 * Ten of the branches receive a Composer and an Int as p1 and p2, while branches 1 and 8 take
 * other argument types. Results are returned as Any?.
 */
package unnamed

import com.bellenor.compose.components.button.iconContent
import com.bellenor.compose.screens.onboarding.buildTopBar
import com.bellenor.compose.screens.onboarding.changeGroupType
import com.bellenor.compose.screens.onboarding.topBarContent
import com.bellenor.compose.screens.bellenorRecipientsTabSetup

/** Runs the lambda body selected by [index] with the three captured values and the two given arguments. */
class IndexedInvoker2(@JvmField val first: Any?, @JvmField val index: kotlin.Int, @JvmField val second: Any?, @JvmField val third: Any?) : kotlin.jvm.functions.Function2<(kotlin.Any?), (kotlin.Any?), kotlin.Any?> {
  /**
   * Fixes index to 2 and takes the route between two callbacks, so a call like (a, route, b)
   * stores route as first. invoke then passes second, first, third, so the called function sees
   * the values in this constructor's order.
   */
  constructor(second: kotlin.jvm.functions.Function0<*>, first: com.bellenor.compose.nav.BellenorRoute.SelectOrganizationType, third: kotlin.jvm.functions.Function0<*>) : this(first, 2, second, third)
  /**
   * What first, second and third mean depends on the chosen branch's casts, so an instance works
   * only with the index it was built for.
   */
  override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
    // Indices 0 to 10 each match their own branch. The value 11 and every other value run the last
    // branch.
    return when(index){
        0 -> topBarContent(first as com.bellenor.compose.nav.BellenorRoute.SelectGroupActivity, second as kotlin.jvm.functions.Function0<*>, third as kotlin.jvm.functions.Function0<*>, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        // In this branch p1 and p2 are a group type and a callback, not composer arguments.
        1 -> changeGroupType(first as com.bellenor.compose.nav.BellenorRoute.SelectGroupAge, second as com.bellenor.sdk.ui.viewmodel.group.GroupViewModel, third as androidx.compose.runtime.State<*>, p1 as com.bellenor.sdk.domain.model.group.GroupType, p2 as com.bellenor.sdk.util.StartStopCallback)
        2 -> buildTopBar(second as kotlin.jvm.functions.Function0<*>, first as com.bellenor.compose.nav.BellenorRoute.SelectOrganizationType, third as kotlin.jvm.functions.Function0<*>, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        3 -> com.stripe.android.financialconnections.features.common.a(first as com.stripe.android.financialconnections.features.common.IconSize, second as androidx.compose.ui.graphics.painter.Painter, third as kotlin.String, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        4 -> com.stripe.android.shoppay.ShopPayActivity.q(first as com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState, second as kotlinx.coroutines.CoroutineScope, third as com.stripe.android.shoppay.ShopPayActivity, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        5 -> com.stripe.android.link.ui.signup.n(first as com.stripe.android.link.ui.signup.SignUpScreenState, second as com.stripe.android.uicore.elements.TextFieldController, third as androidx.compose.ui.focus.FocusRequester, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        6 -> iconContent(first as androidx.compose.ui.graphics.vector.ImageVector, second as kotlin.String, third as com.bellenor.compose.theme.BellenorButtonSizeTokens, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        7 -> bellenorRecipientsTabSetup(first as com.bellenor.sdk.domain.model.bellenor.Bellenor, second as com.bellenor.sdk.domain.model.group.GroupMemberFieldsDef, third as androidx.compose.runtime.MutableState<*>, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        // first and third are both LongRef here. Swapping them at construction still compiles and
        // passes the casts, but it hands the called function the two holders in reversed roles. p2
        // is unboxed from Offset.
        8 -> androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.e(first as kotlin.jvm.internal.Ref.LongRef, second as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState, third as kotlin.jvm.internal.Ref.LongRef, p1 as androidx.compose.ui.input.pointer.PointerInputChange, p2 as androidx.compose.ui.geometry.Offset)
        9 -> com.stripe.android.financialconnections.ui.components.d(first as kotlinx.coroutines.CoroutineScope, second as com.stripe.android.uicore.navigation.KeyboardController, third as androidx.activity.OnBackPressedDispatcher, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        10 -> com.stripe.android.link.ui.verification.i(first as com.stripe.android.link.ui.verification.VerificationViewState, second as com.stripe.android.uicore.elements.OTPElement, third as androidx.compose.ui.focus.FocusRequester, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
        else -> com.stripe.android.paymentsheet.ui.WalletButtonsContent.e(first as com.stripe.android.paymentsheet.ui.WalletButtonsContent, second as com.stripe.android.paymentelement.WalletButtonsViewClickHandler, third as androidx.compose.runtime.State<*>, p1 as androidx.compose.runtime.Composer, p2 as kotlin.Int)
    }
  }
}
