/*
 * Captures one boolean and presents it as a one-argument function. invoke() casts its argument to
 * the type the chosen target expects, then calls that target with the boolean first and the
 * argument second. Fourteen targets are reachable, across database, HTTP, dependency-injection,
 * view and Compose semantics code; kind 13 and any value outside 0 to 12 land on the last one. The
 * class holds nothing beyond its two final fields, so one instance dispatches the same way on
 * every call.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bellenor.compose.components.ProgressScaffoldKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.sdk.data.datastore.GroupTodoStateStore;
import com.bellenor.sdk.data.repository.GroupTodoRepositoryImpl;
import com.bellenor.sdk.di.module.DatabaseModuleKt;
import com.bellenor.sdk.di.module.NetworkModuleKt;
import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.stripe.android.financialconnections.navigation.topappbar.TopAppBarState;
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import io.ktor.client.plugins.auth.providers.BasicAuthProvider;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.CookieKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSwitchFunction implements Function1 {
    // Selects which target invoke() forwards to.
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target kind selects.
     */
    public final boolean flag;

    public BooleanSwitchFunction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Assigned in every branch, default included, so the single return below always has a
        // value.
        Object result;
        switch (this.kind) {
            case 0:
                // The argument cast differs per branch. An argument of the wrong type for the
                // stored kind fails with ClassCastException before the target runs.
                result = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i(this.flag, (SupportSQLiteDatabase) arg);
                break;
            case 1:
                result = BasicAuthProvider.a(this.flag, (HttpRequestBuilder) arg);
                break;
            case 2:
                result = ChoiceRecyclerAdapter.changeSelectionState(this.flag, (ChoiceRecyclerAdapter.ItemWrapper) arg);
                break;
            case 3:
                result = CookieKt.c(this.flag, (Pair) arg);
                break;
            case 4:
                // Kinds 4 and 9 both take a Koin Module, so the same module object goes to
                // configure or to registerBeans depending only on kind.
                result = DatabaseModuleKt.configure(this.flag, (org.koin.core.module.Module) arg);
                break;
            case 5:
                result = FinancialConnectionsSheetNativeViewModel.f(this.flag, (TopAppBarState) arg);
                break;
            case 6:
                // Kinds 6 and 7 share the GroupTodoStateStore argument and differ only in which
                // GroupTodoRepositoryImpl update method receives the flag.
                result = GroupTodoRepositoryImpl.eventCreatedUpdate(this.flag, (GroupTodoStateStore) arg);
                break;
            case 7:
                result = GroupTodoRepositoryImpl.subgroupCreatedUpdate(this.flag, (GroupTodoStateStore) arg);
                break;
            case 8:
                result = LinkControllerInteractor.d(this.flag, (LinkControllerInteractor.State) arg);
                break;
            case 9:
                result = NetworkModuleKt.registerBeans(this.flag, (org.koin.core.module.Module) arg);
                break;
            case 10:
                // The Unit argument carries no data, so the boolean is the only input that varies
                // for this target.
                result = PrivacyAndTermsScreenKt.reportEcbShareInfo(this.flag, (Unit) arg);
                break;
            case 11:
                result = ProgressScaffoldKt.shouldInterceptTouch(this.flag, (MotionEvent) arg);
                break;
            case 12:
                // Kind 12 and the default branch both receive a SemanticsPropertyReceiver but call
                // semantics helpers of different screens.
                result = SavedPaymentMethodTabKt.j(this.flag, (SemanticsPropertyReceiver) arg);
                break;
            default:
                result = TimePickerKt.z(this.flag, (SemanticsPropertyReceiver) arg);
                break;
        }
        return result;
    }
}
