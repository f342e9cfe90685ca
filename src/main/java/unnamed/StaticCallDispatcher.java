/*
 * Stands in for thirty distinct single-argument lambdas. It dispatches on an integer variant set
 * at construction to a static or companion function and returns that function's result unchanged.
 * Each branch casts the argument to the type its target declares, so a variant must be paired with
 * a matching argument or the cast throws. Targets include payout export handlers, dropdown and
 * button semantics, data request builders, JSON configuration, FileSpec helpers and the financial
 * connections view models.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavGraphBuilder;

import com.bellenor.compose.screens.ExportPayoutsScreenKt;
import com.bellenor.loader.ExtentionsKt;
import com.bellenor.loader.request.DataRequest;
import com.bellenor.view.dialogs.FileDownloadProgressDialog;
import com.squareup.kotlinpoet.FileSpec;
import com.squareup.kotlinpoet.Import;
import com.squareup.kotlinpoet.OriginatingElementsHolder;
import com.stripe.android.financialconnections.FinancialConnectionsSheetState;
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel;
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetSharedModule;
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeState;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.ui.core.FieldValuesToParamsMapConverter;
import com.stripe.android.ui.core.elements.ExternalPaymentMethodsSerializer;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.ktor.http.FileContentTypeKt;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;

public final class StaticCallDispatcher implements Function1 {
    /**
     * Codes 0 to 28 select the matching case. All other values, including negatives, reach the
     * material3 floating action button call in the default branch.
     */
    public final int variant;

    public StaticCallDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 1:
                // Cases 1 and 13 both accept a Throwable but reach different error handlers, so
                // their codes are not interchangeable.
                return ExportPayoutsScreenKt.access$showExportError((Throwable) obj);
            case 2:
                return ExportPayoutsScreenKt.createPayoutAccountViewModel((String) obj);
            case 3:
                return ExposedDropdownMenuDefaults.a((SemanticsPropertyReceiver) obj);
            case 4:
                return ExposedDropdownMenuPopup_androidKt.e((SemanticsPropertyReceiver) obj);
            case 5:
                // Cases 5 to 7 each pass the same DataRequest.Builder to a different ExtentionsKt
                // helper. This class makes no copy of the builder.
                return ExtentionsKt.prepareBuilder((DataRequest.Builder) obj);
            case 6:
                return ExtentionsKt.setupBuilder((DataRequest.Builder) obj);
            case 7:
                return ExtentionsKt.initBuilder((DataRequest.Builder) obj);
            case 8:
                // Cases 8 and 22 both take a JsonBuilder and are told apart only by their code.
                return ExternalPaymentMethodsSerializer.a((JsonBuilder) obj);
            case 9:
                return ((FieldValuesToParamsMapConverter.Companion) null).a((MatchResult) obj);
            case 10:
                return ((FieldValuesToParamsMapConverter.Companion) null).b((String) obj);
            case 11:
                // Case 11 casts to a raw List with no element check, so element types are left to
                // the target.
                return FileActionSheetKt.b((List) obj);
            case 12:
                return FileContentTypeKt.a((Pair) obj);
            case 13:
                return FileDownloadProgressDialog.reportError((Throwable) obj);
            case 14:
                // Cases 14 to 16 each reach FileSpec with a different argument type: a String, an
                // Import and an OriginatingElementsHolder.
                return FileSpec.b((String) obj);
            case 15:
                return FileSpec.d((Import) obj);
            case 16:
                return FileSpec.e((OriginatingElementsHolder) obj);
            case 17:
                return FinancialConnectionsRequestExecutor.a((String) obj);
            case 18:
                return FinancialConnectionsSheetNativeActivity.z((NavGraphBuilder) obj);
            case 19:
                // Cases 19 and 21 take the native sheet state, and cases 23 to 26 take the
                // non-native sheet state. Cases 20 and 27 take CreationExtras.
                return FinancialConnectionsSheetNativeViewModel.g((FinancialConnectionsSheetNativeState) obj);
            case 20:
                return FinancialConnectionsSheetNativeViewModel.h((CreationExtras) obj);
            case 21:
                return FinancialConnectionsSheetNativeViewModel.d((FinancialConnectionsSheetNativeState) obj);
            case 22:
                return FinancialConnectionsSheetSharedModule.Companion.b((JsonBuilder) obj);
            case 23:
                return FinancialConnectionsSheetViewModel.g((FinancialConnectionsSheetState) obj);
            case 24:
                return FinancialConnectionsSheetViewModel.c((FinancialConnectionsSheetState) obj);
            case 25:
                return FinancialConnectionsSheetViewModel.i((FinancialConnectionsSheetState) obj);
            case 26:
                return FinancialConnectionsSheetViewModel.m((FinancialConnectionsSheetState) obj);
            case 27:
                return FinancialConnectionsSheetViewModel.d((CreationExtras) obj);
            case 28:
                // Case 28 and the default share a simple class name but come from different
                // packages. The imported material class is used here, and the material3 one below
                // is written by full name to avoid the clash.
                return FloatingActionButtonKt.e((SemanticsPropertyReceiver) obj);
            default:
                return androidx.compose.material3.FloatingActionButtonKt.g((SemanticsPropertyReceiver) obj);
        }
    }
}
