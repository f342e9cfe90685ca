/*
 * Four-argument function that forwards each invoke() to one of fourteen static helpers, chosen by
 * the id given at construction, and passes a stored target object as the first argument. The
 * helpers cover Compose text and layout, SQLite query setup, paging cache files and payment-sheet
 * state. The four arguments therefore mean different things for each id and are cast to the types
 * that helper expects. Ids 0 to 12 are explicit, and any other id reaches the
 * USBankAccountFormViewModel entry. The result is returned unchanged as Object.
 */
package unnamed;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.navigation.NavBackStackEntry;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.model.persist.paging.PagingCache;
import com.bellenor.sdk.util.DataState;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.verification.LinkInlineState;
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.state.CustomerState;
import com.stripe.android.paymentsheet.ui.DefaultWalletButtonsInteractor;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.viewmodels.PaymentOptionsItemsMapper;
import com.stripe.android.paymentsheet.viewmodels.PrimaryButtonUiStateMapper;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DelegatingFunction4 implements Function4 {
    // Selects which delegate invoke() forwards to
    public final int classId;
    /**
     * Receiver or captured value handed first to the helper. Its real type depends on the id, for
     * example an AndroidParagraphIntrinsics for 0 but a Function1 for 6, and a mismatch only fails
     * when invoke() casts it.
     */
    public final Object target;

    /**
     * The constructor takes the target first and the id second, the reverse of the field order.
     * Neither value is checked, so a wrong pairing compiles and only fails at the first call.
     */
    public DelegatingFunction4(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each argument is cast before the call, so a wrong type or position throws
        // ClassCastException here rather than inside the helper. A null still passes these casts.
        switch (this.classId) {
            case 0:
                return AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) this.target, (FontFamily) obj, (FontWeight) obj2, (FontStyle) obj3, (FontSynthesis) obj4);
            case 1:
                return AutocompleteScreenKt.g((AutocompleteAppearanceContext) this.target, (Boolean) obj, (Function0) obj2, (Composer) obj3, (Integer) obj4);
            case 2:
                return DefaultPaymentMethodVerticalLayoutInteractor.d((DefaultPaymentMethodVerticalLayoutInteractor) this.target, (List) obj, (DisplayableSavedPaymentMethod) obj2, (Boolean) obj3, (Boolean) obj4);
            case 3:
                return DefaultWalletButtonsInteractor.a((DefaultWalletButtonsInteractor) this.target, (DefaultWalletButtonsInteractor.Arguments) obj, (ConfirmationHandler.State) obj2, (LinkInlineState) obj3, (LinkAccountUpdate.Value) obj4);
            case 4:
                // Here the stored target is the SupportSQLiteQuery itself rather than a database.
                // The database, cursor driver, String and SQLiteQuery all come from the caller.
                return FrameworkSQLiteDatabase.e((SupportSQLiteQuery) this.target, (SQLiteDatabase) obj, (SQLiteCursorDriver) obj2, (String) obj3, (SQLiteQuery) obj4);
            case 5:
                // The fourth argument is unboxed with intValue(), so a null obj4 throws
                // NullPointerException here. Ids 1 and 6 pass their Integer still boxed.
                return GroupsInCommonScreenKt.groupsInCommonContentBody$lambda$15((DataState) this.target, (BoxScope) obj, (StartStopCallback) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return LinkContentKt.f((Function1) this.target, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
            case 7:
                return OwnedClubMembershipsScreenKt.membershipListContent$lambda$21((State) this.target, (BoxScope) obj, (StartStopCallback) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 8:
                // obj is passed with no cast, so processCacheFile receives it as whatever type the
                // caller supplied.
                return PagingCache.processCacheFile((PagingCache) this.target, obj, (String) obj2, (String) obj3, (File) obj4);
            case 9:
                return PaymentOptionsItemsMapper.a((PaymentOptionsItemsMapper) this.target, (CustomerState) obj, (Boolean) obj2, (Boolean) obj3, (CustomerMetadata) obj4);
            case 10:
                return PaymentSheetViewModel.l((PaymentSheetViewModel) this.target, (Boolean) obj, (String) obj2, (Boolean) obj3, (PaymentMethodMetadata) obj4);
            case 11:
                return PrimaryButtonUiStateMapper.d((PrimaryButtonUiStateMapper) this.target, (PaymentSheetScreen) obj, (Boolean) obj2, (PaymentSelection) obj3, (PrimaryButton.UIState) obj4);
            case 12:
                return SelectionManager.c((SelectionManager) this.target, (Boolean) obj, (LayoutCoordinates) obj2, (Offset) obj3, (SelectionAdjustment) obj4);
            default:
                // Reached by id 13 and by every id not listed above. An unexpected id therefore
                // calls the bank-account form helper with four Boolean casts, which fail unless
                // all four arguments are Boolean or null.
                return USBankAccountFormViewModel.k((USBankAccountFormViewModel) this.target, (Boolean) obj, (Boolean) obj2, (Boolean) obj3, (Boolean) obj4);
        }
    }
}
