package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentViewModel;
import com.stripe.android.financialconnections.features.consent.ConsentViewModel;
import com.stripe.android.financialconnections.features.error.ErrorViewModel;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel;
import com.stripe.android.financialconnections.features.manualentrysuccess.ManualEntrySuccessViewModel;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel;
import com.stripe.android.financialconnections.features.reset.ResetViewModel;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel;
import com.stripe.android.financialconnections.features.success.SuccessViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryDispatcher implements Function1 {
    /**
     * Selects the branch in invoke() and is never range-checked, so any value below 0 or above 11
     * uses the default branch.
     */
    public final int caseIndex;
    /**
     * Passed as the first argument in every branch, ahead of the extras.
     */
    public final FinancialConnectionsSheetNativeComponent component;

    public ViewModelFactoryDispatcher(FinancialConnectionsSheetNativeComponent component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Object invoke(Object arg) {
                int i = this.caseIndex;
                FinancialConnectionsSheetNativeComponent component = this.component;
                // The cast happens before the switch, so an argument that is not CreationExtras
                // fails for every index.
                CreationExtras extras = (CreationExtras) arg;
                // Indices follow the view model class names in sorted order, from
                // AccountPickerViewModel at 0 to ResetViewModel at 11, with SuccessViewModel as
                // the default. Because the mapping is positional, inserting a class shifts every
                // later index.
                switch (i) {
                               case 0: {
                        return ((AccountPickerViewModel.Companion) 
               null).a(component, extras);

                               }

               case 1: {
                        return ((AttachPaymentViewModel.Companion) 
               null).a(component, extras);

                               }

               case 2: {
                        return ((ConsentViewModel.Companion) 
               null).a(component, extras);

                               }

               case 3: {
                        return ((ErrorViewModel.Companion) 
               null).a(component, extras);

                               }

               case 4: {
                        return ((IDConsentContentViewModel.Companion) 
               null).a(component, extras);

                               }

               case 5: {
                        return ((LinkAccountPickerViewModel.Companion) 
               null).a(component, extras);

                               }

               case 6: {
                        return ((ManualEntrySuccessViewModel.Companion) 
               null).a(component, extras);

                               }

               case 7: {
                        // Cases 7 and 8 reach their companion through the static Companion field
                        // instead of a cast; both still pass the component, then the extras.
                        return 
               ManualEntryViewModel.Companion.a(component, extras);

                               }

               case 8: {
                        return 
               NetworkingLinkSignupViewModel.Companion.a(component, extras);

                               }

               case 9: {
                        return ((NetworkingLinkVerificationViewModel.Companion) 
               null).a(component, extras);

                               }

               case 10: {
                        return ((NetworkingSaveToLinkVerificationViewModel.Companion) 
               null).a(component, extras);

                               }

               case 11: {
                        return ((ResetViewModel.Companion) 
               null).a(component, extras);

                               }

            default: {
                        // Reached for 12 and for any index outside 0 to 11, for example -1 or 20.
                        return ((SuccessViewModel.Companion) 
               null).a(component, extras);

                               }
        }
    }
}
