/*
 * Captures one object and a selector so that a one-argument call runs the function chosen by
 * index. The captured object and the argument are each cast to the types that function takes.
 * Whatever that function returns comes back typed as Any?. The instance holds no other state and
 * can be invoked any number of times, and each call reads only target, index and p1.
 */
package unnamed

import com.bellenor.compose.screens.updateSelectedColor
import com.stripe.android.financialconnections.FinancialConnectionsSheetState

/** Runs the lambda body selected by [index] with the captured [target] and the given argument. */
class IndexedInvoker1(@JvmField val target: Any?, @JvmField val index: kotlin.Int) : kotlin.jvm.functions.Function1<(kotlin.Any?), kotlin.Any?> {
  /**
   * p1 is cast separately in each branch, so an argument of the wrong type, or null where a
   * non-null type is needed, throws at the cast before the called function runs.
   */
  override fun invoke(p1: kotlin.Any?): kotlin.Any? {
    // Indices 0 through 28 each have their own branch. The value 29 and any other value, negative
    // ones included, fall through to the last branch.
    return when(index){
        // target is a mutable long holder here, so the called function gets the same box the
        // creator holds, not the long value it held at construction.
        0 -> updateSelectedColor(target as kotlin.jvm.internal.Ref.LongRef, p1 as com.bellenor.view.widgets.SelectSubgroupColorView)
        1 -> io.intercom.android.sdk.tickets.create.ui.c(target as io.intercom.android.sdk.survey.QuestionState, p1 as androidx.compose.ui.focus.FocusState)
        2 -> com.stripe.android.customersheet.CustomerSheetActivity.v(target as com.stripe.android.customersheet.CustomerSheetActivity, p1 as androidx.compose.material.ModalBottomSheetValue)
        3 -> androidx.compose.material3.v(target as kotlin.Pair<*, *>, p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
        4 -> com.stripe.android.ui.core.elements.DefaultCardNumberController.i(target as com.stripe.android.ui.core.elements.DefaultCardNumberController, p1 as kotlin.String)
        // Branches 5 and 26 accept any Throwable as p1, while branches 19 and 20 accept only an
        // IOException.
        5 -> io.ktor.client.plugins.sse.DefaultClientSSESession.a(target as io.ktor.client.plugins.sse.DefaultClientSSESession, p1 as kotlin.Throwable)
        6 -> com.stripe.android.common.spms.DefaultCvcFormHelper.a(target as com.stripe.android.common.spms.DefaultCvcFormHelper, p1 as com.stripe.android.uicore.forms.FormFieldEntry)
        7 -> com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper.h(target as com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper, p1 as com.stripe.android.paymentsheet.model.PaymentSelection)
        8 -> com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedUpdateScreenInteractorFactory.a(target as com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedUpdateScreenInteractorFactory, p1 as com.stripe.android.model.CardBrand)
        // The target cast here is to a verification state, not to the class that owns the called
        // function, so an instance with this index must be built with a Render2FA value.
        9 -> com.stripe.android.link.verification.DefaultLinkInlineInteractor.k(target as com.stripe.android.link.verification.VerificationState.Render2FA, p1 as com.stripe.android.link.verification.LinkInlineState)
        10 -> io.ktor.client.plugins.a(target as io.ktor.client.HttpClientConfig<*>, p1 as io.ktor.client.plugins.HttpCallValidatorConfig)
        11 -> com.stripe.android.paymentsheet.verticalmode.DefaultSavedPaymentMethodConfirmInteractor.a(target as com.stripe.android.paymentsheet.verticalmode.DefaultSavedPaymentMethodConfirmInteractor, p1 as com.stripe.android.common.spms.SavedPaymentMethodLinkFormHelper.State)
        12 -> com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper.a(target as com.stripe.android.common.spms.DefaultSavedPaymentMethodLinkFormHelper, p1 as com.stripe.android.link.ui.inline.InlineSignupViewState)
        // A Float argument arrives boxed, and p1 as Float unboxes it. Branches 13 and 16 differ
        // only in the scope type that target must have.
        13 -> androidx.compose.material3.DefaultSingleRowTopAppBarOverride.b(target as androidx.compose.material3.SingleRowTopAppBarOverrideScope, p1 as kotlin.Float)
        14 -> com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor.Factory.b(target as com.stripe.android.common.taptoadd.ui.DefaultTapToAddCardAddedInteractor.Factory, p1 as com.stripe.android.paymentsheet.model.PaymentSelection.Saved)
        15 -> com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor.a(target as com.stripe.android.common.taptoadd.ui.DefaultTapToAddConfirmationInteractor, p1 as com.stripe.android.common.spms.CvcFormHelper.State)
        16 -> androidx.compose.material3.DefaultTwoRowsTopAppBarOverride.a(target as androidx.compose.material3.TwoRowsTopAppBarOverrideScope, p1 as kotlin.Float)
        // target must be a FlowControllerViewModel here, not the companion's own class. The boxed
        // p1 is unboxed to Boolean by the cast.
        17 -> com.stripe.android.paymentsheet.ui.DefaultWalletButtonsInteractor.Companion.a(target as com.stripe.android.paymentsheet.flowcontroller.FlowControllerViewModel, p1 as kotlin.Boolean)
        18 -> io.ktor.client.plugins.auth.providers.DigestAuthProvider.a(target as io.ktor.http.auth.HttpAuthHeader.Parameterized, p1 as io.ktor.http.HeadersBuilder)
        // Branches 19 and 20 take the same argument shapes, but their cache classes come from two
        // different packages. Building an instance with one cache and the other cache's index
        // fails at the target cast.
        19 -> coil3.disk.DiskLruCache.a(target as coil3.disk.DiskLruCache, p1 as java.io.IOException)
        20 -> coil.disk.DiskLruCache.a(target as coil.disk.DiskLruCache, p1 as java.io.IOException)
        21 -> androidx.compose.foundation.gestures.DragGestureNode.a(target as androidx.compose.foundation.gestures.DragGestureNode, p1 as androidx.compose.ui.input.pointer.PointerType)
        22 -> androidx.compose.material.s(target as androidx.compose.material.BottomDrawerState, p1 as androidx.compose.ui.unit.Density)
        23 -> com.bellenor.vm.EditMemberFieldValueViewModel.isForGroup(target as com.bellenor.vm.EditMemberFieldValueViewModel, p1 as com.bellenor.sdk.util.eventbus.EventBusEvent)
        24 -> com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory.c(target as com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory, p1 as com.stripe.android.paymentsheet.model.PaymentSelection)
        25 -> com.bellenor.view.actions.ExportBellenorAction.shareExportedBellenor(target as com.bellenor.view.actions.ExportBellenorAction, p1 as com.bellenor.sdk.util.file.ShareableFile)
        26 -> io.ktor.util.cio.a(target as kotlin.Lazy<*>, p1 as kotlin.Throwable)
        27 -> com.squareup.kotlinpoet.FileSpec.c(target as com.squareup.kotlinpoet.FileSpec, p1 as com.squareup.kotlinpoet.CodeWriter)
        // Both this branch and the final one take an activity result as target, but the final
        // branch accepts only the Failed subtype.
        28 -> com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel.e(target as com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult, p1 as com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState)
        else -> com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel.b(target as com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult.Failed, p1 as FinancialConnectionsSheetState)
    }
  }
}
