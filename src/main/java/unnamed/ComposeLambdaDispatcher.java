/*
 * Adapts thirty different two-argument callbacks to a single Function2 by storing one target and a
 * kind. On invoke it casts the target and both arguments to the types the chosen branch expects
 * and returns that static call's result. Some branches are layout callbacks fed an IntSize and
 * Constraints, others composable content fed a Composer and an Integer, and the rest handlers for
 * screens, lists, adapters and parsers fed two values. The fields never change, so one instance
 * can be invoked repeatedly with fresh arguments; only the pairing of kind and target type must be
 * right at creation.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.db.schema.SchemaUtils;
import com.bellenor.db.schema.annotation.Table;
import com.bellenor.sdk.domain.model.comment.Comment;
import com.bellenor.sdk.ui.model.UiCampaignWithAdminId;
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.activities.PlainPostEditActivity;
import com.bellenor.view.adapters.spondpage.BellenorSummaryAdapter;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentAdapterManager;
import com.bellenor.view.fragments.PostPageFragment;
import com.bellenor.view.fragments.fundraising.campaign.NewCampaignListFragment;
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElement;
import com.stripe.android.uicore.elements.PhoneNumberFormatter;
import com.stripe.android.uicore.forms.FormFieldEntry;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Values 0–28 have their own case; every other value, not only 29, runs the default URL
     * branch.
     */
    public final int kind;
    /**
     * Its type must match the kind, for example a ModalBottomSheetState for 0 but an ArrayList for
     * 20.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second.
     */
    public ComposeLambdaDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Arguments are cast, never converted: kinds 21 and 22 need boxed Float values, and a Double
     * there throws ClassCastException.
     */
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kinds 0 and 1 differ only in library: the material variant takes
            // ModalBottomSheetState and the material3 variant takes SheetState, both with an
            // IntSize and Constraints.
            case 0:
                return ModalBottomSheetKt.a((ModalBottomSheetState) obj, (IntSize) arg1, (Constraints) arg2);
            case 1:
                return androidx.compose.material3.ModalBottomSheetKt.j((SheetState) obj, (IntSize) arg1, (Constraints) arg2);
            // The composable branches (2–7, 9–12 and 24) take the Composer as arg1 and an Integer
            // as arg2, with the captured state or payload as target.
            case 2:
                return MovableContentKt.p((MovableContent) obj, (Composer) arg1, (Integer) arg2);
            case 3:
                return NetworkingLinkLoginWarmupScreenKt.i((NetworkingLinkLoginWarmupState) obj, (Composer) arg1, (Integer) arg2);
            case 4:
                return NetworkingLinkSignupScreenKt.s((NetworkingLinkSignupState.Payload) obj, (Composer) arg1, (Integer) arg2);
            case 5:
                return NetworkingLinkSignupScreenKt.y((NetworkingLinkSignupState) obj, (Composer) arg1, (Integer) arg2);
            case 6:
                return NetworkingLinkVerificationScreenKt.j((NetworkingLinkVerificationState) obj, (Composer) arg1, (Integer) arg2);
            case 7:
                return NetworkingSaveToLinkVerificationScreenKt.j((NetworkingSaveToLinkVerificationState) obj, (Composer) arg1, (Integer) arg2);
            // arg1 is the click mode and arg2 the campaign; both are forwarded with the fragment.
            case 8:
                return NewCampaignListFragment.invokeCampaignItemClick((NewCampaignListFragment) obj, (CampaignClickViewModel.Mode) arg1, (UiCampaignWithAdminId) arg2);
            case 9:
                return NoticeSheetKt.b((NoticeSheetState.NoticeSheetContent) obj, (Composer) arg1, (Integer) arg2);
            case 10:
                return PaymentDetailsKt.c((ConsumerPaymentDetails.BankAccount) obj, (Composer) arg1, (Integer) arg2);
            case 11:
                return PaymentSheetScreenKt.z((PaymentSheetScreen) obj, (Composer) arg1, (Integer) arg2);
            case 12:
                return PaymentSheetTopBarKt.h((PaymentSheetTopBarState) obj, (Composer) arg1, (Integer) arg2);
            // Kinds 13 and 14 both involve phone-number fields: a String and an Integer for the
            // controller, and a form entry and a formatter for the element.
            case 13:
                return PhoneNumberController.f((PhoneNumberController) obj, (String) arg1, (Integer) arg2);
            case 14:
                return PhoneNumberElement.b((PhoneNumberElement) obj, (FormFieldEntry) arg1, (PhoneNumberFormatter) arg2);
            // Kinds 15–17 each take one Boolean, together with a Uri, a View or a
            // StartStopCallback.
            case 15:
                return PlainPostEditActivity.handleMediaTakenResult((PlainPostEditActivity) obj, (Uri) arg1, (Boolean) arg2);
            case 16:
                return PostPageFragment.forwardPostLoadedView((PostPageFragment) obj, (View) arg1, (Boolean) arg2);
            case 17:
                return PrivacyAndTermsScreenKt.submitEcbConsent((EcbConsentViewModel) obj, (Boolean) arg1, (StartStopCallback) arg2);
            case 18:
                return SafeCollector_commonKt.a((SafeCollector) obj, (Integer) arg1, (CoroutineContext.Element) arg2);
            case 19:
                return SavedPaymentMethodMutator.d((SavedPaymentMethodMutator) obj, (Boolean) arg1, (List) arg2);
            // The target here is a list rather than the object that owns the method; the Table
            // annotation and the class are passed along with it.
            case 20:
                return SchemaUtils.addTableName((ArrayList) obj, (Table) arg1, (Class) arg2);
            // Two Floats arrive for both the two-dimensional node and the single-axis node.
            case 21:
                return Scrollable2DNode.c((Scrollable2DNode) obj, (Float) arg1, (Float) arg2);
            case 22:
                return ScrollableNode.d((ScrollableNode) obj, (Float) arg1, (Float) arg2);
            // The target is a LayoutCoordinates, with the two Selectable values passed in their
            // given order.
            case 23:
                return SelectionRegistrarImpl.a((LayoutCoordinates) obj, (Selectable) arg1, (Selectable) arg2);
            case 24:
                return SnackbarKt.k((SnackbarData) obj, (Composer) arg1, (Integer) arg2);
            case 25:
                return SnapshotStateObserver.b((SnapshotStateObserver) obj, (Set) arg1, (Snapshot) arg2);
            // Two Comment values are forwarded to the comment adapter manager in the order
            // received.
            case 26:
                return BellenorCommentAdapterManager.dispatchNestedCommentClick((BellenorCommentAdapterManager) obj, (Comment) arg1, (Comment) arg2);
            case 27:
                return BellenorSummaryAdapter.onForecastChanged((BellenorSummaryAdapter) obj, (Boolean) arg1, (Boolean) arg2);
            // Kind 28 takes clipboard data, a ClipEntry with its ClipMetadata, for the text field
            // decorator node.
            case 28:
                return TextFieldDecoratorModifierNode.b((TextFieldDecoratorModifierNode) obj, (ClipEntry) arg1, (ClipMetadata) arg2);
            // Default: the target must be a URLBuilder, arg1 a String and arg2 a List.
            default:
                return URLParserKt.a((URLBuilder) obj, (String) arg1, (List) arg2);
        }
    }
}
