/*
 * A single Function3 type multiplexes seventeen unrelated three-argument callbacks. Each instance
 * captures one target object and a switching_field. invoke casts the target and its three
 * arguments to the types the chosen branch needs, then calls a static helper. Most branches are
 * Compose content lambdas taking a scope or value, a Composer and an Integer. Cases 4, 5, 8, 9 and
 * 12 take plain values instead. A mismatch between switching_field and the target's type shows up
 * only at invoke time, as a ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.TabPosition;
import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;

import com.bellenor.compose.nav.BellenorNavGraphKt;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.membership.ViewContactProfileScreenKt;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.pojo.Country;
import com.bellenor.model.pojo.CountrySection;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.view.activities.TestAdapterActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class ScreenSwitchFunction3 implements Function3 {
    /**
     * Picks the branch and decides how target is cast. Values from 16 up and negatives all go to
     * the wallet branch, which casts target to WalletUiState.
     */
    public final int switching_field;
    public final Object target;

    /**
     * The caller must pair the target with the right index, for example a Country with 1 or a
     * NavHostController with 5. The constructor checks neither.
     */
    public ScreenSwitchFunction3(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                RowScope RowScope = (RowScope) obj;
                // In the Composer-taking branches the third argument is unboxed to an int here. A
                // null Integer throws NullPointerException before the helper runs.
                return SavedPaymentMethodRowButtonKt.a((DisplayableSavedPaymentMethod) this.target, RowScope, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                LazyItemScope it = (LazyItemScope) obj;
                return SelectCountryScreenKt.countryItem((Country) this.target, it, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                LazyItemScope sectionScope = (LazyItemScope) obj;
                return SelectCountryScreenKt.countrySectionItem((CountrySection) this.target, sectionScope, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return SelectionManager_androidKt.d((SelectionManager) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                Throwable th = (Throwable) obj;
                // The Throwable, the Unit and the CoroutineContext are passed in that order, after
                // the captured semaphore.
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.target, th, (Unit) obj2, (CoroutineContext) obj3);
            case 5:
                // Takes three strings and no Composer. They are forwarded in the same order, after
                // the controller, to the nav graph's navigate lambda.
                return BellenorNavGraphKt.navigateToScreen$lambda$2((NavHostController) this.target, (String) obj, (String) obj2, (String) obj3);
            case 6:
                Boolean visible = (Boolean) obj;
                // The first argument stays a boxed Boolean and is not unboxed, so a null reaches
                // the helper unchanged.
                return SuccessContentKt.o((MutableFloatState) this.target, visible, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                TabPosition currentTabPosition = (TabPosition) this.target;
                Modifier modifier = (Modifier) obj;
                return TabRowDefaults.b(currentTabPosition, modifier, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                String sectionId = (String) obj;
                // The activity is the captured target, so this callback stays tied to the activity
                // instance it was built with.
                Profile user = (Profile) obj2;
                SectionChoiceRecyclerAdapter.ChoiceState choiceState = (SectionChoiceRecyclerAdapter.ChoiceState) obj3;
                return TestAdapterActivity.shouldDisableSectionChoice$lambda$10((TestAdapterActivity) this.target, sectionId, user, choiceState);
            case 9:
                // All three arguments stay boxed and are passed without unboxing, so nulls reach
                // the target.
                return TextFieldDecoratorModifierNode.h((TextFieldDecoratorModifierNode) this.target, (Integer) obj, (Integer) obj2, (Boolean) obj3);
            case 10:
                return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return TextFieldSizeKt.a((TextStyle) this.target, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                // The view model is the captured target. The screen state, billing details and
                // boxed Boolean come from the caller.
                return USBankAccountFormViewModel.j((USBankAccountFormViewModel) this.target, (BankFormScreenState) obj, (PaymentMethod.BillingDetails) obj2, (Boolean) obj3);
            case 13:
                return VerificationBodyKt.f((VerificationViewState) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                // Cases 14 and 15 are column content lambdas. The ColumnScope comes first,
                // followed by the Composer and the unboxed int.
                ColumnScope columnScope = (ColumnScope) obj;
                return ViewContactProfileScreenKt.viewContactMethodContent$lambda$8((ContactMethod) this.target, columnScope, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                ColumnScope detailsScope = (ColumnScope) obj;
                return ViewPayoutAccountScreenKt.renderAccountDetails$lambda$2((PayoutAccount) this.target, detailsScope, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Reached for 16 and for every value not matched above.
                return WalletScreenKt.u((WalletUiState) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
