/*
 * Packs the captured arguments of one of nineteen composable calls so Compose can run it later as
 * a two-argument function taking the Composer and an int. Each general constructor stores two
 * objects, one boolean and the changed bits in a different parameter order to suit its call sites.
 * invoke then uses kind to pick the target and casts first and second back to the types that
 * target expects. Because those casts depend on kind, an instance must be built with the object
 * types its kind's branch requires.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestGuardianScreenKt;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.domain.model.group.MembershipRequest;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkedAccount;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.elements.SelectorKt;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentInvoker implements Function2 {
    /**
     * Holds a different type per kind, for example a Membership for kinds 3 and 9, a String for 7
     * and 17, and a Function3 for 16; invoke casts it without checking.
     */
    public final Object first;
    /**
     * Its type also varies by kind, often a Function0 or Function1 callback, but a Context for
     * kind 15 and a MutableInteractionSource for kind 6.
     */
    public final Object second;
    /**
     * Boolean passed through to every target, in whatever position that target takes it.
     */
    public final boolean flag;
    /**
     * Passed to each target just before the Composer and the second invoke argument, exactly as
     * stored.
     */
    public final int changed;
    /**
     * Chooses the branch in invoke; set once per instance and never changed.
     */
    public final int kind;

    /**
     * Stores first, flag and second in this order. The three general constructors differ only in
     * parameter order and assign the same fields, so any of them can build any kind.
     */
    public ComposeContentInvoker(final Object first, final boolean flag, final Object second, final int changed, final int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Same field assignments as the other general constructors, but takes second before flag.
     */
    public ComposeContentInvoker(final Object first, final Object second, final boolean flag, final int changed, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes flag first; the stored fields are identical to those of the other general
     * constructors.
     */
    public ComposeContentInvoker(final boolean flag, final Object first, final Object second, final int changed, final int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind at 16 and stores the Function3 in first and the Function0 in second. The kind 16
     * branch then passes second before first to VerificationBodyKt.l, restoring the original
     * argument order.
     */
    public ComposeContentInvoker(final boolean flag, final Function0 function0, final Function3 function2, final int n) {
        this.kind = 16;
        this.flag = flag;
        this.second = function0;
        this.first = function2;
        this.changed = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both arguments from Compose are cast: o to Composer, and o2 to int through unboxing, so
        // o2 must be a non-null Integer.
        switch (this.kind) {
            default: {
                // Reached for kind 18 and above or any negative kind; here first must be a
                // MembershipRequest.Profile and second a Function0.
                return ViewMemberRequestGuardianScreenKt.guardianProfileItem(this.flag, (MembershipRequest.Profile)this.first, (Function0)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 17: {
                return VerificationBodyKt.h((String)this.first, this.flag, (Function0)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 16: {
                return VerificationBodyKt.l(this.flag, (Function0)this.second, (Function3)this.first, this.changed, (Composer)o, (int)o2);
            }
            case 15: {
                return UpdatePaymentMethodUIKt.p((UpdatePaymentMethodInteractor)this.first, this.flag, (Context)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 14: {
                return TextFieldUIKt.A((TextFieldIcon.Dropdown)this.first, this.flag, (Function1)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 13: {
                return TextFieldSelectionManagerKt.c(this.flag, (ResolvedTextDirection)this.first, (TextFieldSelectionManager)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 12: {
                return SelectorKt.g((TextFieldIcon.Selector.Item)this.first, this.flag, (Function1)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 11: {
                return SelectPayoutCountryScreenKt.payoutCountryItem((PayoutCountry)this.first, this.flag, (Function1)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 10: {
                return PrimaryButtonNewKt.l((PrimaryButtonProcessingState)this.first, this.flag, (Function3)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 9: {
                return PickContactPersonScreenKt.contactPersonItem((Membership)this.first, this.flag, (Function0)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 8: {
                // This target takes the boolean after both objects, so the argument order differs
                // from the neighbouring branches for kinds 9 to 17.
                return LinkAccountPickerScreenKt.m((LinkedAccount)this.first, (Function1)this.second, this.flag, this.changed, (Composer)o, (int)o2);
            }
            case 7: {
                return LegacyMessengerAppCardKt.a((String)this.first, (IntercomCardStyle.Style)this.second, this.flag, this.changed, (Composer)o, (int)o2);
            }
            case 6: {
                return LabelKt.c(this.flag, (TooltipState)this.first, (MutableInteractionSource)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 5: {
                // The activity that owns the call travels in first, so this branch needs an
                // instance built with that activity rather than a value object.
                return FinancialConnectionsSheetNativeActivity.D((FinancialConnectionsSheetNativeActivity)this.first, (FinancialConnectionsSessionManifest.Pane)this.second, this.flag, this.changed, (Composer)o, (int)o2);
            }
            case 4: {
                return EditCustomMemberFieldScreenKt.permissionOption(this.flag, (MemberFieldPermission)this.first, (Function1)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 3: {
                return CreateSubgroupPickAdminScreenKt.adminItem((Membership)this.first, this.flag, (Function1)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 2: {
                return AutocompleteAppearanceContext.PaymentElement.f((AutocompleteAppearanceContext.PaymentElement)this.first, this.flag, (Function0)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 1: {
                return AutocompleteAppearanceContext.Link.d((AutocompleteAppearanceContext.Link)this.first, this.flag, (Function0)this.second, this.changed, (Composer)o, (int)o2);
            }
            case 0: {
                // Kind 0 expects a Modifier in first and a Function0 in second, with the boolean
                // passed after both.
                return AndroidSelectionHandles_androidKt.d((Modifier)this.first, (Function0)this.second, this.flag, this.changed, (Composer)o, (int)o2);
            }
        }
    }
}
