/*
 * Puts thirty no-argument factories behind one Function0 class, choosing which one to call by the
 * index stored at construction. invoke takes no input and keeps no state beyond the index. Each
 * call therefore runs the selected target again and returns its result as is. Whether repeated
 * calls yield the same object depends on the target, not on this class.
 */
package unnamed;

import com.bellenor.app.permission.PermissionStorage;
import com.bellenor.compose.components.PermissionManagerViewKt;
import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.PermissionStateKt;
import com.bellenor.compose.components.payout.PayoutExtraOwnersViewKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt;
import com.bellenor.sdk.data.model.PendingActionPayload;
import com.bellenor.sdk.domain.model.payment.PaymentSelection;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;
import com.stripe.android.connect.webview.serialization.PaymentsPropsJs;
import com.stripe.android.paymentsheet.PaymentSheetComposeKt;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarStateFactory;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;

import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0 {
    /**
     * Indices 0 to 28 select explicit cases. Every other value, including negatives, reaches the
     * primary-email screen target in the default branch.
     */
    public final int index;

    public IndexedFactory(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No branch casts or checks anything, so the only failure path is an exception thrown by
        // the chosen target itself.
        switch (this.index) {
            case 0:
                return PaymentReceiptsViewModel.createViewingReceiptFlow();
            case 1:
                return PaymentSelection.productListSerializer();
            case 2:
                // Cases 2 to 5 reach four distinct methods of the payment settings screen. The
                // index selects a method, not just the screen, so these indices cannot be merged.
                return PaymentSettingsScreenKt.noOp();
            case 3:
                return PaymentSettingsScreenKt.noOpUnit();
            case 4:
                return PaymentSettingsScreenKt.noOpAction();
            case 5:
                return PaymentSettingsScreenKt.emptyClickAction();
            case 6:
                // Cases 6 and 7 call two different methods of PaymentSheetComposeKt. Cases 8 to 10
                // each call a separate payment sheet class.
                return PaymentSheetComposeKt.b();
            case 7:
                return PaymentSheetComposeKt.a();
            case 8:
                return PaymentSheetScreen.CvcRecollection.b();
            case 9:
                return PaymentSheetScreenKt.a();
            case 10:
                return PaymentSheetTopBarStateFactory.a();
            case 11:
                return PaymentsPropsJs.PaymentsListDefaultFiltersJs.a();
            case 12:
                // Cases 12 to 14 call PayoutCountry and its nested Fields class. Cases 16 and 17
                // call PendingActionPayload and its nested None class.
                return PayoutCountry.businessStructuresSerializer();
            case 13:
                return PayoutCountry.Fields.extraFieldsSerializer();
            case 14:
                return PayoutCountry.Fields.requiredFieldsSerializer();
            case 15:
                return PayoutExtraOwnersViewKt.doNothing();
            case 16:
                return PendingActionPayload.createSerializer();
            case 17:
                return PendingActionPayload.None.createSerializer2();
            case 18:
                // Cases 18 and 19 are the only ones that reach the Intercom SDK. Every other index
                // calls app or Stripe code.
                return PermissionDeniedDialogKt.b();
            case 19:
                return PermissionDeniedDialogKt.c();
            case 20:
                return PermissionManagerViewKt.noOpCallback();
            case 21:
                // Cases 21 to 23 are three separate PermissionState methods. Case 24 calls the
                // file-level PermissionStateKt class of the same component.
                return PermissionState.requestPermissionsNoOp();
            case 22:
                return PermissionState.rationaleConfirmedNoOp();
            case 23:
                return PermissionState.rationaleDeniedNoOp();
            case 24:
                return PermissionStateKt.noOp();
            case 25:
                // Case 25 is the only target in this class that builds a permission storage
                // object.
                return PermissionStorage.createDefault();
            case 26:
                return PhoneNumberElementUIKt.i();
            case 27:
                return PickContactPersonScreenKt.emptyUnitAction();
            case 28:
                return PickContactPersonScreenKt.emptyAction();
            default:
                return PickNewPrimaryEmailScreenKt.returnUnitAction();
        }
    }
}
