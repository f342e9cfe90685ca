package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;

import com.bellenor.compose.SaversKt;
import com.bellenor.sdk.di.module.RepositoryModuleKt;
import com.stripe.android.financialconnections.features.reset.ResetState;
import com.stripe.android.financialconnections.features.reset.ResetViewModel;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.state.CustomerState;
import com.stripe.android.ui.core.elements.SaveForFutureUseController;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SaverScopeDispatcher implements Function2 {
    public final int mode;

    public SaverScopeDispatcher(int n) {
        this.mode = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Values 0 to 28 have their own branches. Any other mode, including a negative one, uses
        // the default, which passes a SaverScope and a TextRange to
        // androidx.compose.ui.text.SaversKt.X.
        switch (this.mode) {
            default: {
                // The Compose text SaversKt is written out in full because the imported simple
                // name SaversKt refers to com.bellenor.compose.SaversKt.
                return androidx.compose.ui.text.SaversKt.X((SaverScope)object, (TextRange)object2);
            }
            case 0: {
                // Modes 0 through 13 each pass the Koin Scope and ParametersHolder to a
                // RepositoryModuleKt function, and whatever it returns is passed back.
                return RepositoryModuleKt.profileSyncRepositoryModule$lambda$0((Scope)object, (ParametersHolder)object2);
            }
            case 1: {
                return RepositoryModuleKt.imageColorRepositoryModule$lambda$1((Scope)object, (ParametersHolder)object2);
            }
            case 2: {
                return RepositoryModuleKt.calendarRepositoryModule$lambda$3((Scope)object, (ParametersHolder)object2);
            }
            case 3: {
                return RepositoryModuleKt.profileEventHandlerModule$lambda$4((Scope)object, (ParametersHolder)object2);
            }
            case 4: {
                return RepositoryModuleKt.paymentRepositoryModule$lambda$5((Scope)object, (ParametersHolder)object2);
            }
            case 5: {
                return RepositoryModuleKt.createFromScope((Scope)object, (ParametersHolder)object2);
            }
            case 6: {
                return RepositoryModuleKt.currencyRepositoryModule$lambda$7((Scope)object, (ParametersHolder)object2);
            }
            case 7: {
                return RepositoryModuleKt.campaignTemplateRepositoryModule$lambda$9((Scope)object, (ParametersHolder)object2);
            }
            case 8: {
                return RepositoryModuleKt.campaignThemeRepositoryModule$lambda$11((Scope)object, (ParametersHolder)object2);
            }
            case 9: {
                return RepositoryModuleKt.debugRecordsRepositoryModule$lambda$19((Scope)object, (ParametersHolder)object2);
            }
            case 10: {
                return RepositoryModuleKt.provideFromScope((Scope)object, (ParametersHolder)object2);
            }
            case 11: {
                return RepositoryModuleKt.buildFromScope((Scope)object, (ParametersHolder)object2);
            }
            case 12: {
                return RepositoryModuleKt.resolveFromScope((Scope)object, (ParametersHolder)object2);
            }
            case 13: {
                return RepositoryModuleKt.storageRepositoryModule$lambda$24((Scope)object, (ParametersHolder)object2);
            }
            case 14: {
                // Modes 14 to 17 forward to functions outside the Koin and saver groups, casting
                // both arguments to the types each target takes.
                return ResetViewModel.a((ResetState)object, (Async)object2);
            }
            case 15: {
                // The Integer stays boxed for the call; only its static type changes.
                return SafeCollector.a((Integer)object, (CoroutineContext.Element)object2);
            }
            case 16: {
                // The Boolean is unboxed first, so a null first argument throws
                // NullPointerException. The target takes the String before the flag, the reverse
                // of the incoming order.
                boolean bl = (Boolean)object;
                return SaveForFutureUseController.b((String)object2, bl);
            }
            case 17: {
                return SavedPaymentMethodMutator.g((CustomerState)object, (PaymentMethodMetadata)object2);
            }
            case 18: {
                // The second argument passes through uncast, so a value of any type reaches
                // SaverKt.a.
                return SaverKt.a((SaverScope)object, object2);
            }
            case 19: {
                // Modes 19 and 26 use the project's own StringListStateSaver and
                // StringSetStateSaver lambdas on a MutableState. The remaining modes from 20 to 28
                // use the Compose text SaversKt.
                return SaversKt.StringListStateSaver$lambda$7((SaverScope)object, (MutableState)object2);
            }
            case 20: {
                return androidx.compose.ui.text.SaversKt.s((SaverScope)object, (TextLinkStyles)object2);
            }
            case 21: {
                return androidx.compose.ui.text.SaversKt.p((SaverScope)object, (TextDecoration)object2);
            }
            case 22: {
                return androidx.compose.ui.text.SaversKt.g((SaverScope)object, (TextGeometricTransform)object2);
            }
            case 23: {
                return androidx.compose.ui.text.SaversKt.e((SaverScope)object, (TextIndent)object2);
            }
            case 24: {
                return androidx.compose.ui.text.SaversKt.W((SaverScope)object, (FontWeight)object2);
            }
            case 25: {
                return androidx.compose.ui.text.SaversKt.n((SaverScope)object, (AnnotatedString)object2);
            }
            case 26: {
                return SaversKt.StringSetStateSaver$lambda$5((SaverScope)object, (MutableState)object2);
            }
            case 27: {
                return androidx.compose.ui.text.SaversKt.Z((SaverScope)object, (BaselineShift)object2);
            }
            // Mode 28 leaves the switch and reaches the call to SaversKt.g0 with a List.
            case 28: 
        }
        // Each branch casts both arguments before the call, so an argument of the wrong type for
        // the chosen mode fails with ClassCastException before the target runs.
        return androidx.compose.ui.text.SaversKt.g0((SaverScope)object, (List)object2);
    }
}
