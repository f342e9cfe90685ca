/*
 * Wraps a two-argument delegate function so that one of thirty helpers can run it, chosen by
 * control. Twenty-seven branches treat the arguments as a Composer and an Integer and pass the
 * delegate last. Cases 15 and 16 treat them as a SaverScope and a value to save and pass the
 * delegate first. Case 22 treats them as a String and a List. The caller must pick a control whose
 * argument shape matches what will invoke this function.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import com.stripe.android.common.taptoadd.ui.TapToAddThemeKt;
import com.stripe.android.common.ui.BottomSheetScaffoldKt;
import com.stripe.android.financialconnections.ui.theme.StripeThemeForConnectionsKt;
import com.stripe.android.financialconnections.ui.theme.ThemeKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;
import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.paymentsheet.utils.EventReporterProviderUtilKt;
import com.stripe.android.uicore.StripeThemeKt;
import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DelegatingThemeFunction2 implements Function2 {
    public final int control;
    /**
     * The delegate is passed on untouched and is never called here directly; each helper decides
     * how to use it.
     */
    public final Function2 delegate;

    public DelegatingThemeFunction2(int control, Function2 delegate) {
        this.control = control;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Explicit cases run from 0 to 28, and any other value, including 29 or a negative, uses
        // ThemeKt.a.
        int control = this.control;
        Function2 delegate = this.delegate;
        switch (control) {
            case 0:
                // In Composer branches, the second argument is unboxed, so null throws
                // NullPointerException.
                return AlertDialogKt.a((Composer) first, ((Integer) second).intValue(), delegate);
            case 1:
                return AlertDialogKt.f((Composer) first, ((Integer) second).intValue(), delegate);
            case 2:
                return AlertDialogKt.h((Composer) first, ((Integer) second).intValue(), delegate);
            case 3:
                return AlertDialogKt.g((Composer) first, ((Integer) second).intValue(), delegate);
            case 4:
                return AppBarKt.i((Composer) first, ((Integer) second).intValue(), delegate);
            case 5:
                return AutocompleteAppearanceContext.Link.f((Composer) first, ((Integer) second).intValue(), delegate);
            case 6:
                return AutocompleteAppearanceContext.Link.c((Composer) first, ((Integer) second).intValue(), delegate);
            case 7:
                return AutocompleteAppearanceContext.PaymentElement.e((Composer) first, ((Integer) second).intValue(), delegate);
            case 8:
                return BottomNavigationKt.j((Composer) first, ((Integer) second).intValue(), delegate);
            case 9:
                return BottomSheetScaffoldKt.c((Composer) first, ((Integer) second).intValue(), delegate);
            case 10:
                return ColorKt.b((Composer) first, ((Integer) second).intValue(), delegate);
            case 11:
                return CompatTextFieldKt.d((Composer) first, ((Integer) second).intValue(), delegate);
            case 12:
                return EventReporterProviderUtilKt.a((Composer) first, ((Integer) second).intValue(), delegate);
            case 13:
                return FloatingActionButtonKt.c((Composer) first, ((Integer) second).intValue(), delegate);
            case 14:
                return FloatingActionButtonKt.f((Composer) first, ((Integer) second).intValue(), delegate);
            case 15:
                // For example, control 15 called with a scope and a value becomes
                // ListSaverKt.a(delegate, scope, value), with the value passed uncast.
                return ListSaverKt.a(delegate, (SaverScope) first, second);
            case 16:
                // This is the map counterpart of case 15, with the same argument order and an
                // uncast second argument.
                return MapSaverKt.b(delegate, (SaverScope) first, second);
            case 17:
                return MaterialThemeKt.b((Composer) first, ((Integer) second).intValue(), delegate);
            case 18:
                return NavigationRailKt.k((Composer) first, ((Integer) second).intValue(), delegate);
            case 19:
                return OnrampKYCRefreshScreenKt.c((Composer) first, ((Integer) second).intValue(), delegate);
            case 20:
                return PrimaryButtonThemeKt.a((Composer) first, ((Integer) second).intValue(), delegate);
            case 21:
                return PromoBadgeKt.a((Composer) first, ((Integer) second).intValue(), delegate);
            case 22:
                // This is the only branch that expects a String key and a List of values instead
                // of Compose arguments.
                return StringValuesKt.a(delegate, (String) first, (List) second);
            case 23:
                return StripeThemeForConnectionsKt.a((Composer) first, ((Integer) second).intValue(), delegate);
            case 24:
                return StripeThemeKt.o((Composer) first, ((Integer) second).intValue(), delegate);
            case 25:
                return StripeThemeKt.e((Composer) first, ((Integer) second).intValue(), delegate);
            case 26:
                return TabKt.a((Composer) first, ((Integer) second).intValue(), delegate);
            case 27:
                return TapToAddThemeKt.b((Composer) first, ((Integer) second).intValue(), delegate);
            case 28:
                return ThemeKt.e((Composer) first, ((Integer) second).intValue(), delegate);
            default:
                // The default branch uses the same Composer shape as case 28 but calls ThemeKt.a
                // instead of ThemeKt.e.
                return ThemeKt.a((Composer) first, ((Integer) second).intValue(), delegate);
        }
    }
}
