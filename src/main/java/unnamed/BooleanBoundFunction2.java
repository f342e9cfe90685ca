/*
 * Captures one boolean and exposes it as a two-argument function whose meaning depends on kind.
 * Some kinds are composable calls taking (Composer, int), some are Koin factories taking (Scope,
 * ParametersHolder), and one takes two Booleans. The captured flag is always passed first,
 * followed by the two invoke arguments after casting. Because argument types differ per kind, an
 * instance must be built with the kind that matches what its caller passes; a mismatch fails with
 * ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.bellenor.sdk.di.module.DatabaseModuleKt;
import com.bellenor.sdk.di.module.NetworkModuleKt;
import com.stripe.android.paymentsheet.ui.AddressOptionsAppBarKt;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BooleanBoundFunction2 implements Function2 {
    public final int kind;
    public final boolean flag;

    public BooleanBoundFunction2(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kind map: 0 AddressOptionsAppBarKt.c, 1 provideMainDatabase, 2 provideRoomMediaDatabase,
        // 3 ExposedDropdownMenuDefaults.c, 4 provideHttpClient, 5
        // SetAsDefaultPaymentMethodController.a, 6 firstNamePlaceholder, and any other value
        // lastNamePlaceholder.
        switch (this.kind) {
            default: {
                Composer composer = (Composer)first;
                int n = (Integer)second;
                return SignupGroupFlowEditNameScreenKt.lastNamePlaceholder(this.flag, composer, n);
            }
            case 6: {
                Composer composer = (Composer)first;
                int n = (Integer)second;
                return SignupGroupFlowEditNameScreenKt.firstNamePlaceholder(this.flag, composer, n);
            }
            case 5: {
                // Casting to Boolean keeps nulls, so null arguments reach the controller helper
                // unchanged rather than failing here.
                Boolean firstFlag = (Boolean)first;
                Boolean secondFlag = (Boolean)second;
                return SetAsDefaultPaymentMethodController.a(this.flag, firstFlag, secondFlag);
            }
            case 4: {
                Scope scope = (Scope)first;
                ParametersHolder parametersHolder = (ParametersHolder)second;
                return NetworkModuleKt.provideHttpClient(this.flag, scope, parametersHolder);
            }
            case 3: {
                Composer composer = (Composer)first;
                int n = (Integer)second;
                return ExposedDropdownMenuDefaults.c(this.flag, composer, n);
            }
            case 2: {
                Scope scope = (Scope)first;
                ParametersHolder parametersHolder = (ParametersHolder)second;
                return DatabaseModuleKt.provideRoomMediaDatabase(this.flag, scope, parametersHolder);
            }
            case 1: {
                Scope scope = (Scope)first;
                ParametersHolder parametersHolder = (ParametersHolder)second;
                return DatabaseModuleKt.provideMainDatabase(this.flag, scope, parametersHolder);
            }
            case 0: 
        }
        Composer composer = (Composer)first;
        int n = (Integer)second;
        return AddressOptionsAppBarKt.c(this.flag, composer, n);
    }
}
