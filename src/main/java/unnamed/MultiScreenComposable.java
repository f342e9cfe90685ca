/*
 * Defers one of three composable calls as a Function2 taking a Composer and an Integer. The
 * constructors store their arguments in generic fields whose content depends on mode, and invoke
 * casts them back per branch. It appends the Composer and the unboxed int after paramF and paramG.
 * Modes 0 and 1 render the pick-admin screen and its content, and every other mode calls
 * NewPaymentMethodVerticalLayoutUIKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodVerticalLayoutUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiScreenComposable implements Function2 {
    public final int mode;
    public final Object text;
    public final int count;
    public final boolean visible;
    public final Object group;
    public final Object members;
    /**
     * Typed as Function so it can hold a Function1 in mode 0, a Function3 in mode 1 and a
     * Function2 otherwise. Each branch casts it to that arity.
     */
    public final Function callback;
    /**
     * Holds a Function0 in modes 0 and 1, but a PaymentSheet row style in the default branch.
     */
    public final Object onDismiss;
    public final int paramF;
    public final int paramG;

    /**
     * General constructor, where the caller supplies mode. Most parameters are Object, so their
     * fit to the chosen branch only shows in invoke, as a ClassCastException on a mismatch.
     */
    public MultiScreenComposable(Object text, int count, boolean visible, Object group, Object members, Function callback, Object onDismiss, int paramF, int paramG, int mode) {
        this.mode = mode;
        this.text = text;
        this.count = count;
        this.visible = visible;
        this.group = group;
        this.members = members;
        this.callback = callback;
        this.onDismiss = onDismiss;
        this.paramF = paramF;
        this.paramG = paramG;
    }

    /**
     * Fixes mode 1. Its parameter order matches the renderPickAdminContent call, with visible
     * before count, rather than the field order.
     */
    public MultiScreenComposable(boolean visible, int count, Group group, List members, String text, Function3 callback, Function0 onDismiss, int paramF, int paramG) {
        this.mode = 1;
        this.visible = visible;
        this.count = count;
        this.group = group;
        this.members = members;
        this.text = text;
        this.callback = callback;
        this.onDismiss = onDismiss;
        this.paramF = paramF;
        this.paramG = paramG;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                String screenText = (String) this.text;
                GroupViewModel groupViewModel = (GroupViewModel) this.group;
                MembershipsViewModel membershipsViewModel = (MembershipsViewModel) this.members;
                Composer screenComposer = (Composer) composerArg;
                // Mode 0 passes text first, then count and visible. The two view models come from
                // group and members.
                return CreateSubgroupPickAdminScreenKt.renderPickAdminScreen(screenText, this.count, this.visible, groupViewModel, membershipsViewModel, (Function1) this.callback, (Function0) this.onDismiss, this.paramF, this.paramG, screenComposer, ((Integer) changedArg).intValue());
            case 1:
                Group group = (Group) this.group;
                List memberList = (List) this.members;
                String contentText = (String) this.text;
                Function3 contentCallback = (Function3) this.callback;
                Function0 contentDismiss = (Function0) this.onDismiss;
                Composer contentComposer = (Composer) composerArg;
                return CreateSubgroupPickAdminScreenKt.renderPickAdminContent(this.visible, this.count, group, memberList, contentText, contentCallback, contentDismiss, this.paramF, this.paramG, contentComposer, ((Integer) changedArg).intValue());
            default:
                // In this branch text holds the method List, group the StripeImageLoader and
                // members the Modifier.
                List methodList = (List) this.text;
                StripeImageLoader stripeImageLoader = (StripeImageLoader) this.group;
                Modifier modifier = (Modifier) this.members;
                PaymentSheet.Appearance.Embedded.RowStyle rowStyle = (PaymentSheet.Appearance.Embedded.RowStyle) this.onDismiss;
                Composer layoutComposer = (Composer) composerArg;
                return NewPaymentMethodVerticalLayoutUIKt.a(methodList, this.count, this.visible, stripeImageLoader, modifier, (Function2) this.callback, rowStyle, this.paramF, this.paramG, layoutComposer, ((Integer) changedArg).intValue());
        }
    }
}
