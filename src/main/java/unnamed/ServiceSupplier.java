/*
 * Supplies a value without arguments by calling one of thirty static, parameterless methods chosen
 * by $id, so a single Function0 class can stand in for many small lambdas. The instance keeps no
 * state besides $id. Each invoke makes a fresh call and returns whatever it gives, and nothing is
 * cached here. Cases 0 to 28 map one to one onto the listed calls, and any other value, including
 * negatives, reaches the FormActivityUIKt call.
 */
package unnamed;

import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.stripe.android.connect.webview.serialization.FinancialConnectionsSessionJs;
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;
import com.stripe.android.financialconnections.model.FinancialConnectionsAccount;
import com.stripe.android.financialconnections.model.FinancialConnectionsAccountList;
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivityKt;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.FlowControllerComposeKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.ktor.http.FileContentTypeKt;

import kotlin.jvm.functions.Function0;

import kotlinx.io.files.FileSystemJvmKt;

public final class ServiceSupplier implements Function0 {
    // Selects which wrapped call is run.
    public final int $id;

    /**
     * Any int is accepted without a range check, so an id past 28 behaves like the default case
     * rather than failing.
     */
    public ServiceSupplier(int i) {
        this.$id = i;
    }

    /**
     * A switch expression makes each arm yield its call's result directly. A new case needs only a
     * new arm before default. Renumbering existing arms changes what callers holding a given id
     * receive.
     */
    @Override
    public final Object invoke() {
        return switch (this.$id) {
            case 0 -> FileContentTypeKt.b();
            case 1 -> FileSystemJvmKt.a();
            case 2 -> FinAnswerRowKt.g();
            case 3 -> FinAnswerRowKt.d();
            case 4 -> FinancialConnectionsAccount.c();
            case 5 -> FinancialConnectionsAccount.d();
            case 6 -> FinancialConnectionsAccountList.c();
            case 7 -> FinancialConnectionsGenericInfoScreen.Body.c();
            case 8 -> FinancialConnectionsGenericInfoScreen.Body.Entry.Bullets.c();
            case 9 -> FinancialConnectionsGenericInfoScreen.Body.Entry.Text.d();
            case 10 -> FinancialConnectionsGenericInfoScreen.Body.Entry.Text.c();
            case 11 -> FinancialConnectionsGenericInfoScreen.Header.c();
            case 12 -> FinancialConnectionsGenericInfoScreen.Options.c();
            case 13 -> FinancialConnectionsSessionJs.a();
            case 14 -> FinancialConnectionsSessionManifest.d();
            case 15 -> FinancialConnectionsSessionManifest.e();
            case 16 -> FinancialConnectionsSessionManifest.f();
            case 17 -> FinancialConnectionsSessionManifest.c();
            case 18 -> FinancialConnectionsSheetActivity.w();
            case 19 -> FinancialConnectionsSheetLiteActivity.o();
            case 20 -> FinancialConnectionsSheetNativeActivity.x();
            case 21 -> FinancialConnectionsSheetNativeActivityKt.d();
            case 22 -> FinancialConnectionsSheetNativeActivityKt.c();
            case 23 -> FinancialConnectionsSheetNativeActivityKt.b();
            case 24 -> FinancialConnectionsSheetNativeActivityKt.a();
            case 25 -> FlowControllerComposeKt.d();
            case 26 -> FlowControllerComposeKt.c();
            // Cases 27 and 28 call into ForgotPasswordScreenKt; the other arms reach library
            // classes.
            case 27 -> ForgotPasswordScreenKt.defaultValue();
            case 28 -> ForgotPasswordScreenKt.doNothing();
            default -> FormActivityUIKt.c();
        };
    }
}
