/*
 * Implements Function3 with one immutable field, kind, which picks one of thirty static targets
 * each time invoke runs. Invoke casts its three untyped arguments and returns whatever the target
 * returns. In every branch the second argument is cast to Composer and the third to Integer. The
 * first argument's type depends on kind: a LazyItemScope, RowScope, ColumnScope,
 * AnimatedVisibilityScope, PaddingValues, AnnotatedString, PermissionState, StartStopCallback or
 * SnackbarHostState. No other state is held, so one instance can be invoked any number of times.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import com.bellenor.compose.components.ComposableSingletons$PermissionManagerViewKt;
import com.bellenor.compose.components.ComposableSingletons$PreferenceSwitchKt;
import com.bellenor.compose.components.ComposableSingletons$PreferenceViewKt;
import com.bellenor.compose.components.ComposableSingletons$ProgressScaffoldKt;
import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.payout.ComposableSingletons$PayoutExtraOwnersViewKt;
import com.bellenor.compose.screens.ComposableSingletons$OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentHistoryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$RecommendScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ProfileBasicInfoViewKt;
import com.bellenor.sdk.util.StartStopCallback;
import com.stripe.android.link.ui.wallet.ComposableSingletons$PaymentDetailsKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.ComposableSingletons$PollingScreenKt;
import com.stripe.android.paymentsheet.verticalmode.ComposableSingletons$PaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.verticalmode.ComposableSingletons$SavedPaymentMethodConfirmUIKt;

import kotlin.jvm.functions.Function3;

// Dispatches lambdas held by Compose ComposableSingletons objects.
public final class ComposableSingletonRouter implements Function3 {
    /**
     * Selects the target on every call. Values 0 to 28 each have their own case, and any other
     * int, such as 29 or -1, reaches the default branch. Callers store these numbers, so
     * renumbering or reordering the cases silently changes which lambda existing instances run.
     */
    public final int kind;

    /**
     * No range check is made here, so an unknown kind is not rejected but later routes to the
     * default target.
     */
    public ComposableSingletonRouter(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A wrong argument type for the chosen kind throws ClassCastException at the cast, before
        // the target runs. For example, kind 0 given a RowScope fails because it expects a
        // LazyItemScope. A null argument passes any cast.
        return switch (kind) {
            case 0 -> ComposableSingletons$OwnedClubMembershipsScreenKt.lambda$1648783168((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 1 -> ComposableSingletons$OwnedMembershipsScreenKt.lambda$1786941965((RowScope) p1, (Composer) p2, (Integer) p3);
            case 2 -> ComposableSingletons$PaymentDetailsKt.a((AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            case 3 -> ComposableSingletons$PaymentHistoryScreenKt.lambda$108072511((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // Kinds 4 to 7 all call the same class with a RowScope but reach different members, in
            // the order b, a, c, f rather than alphabetical order, so this number-to-member
            // mapping must be kept as it is.
            case 4 -> ComposableSingletons$PaymentMethodRowButtonKt.b((RowScope) p1, (Composer) p2, (Integer) p3);
            case 5 -> ComposableSingletons$PaymentMethodRowButtonKt.a((RowScope) p1, (Composer) p2, (Integer) p3);
            case 6 -> ComposableSingletons$PaymentMethodRowButtonKt.c((RowScope) p1, (Composer) p2, (Integer) p3);
            case 7 -> ComposableSingletons$PaymentMethodRowButtonKt.f((RowScope) p1, (Composer) p2, (Integer) p3);
            // Kinds 8 to 12 share one class; only kind 8 takes a RowScope, and the other four take
            // a LazyItemScope.
            case 8 -> ComposableSingletons$PaymentSettingsScreenKt.lambda$938321622((RowScope) p1, (Composer) p2, (Integer) p3);
            case 9 -> ComposableSingletons$PaymentSettingsScreenKt.lambda$750877965((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 10 -> ComposableSingletons$PaymentSettingsScreenKt.lambda$2100274375((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 11 -> ComposableSingletons$PaymentSettingsScreenKt.lambda$62984487((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 12 -> ComposableSingletons$PaymentSettingsScreenKt.lambda$605909509((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 13 -> ComposableSingletons$PayoutExtraOwnersViewKt.lambda$625400102((RowScope) p1, (Composer) p2, (Integer) p3);
            case 14 -> ComposableSingletons$PayoutExtraOwnersViewKt.lambda$1848671497((AnnotatedString) p1, (Composer) p2, (Integer) p3);
            case 15 -> ComposableSingletons$PermissionManagerViewKt.lambda$539312856((PermissionState) p1, (Composer) p2, (Integer) p3);
            case 16 -> ComposableSingletons$PollingScreenKt.b((RowScope) p1, (Composer) p2, (Integer) p3);
            case 17 -> ComposableSingletons$PollingScreenKt.c((PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 18 -> ComposableSingletons$PostRecipientsDetailScreenKt.lambda$965220845((RowScope) p1, (Composer) p2, (Integer) p3);
            case 19 -> ComposableSingletons$PostRecipientsDetailScreenKt.lambda$935675029((RowScope) p1, (Composer) p2, (Integer) p3);
            case 20 -> ComposableSingletons$PreferenceSwitchKt.lambda$567660137((AnnotatedString) p1, (Composer) p2, (Integer) p3);
            case 21 -> ComposableSingletons$PreferenceViewKt.lambda$1483567236((RowScope) p1, (Composer) p2, (Integer) p3);
            case 22 -> ComposableSingletons$PreferenceViewKt.lambda$1431655381((RowScope) p1, (Composer) p2, (Integer) p3);
            case 23 -> ComposableSingletons$PreferenceViewKt.lambda$1190443721((ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 24 -> ComposableSingletons$PrivacyAndTermsScreenKt.lambda$473092468((AnnotatedString) p1, (Composer) p2, (Integer) p3);
            case 25 -> ComposableSingletons$ProfileBasicInfoViewKt.lambda$2022665694((ColumnScope) p1, (Composer) p2, (Integer) p3);
            case 26 -> ComposableSingletons$ProgressScaffoldKt.lambda$1317654041((StartStopCallback) p1, (Composer) p2, (Integer) p3);
            case 27 -> ComposableSingletons$RecommendScreenKt.lambda$1885313034((PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 28 -> ComposableSingletons$SavedPaymentMethodConfirmUIKt.a((RowScope) p1, (Composer) p2, (Integer) p3);
            // Catch-all for every kind outside 0 to 28, and the first argument must be a
            // SnackbarHostState. A mistyped kind paired with an argument of another type therefore
            // fails here with ClassCastException instead of running the wrong lambda.
            default -> ComposableSingletons$ScaffoldKt.b((SnackbarHostState) p1, (Composer) p2, (Integer) p3);
        };
    }
}
