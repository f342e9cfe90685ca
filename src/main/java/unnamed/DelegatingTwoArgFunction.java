/*
 * Adapts many unrelated two-argument static functions to a single Kotlin Function2 type, with the
 * target chosen by a number fixed at construction. invoke casts both untyped arguments to the
 * types the selected target expects and returns that target's result unchanged. The targets fall
 * into groups: layout callbacks taking a String and LayoutCoordinates, phone-number helpers,
 * post-paging click handlers, screen callbacks taking a StartStopCallback, Compose state savers
 * taking a SaverScope, and Koin definitions taking a Scope and ParametersHolder. No state is held
 * beyond the selector, so the same instance gives the same routing on every call.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.sdk.di.module.PlatformModuleKt;
import com.bellenor.sdk.di.module.RepositoryModuleKt;
import com.bellenor.sdk.domain.model.post.PostRespondent;
import com.bellenor.sdk.ui.model.UiPaymentPostItem;
import com.bellenor.sdk.ui.model.UiPlainPostItem;
import com.bellenor.sdk.ui.model.UiPollPostItem;
import com.bellenor.sdk.ui.model.UiPostItem;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.adapters.PostPagingAdapter;
import com.bellenor.view.adapters.PostPagingPaymentAdapter;
import com.bellenor.view.adapters.PostPagingPlainAdapter;
import com.bellenor.view.adapters.PostPagingPollAdapter;
import com.stripe.android.paymentsheet.forms.PlaceholderHelper;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.ui.core.elements.FormItemSpec;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberFormatter;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DelegatingTwoArgFunction implements Function2 {

    /**
     * Cases 0 to 28 are explicit; every other value, including negatives, reaches
     * RepositoryModuleKt.d.
     */
    public final int number;


    public DelegatingTwoArgFunction(int number) {
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.number) {
            case 0:
                return PaymentMethodEmbeddedLayoutUIKt.e((String) obj, (LayoutCoordinates) obj2);
            case 1:
                return PaymentMethodVerticalLayoutUIKt.l((String) obj, (LayoutCoordinates) obj2);
            case 2:
                return PhoneNumberController.b((String) obj, (PhoneNumberFormatter) obj2);
            case 3:
                return PhoneNumberController.a((String) obj, (Boolean) obj2);
            case 4:
                return PickContactPersonScreenKt.s((String) obj, (StartStopCallback) obj2);
            case 5:
                return PlaceholderHelper.b((FormItemSpec) obj, (FormItemSpec) obj2);
            case 6:
                // Cases 6 to 10 and 22 onward share the Koin definition shape of (Scope,
                // ParametersHolder). For example, number 7 calls PlatformModuleKt.b with the same
                // scope and parameters it received.
                return PlatformModuleKt.a((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return PlatformModuleKt.b((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return PlatformModuleKt.i((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return PlatformModuleKt.d((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return PlatformModuleKt.h((Scope) obj, (ParametersHolder) obj2);
            case 11:
                // Cases 11 to 14 take a post item and a PostPagingAdapter.PostClickType. Each
                // paging adapter has its own entry, and cases 12 to 14 narrow the item to the
                // payment, plain or poll item type.
                return PostPagingAdapter.a((UiPostItem) obj, (PostPagingAdapter.PostClickType) obj2);
            case 12:
                return PostPagingPaymentAdapter.c((UiPaymentPostItem) obj, (PostPagingAdapter.PostClickType) obj2);
            case 13:
                return PostPagingPlainAdapter.c((UiPlainPostItem) obj, (PostPagingAdapter.PostClickType) obj2);
            case 14:
                return PostPagingPollAdapter.c((UiPollPostItem) obj, (PostPagingAdapter.PostClickType) obj2);
            case 15:
                // Cases 15 to 18 all route a PostRespondent and a callback to different
                // PostRecipientsDetailScreenKt functions. Picking the wrong number among them
                // still passes the casts but runs a different handler.
                return PostRecipientsDetailScreenKt.G0((PostRespondent) obj, (StartStopCallback) obj2);
            case 16:
                return PostRecipientsDetailScreenKt.a((PostRespondent) obj, (StartStopCallback) obj2);
            case 17:
                return PostRecipientsDetailScreenKt.w((PostRespondent) obj, (StartStopCallback) obj2);
            case 18:
                return PostRecipientsDetailScreenKt.v0((PostRespondent) obj, (StartStopCallback) obj2);
            case 19:
                return PrivacyAndTermsScreenKt.a((Boolean) obj, (StartStopCallback) obj2);
            case 20:
                // Case 20 passes a SaverScope and a PullToRefreshStateImpl to
                // PullToRefreshStateImpl.a, matching the shape of a Compose Saver save function.
                return PullToRefreshStateImpl.a((SaverScope) obj, (PullToRefreshStateImpl) obj2);
            case 21:
                return ((RangeSliderState.Companion) null).b((SaverScope) obj, (RangeSliderState) obj2);
            case 22:
                return RepositoryModuleKt.Q((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return RepositoryModuleKt.q((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return RepositoryModuleKt.c((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return RepositoryModuleKt.s((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return RepositoryModuleKt.N((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return RepositoryModuleKt.g((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return RepositoryModuleKt.Y((Scope) obj, (ParametersHolder) obj2);
            default:
                return RepositoryModuleKt.d((Scope) obj, (ParametersHolder) obj2);
        }
    }
}
