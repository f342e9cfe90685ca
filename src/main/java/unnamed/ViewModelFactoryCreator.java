/*
 * Serves as a view model factory function: given CreationExtras, it calls the Companion's a method
 * of one of five view model classes, passing the stored Bundle and
 * FinancialConnectionsSheetNativeComponent. kind picks the class: 0 is account update required, 1
 * is exit, 2 is institution picker, 3 is networking link login warmup, and any other value is the
 * notice sheet.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredViewModel;
import com.stripe.android.financialconnections.features.exit.ExitViewModel;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel;
import com.stripe.android.financialconnections.features.notice.NoticeSheetViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryCreator implements Function1
{
    public final int kind;
    public final Bundle bundle;
    public final FinancialConnectionsSheetNativeComponent component;
    
    public ViewModelFactoryCreator(final FinancialConnectionsSheetNativeComponent component, final Bundle bundle, final int kind) {
        super();
        this.kind = kind;
        this.component = component;
        this.bundle = bundle;
    }
    
    /**
     * The two-argument form fixes kind at 2, the same as passing 2 to the three-argument
     * constructor, so it always builds the institution picker.
     */
    public ViewModelFactoryCreator(final FinancialConnectionsSheetNativeComponent financialConnectionsSheetNativeComponent, final Bundle bundle) {
        super();
        this.kind = 2;
        this.bundle = bundle;
        this.component = financialConnectionsSheetNativeComponent;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            case 2: {
                return ((InstitutionPickerViewModel.Companion)null).a(this.bundle, this.component, (CreationExtras)o);
            }
            case 3: {
                return ((NetworkingLinkLoginWarmupViewModel.Companion)null).a(this.bundle, this.component, (CreationExtras)o);
            }
            // Covers any kind other than 0 to 3, for example 4.
            default: {
                return ((NoticeSheetViewModel.Companion)null).a(this.bundle, this.component, (CreationExtras)o);
            }
            case 1: {
                return ((ExitViewModel.Companion)null).a(this.bundle, this.component, (CreationExtras)o);
            }
            case 0: {
                return ((AccountUpdateRequiredViewModel.Companion)null).a(this.bundle, this.component, (CreationExtras)o);
            }
        }
    }
}
