/*
 * Maps a single untyped argument to one of thirty static functions chosen by the fixed variant,
 * with no captured state besides that integer. invoke() casts the argument to the parameter type
 * of the chosen function and returns its result unchanged. Targets are grouped by argument type:
 * strings and subgroups for list keys, navigation argument builders, views, creation extras,
 * SQLite connections, a descriptor builder, customer-sheet and CVC inputs, a semantics receiver,
 * and Event checks. Because nothing else is captured, instances with equal variants behave alike.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.navigation.NavArgumentBuilder;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.model.track.DataInvalidation;
import com.bellenor.sdk.CurrencyDao_Impl;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.view.widgets.CreatedSubgroupsView;
import com.stripe.android.customersheet.CustomerSheetViewAction;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.ui.inline.InlineSignupViewState;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.ui.core.elements.CvcController;
import com.stripe.android.uicore.elements.TextFieldState;

import io.intercom.android.sdk.m5.navigation.CreateTicketDestinationKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MultiFunctionDispatcher implements Function1 {
    // Selects which target invoke() delegates to.
    public final int variant;

    /**
     * Only the variant is stored, so each call's behaviour depends solely on it and the argument.
     */
    public MultiFunctionDispatcher(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        // Variants 0 to 28 are listed; 29 or any unlisted value, including negatives, falls
        // through to the payment-event check.
        switch (this.variant) {
            case 0: {
                // Cases 0 and 19 both cast to String, so a wrong variant between them passes the
                // cast silently and reaches the other target.
                return CreateSubgroupPickAdminScreenKt.adminItemKey((String) p1);
            }
            case 1: {
                return CreateSubgroupPickAdminScreenKt.subgroupItemKey((Subgroup) p1);
            }
            case 2: {
                return CreateTicketDestinationKt.a((NavArgumentBuilder) p1);
            }
            case 3: {
                return CreateTicketDestinationKt.b((NavArgumentBuilder) p1);
            }
            case 4: {
                return CreateTicketDestinationKt.c((NavArgumentBuilder) p1);
            }
            case 5: {
                return CreatedSubgroupsView.onAddSubgroupClick((View) p1);
            }
            case 6: {
                return CreatedSubgroupsView.onEditSubgroupClick((View) p1);
            }
            case 7: {
                return CreatedSubgroupsView.onSubgroupClick((View) p1);
            }
            case 8: {
                return CreationExtrasKt.a((MutableCreationExtras) p1);
            }
            case 9: {
                return CurrencyDao_Impl.queryAll((SQLiteConnection) p1);
            }
            case 10: {
                return CurrencyDao_Impl.clearAll((SQLiteConnection) p1);
            }
            case 11: {
                return CustomMemberFields.JsonSerializer.buildDescriptor((ClassSerialDescriptorBuilder) p1);
            }
            case 12: {
                return CustomerSheetScreenKt.g((CustomerSheetViewAction) p1);
            }
            case 13: {
                // The List cast is raw, so element types are not checked here; a mismatch would
                // only surface inside the target.
                return CustomerSheetViewModel.h((List) p1);
            }
            case 14: {
                return CustomerSheetViewModel.m((PrimaryButton.State) p1);
            }
            case 15: {
                return CustomerSheetViewModel.o((InlineSignupViewState) p1);
            }
            case 16: {
                return CustomerSheetViewModel.e((InlineSignupViewState) p1);
            }
            case 17: {
                return CustomerSheetViewModel.n((USBankAccountFormViewModel.AnalyticsEvent) p1);
            }
            case 18: {
                // Cases 18 and 21 both take a CardBrand but reach different CvcController
                // functions.
                return CvcController.i((CardBrand) p1);
            }
            case 19: {
                return CvcController.c((String) p1);
            }
            case 20: {
                return CvcController.a((TextFieldState) p1);
            }
            case 21: {
                return CvcController.f((CardBrand) p1);
            }
            case 22: {
                return CvcRecollectionScreenKt.c((SemanticsPropertyReceiver) p1);
            }
            case 23: {
                // Cases 23 to 28 and the fallback all take an Event, so they differ only in which
                // DataInvalidation check runs; a non-Event argument throws ClassCastException
                // first.
                return DataInvalidation.isGroupEvent((Event) p1);
            }
            case 24: {
                return DataInvalidation.isBellenorEvent((Event) p1);
            }
            case 25: {
                return DataInvalidation.isMembershipEvent((Event) p1);
            }
            case 26: {
                return DataInvalidation.isPostEvent((Event) p1);
            }
            case 27: {
                return DataInvalidation.isChatEvent((Event) p1);
            }
            case 28: {
                return DataInvalidation.isProfileEvent((Event) p1);
            }
        }
        // Fallback for variant 29 and any other value without a case.
        return DataInvalidation.isPaymentEvent((Event) p1);
    }
}
