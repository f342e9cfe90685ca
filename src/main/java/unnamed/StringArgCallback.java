/*
 * Single-argument callback that captures one String and, on invoke, passes it first, followed by
 * the incoming argument cast to the type the selected target expects, to one of thirty static
 * methods chosen by id. The targets span DAO implementations taking an SQLiteConnection or
 * SQLiteStatement, Compose semantics blocks taking a SemanticsPropertyReceiver, repository,
 * navigation and view-model helpers, and a payout-accounts table. The id is fixed at construction,
 * so each instance always routes to one target, and that target's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.internal.NavControllerImpl;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.db.schema.generated.tables.GroupPayoutAccountsTable;
import com.bellenor.sdk.data.database.GroupPayoutAccountDaoImpl;
import com.bellenor.sdk.data.database.GroupInviteDao_Impl;
import com.bellenor.sdk.data.database.GroupPayoutAccountDao_Impl;
import com.bellenor.sdk.data.database.GroupSignupDao_Impl;
import com.bellenor.sdk.data.database.ImageColorDao_Impl;
import com.bellenor.sdk.data.database.LineupDao_Impl;
import com.bellenor.sdk.data.database.MatchConfirmationRequestDao_Impl;
import com.bellenor.sdk.data.database.PaymentReceiptDao_Impl;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.domain.model.group.NewGroup;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupViewModel;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenIconsKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Lambda adapter: calls invoke with a captured String argument as first parameter
public final class StringArgCallback implements Function1 {
    /**
     * Selects the target in invoke; values 0 to 28 have their own case and all others, including
     * 29, reach PaymentReceiptDao_Impl.m.
     */
    public final int id;
    /**
     * Passed as first argument to every target; what it stands for depends on the target, for
     * instance it goes to a DAO method in case 0 and a semantics method in case 6.
     */
    public final String arg;

    public StringArgCallback(String arg, int id) {
        this.id = id;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1) {
        StringArgCallback lambda = this;
        final int id = lambda.id;
        final String arg = lambda.arg;
        // Each case casts p1 itself, so a mismatched argument fails only for ids whose target
        // expects another type; a String passed with id 18 works, but the same String with id 6
        // throws ClassCastException.
        switch (id) {
            case 0: {
                return GroupInviteDao_Impl.c(arg, (SQLiteConnection)p1);
            }
            case 1: {
                return GroupPayoutAccountDaoImpl.a(arg, (GroupPayoutAccountsTable)p1);
            }
            case 2: {
                return GroupPayoutAccountDao_Impl.d(arg, (SQLiteConnection)p1);
            }
            case 3: {
                // Case 3 casts to a raw java.util.List, so element types are not checked here.
                return GroupRepositoryImpl.B(arg, (List)p1);
            }
            case 4: {
                return GroupRepositoryImpl.H(arg, (EventBusEvent)p1);
            }
            case 5: {
                return GroupSignupDao_Impl.d(arg, (SQLiteConnection)p1);
            }
            case 6: {
                return IconKt.a(arg, (SemanticsPropertyReceiver)p1);
            }
            // Fully qualified because the material IconKt used by case 6 already holds the simple
            // name.
            case 7: {
                return androidx.compose.material3.IconKt.h(arg, (SemanticsPropertyReceiver)p1);
            }
            case 8: {
                return ImageColorDao_Impl.b(arg, (SQLiteConnection)p1);
            }
            case 9: {
                return ImageKt.b(arg, (SemanticsPropertyReceiver)p1);
            }
            case 10: {
                return LineupDao_Impl.a(arg, (SQLiteConnection)p1);
            }
            case 11: {
                return LineupDao_Impl.d(arg, (SQLiteConnection)p1);
            }
            case 12: {
                return LineupDao_Impl.c(arg, (SQLiteConnection)p1);
            }
            case 13: {
                return LinkButtonKt.t(arg, (SemanticsPropertyReceiver)p1);
            }
            case 14: {
                return LinkButtonKt.i(arg, (SemanticsPropertyReceiver)p1);
            }
            case 15: {
                return ManageScreenIconsKt.a(arg, (SemanticsPropertyReceiver)p1);
            }
            case 16: {
                return MatchConfirmationRequestDao_Impl.c(arg, (SQLiteConnection)p1);
            }
            case 17: {
                return ModalBottomSheetKt.l(arg, (SemanticsPropertyReceiver)p1);
            }
            case 18: {
                // Cases 18 and 19 are the only ones whose incoming argument is also a String, so
                // these two methods receive two strings.
                return NavControllerImpl.a(arg, (String)p1);
            }
            case 19: {
                return NavControllerImpl.c(arg, (String)p1);
            }
            case 20: {
                return NavigationDrawerKt.s(arg, (SemanticsPropertyReceiver)p1);
            }
            case 21: {
                return NetworkingLinkSignupViewModel.d(arg, (NetworkingLinkSignupState)p1);
            }
            case 22: {
                return OnboardingGraphKt.c(arg, (NewGroup)p1);
            }
            case 23: {
                return OnboardingGraphKt.w(arg, (NewGroup)p1);
            }
            case 24: {
                return PartnerAuthViewModel.k(arg, (SharedPartnerAuthState)p1);
            }
            case 25: {
                return PaymentMethodRowButtonKt.f(arg, (SemanticsPropertyReceiver)p1);
            }
            case 26: {
                return PaymentReceiptDao_Impl.j(arg, (SQLiteConnection)p1);
            }
            case 27: {
                // Case 27 is the only one that takes an SQLiteStatement rather than an
                // SQLiteConnection.
                return PaymentReceiptDao_Impl.q(arg, (SQLiteStatement)p1);
            }
            case 28: {
                return PaymentReceiptDao_Impl.i(arg, (SQLiteConnection)p1);
            }
            // The default catches id 29 and any out-of-range value, so a wrong id calls
            // PaymentReceiptDao_Impl.m instead of throwing.
            default: {
                return PaymentReceiptDao_Impl.m(arg, (SQLiteConnection)p1);
            }
        }
    }
}
