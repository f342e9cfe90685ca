/*
 * Packs thirty unrelated one-argument callbacks into a single Function1. The constructor stores an
 * untyped receiver and a selector, and invoke casts both the receiver and the argument to the
 * types the chosen target expects before calling it. Receiver and selector must match: a receiver
 * of the wrong type for the selected case fails with ClassCastException only when invoke runs, not
 * at construction. The targets span Stripe error parsing and 3DS2 handling, SQL formatting,
 * Compose snapshot state, activity and fragment handlers, and Kotlin sequence and serialization
 * helpers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.bellenor.compose.screens.SelectTimezoneScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.ktsql.expression.ColumnDeclaringExpression;
import com.bellenor.ktsql.expression.SqlExpression;
import com.bellenor.ktsql.expression.SqlExpressionVisitor;
import com.bellenor.ktsql.expression.SqlFormatter;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.sdk.domain.session.SessionManager;
import com.bellenor.sdk.ui.viewmodel.location.TimeZoneSearchViewModel;
import com.bellenor.sdk.util.SystemUtil;
import com.bellenor.sdk.util.file.ShareableFile;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.actions.chain.launch.SplashAdAction;
import com.bellenor.view.activities.SelectMemberFromEventResponseActivity;
import com.bellenor.view.activities.SelectPaymentProductsActivity;
import com.bellenor.view.activities.SelectPayoutAccountsActivity;
import com.bellenor.view.activities.SelectBellenorHostsActivity;
import com.bellenor.view.activities.BellenorAttendanceHistoryActivity;
import com.bellenor.view.adapters.spondpage.task.BellenorTasksAdapterManager;
import com.bellenor.view.fragments.BellenorTaskEditFragment;
import com.stripe.android.core.model.parsers.StripeErrorJsonParser;
import com.stripe.android.core.networking.AnalyticsRequestV2Storage;
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler;
import com.stripe.android.uicore.elements.SectionSingleFieldElement;
import com.stripe.android.uicore.forms.FormFieldEntry;
import com.stripe.android.view.AuthActivityStarterHost;

import io.ktor.network.sockets.SocketBase;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

import org.json.JSONObject;

public final class DelegatingFunction12
implements Function1 {
    // selects which target the argument is dispatched to
    public final int classId;
    /**
     * Untyped so one class can carry any target. Each case casts it, for example to JSONObject in
     * the default case or to SqlFormatter in case 27.
     */
    public final Object receiver;

    /**
     * Nothing is checked here, so a receiver that does not fit the selector is only caught by the
     * cast in invoke.
     */
    public DelegatingFunction12(Object receiver, int classId) {
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object object) {
        int classId = this.classId;
        Object receiver = this.receiver;
        // Selector 0 has an empty case that leaves the switch and calls SearchBarKt.B at the end.
        // Values 1 to 28 have their own branches, and any value outside 0..28 uses the
        // StripeErrorJsonParser default, which needs a JSONObject receiver and a String argument.
        switch (classId) {
            default: {
                // Default branch, reached for 29 and above as well as for negative selectors.
                return StripeErrorJsonParser.a((JSONObject)receiver, (String)object);
            }
            case 28: {
                return Stripe3DS2NextActionHandler.a((Stripe3DS2NextActionHandler)receiver, (AuthActivityStarterHost)object);
            }
            case 27: {
                // Cases 27 and 26 pass the formatter or visitor as receiver and the expression as
                // argument.
                return SqlFormatter.formatColumnDeclaring((SqlFormatter)receiver, (ColumnDeclaringExpression)object);
            }
            case 26: {
                return SqlExpressionVisitor.visitExpression((SqlExpressionVisitor)receiver, (SqlExpression)object);
            }
            case 25: {
                return BellenorTasksAdapterManager.onTaskSelected((BellenorTasksAdapterManager)receiver, (BellenorTask)object);
            }
            case 24: {
                return BellenorTaskEditFragment.onTaskSaveHandle((BellenorTaskEditFragment)receiver, (CatchingHandle)object);
            }
            case 23: {
                return BellenorAttendanceHistoryActivity.shareExportedFile((BellenorAttendanceHistoryActivity)receiver, (ShareableFile)object);
            }
            case 22: {
                // A null argument passes the Boolean cast unchanged and is handed to onAdResult as
                // is.
                return SplashAdAction.onAdResult((SplashAdAction)receiver, (Boolean)object);
            }
            case 21: {
                // The Throwable cast accepts any exception or error subtype.
                return SocketBase.a((SocketBase)receiver, (Throwable)object);
            }
            case 20: {
                // Cases 20 and 19 pass the argument uncast, so any object is accepted here. The
                // typed snapshot states in cases 18 to 15 cast it to the boxed Long, Integer,
                // Float or Double instead.
                return SnapshotStateObserver.c((SnapshotStateObserver)receiver, object);
            }
            case 19: {
                return SnapshotMutableStateImpl.c((SnapshotMutableStateImpl)receiver, object);
            }
            case 18: {
                // A boxed Long is required: an Integer argument, e.g. 5 rather than 5L, fails this
                // cast with ClassCastException.
                return SnapshotMutableLongStateImpl.c((SnapshotMutableLongStateImpl)receiver, (Long)object);
            }
            case 17: {
                return SnapshotMutableIntStateImpl.c((SnapshotMutableIntStateImpl)receiver, (Integer)object);
            }
            case 16: {
                return SnapshotMutableFloatStateImpl.c((SnapshotMutableFloatStateImpl)receiver, (Float)object);
            }
            case 15: {
                return SnapshotMutableDoubleStateImpl.c((SnapshotMutableDoubleStateImpl)receiver, (Double)object);
            }
            case 14: {
                // Here the receiver is the MutableLongState itself, not a screen object, and the
                // picked value arrives as a Long.
                return SignupGroupFlowEditDateOfBirthScreenKt.onDateOfBirthPicked((MutableLongState)receiver, (Long)object);
            }
            case 13: {
                return SignUpViewModel.b((SignUpState)receiver, (SignUpScreenState)object);
            }
            case 12: {
                // The receiver is the profile and the argument the config builder, so the profile
                // is fixed when this function is built and the builder varies per call.
                return SessionManager.applyProfileConfig((MyProfile)receiver, (SystemUtil.ConfigBuilder)object);
            }
            case 11: {
                // The argument is cast to the raw List type, so element types are not checked at
                // this point.
                return SerializersModuleCollector.a((KSerializer)receiver, (List)object);
            }
            case 10: {
                // The receiver must be an object array. A primitive array such as int[] fails the
                // Object[] cast.
                return SequencesKt___SequencesKt$minus$2.a((Object[])receiver, object);
            }
            case 9: {
                // static member reached through the companion type
                return ((SendAnalyticsRequestV2Worker.Companion)null).a((AnalyticsRequestV2Storage)receiver, (Context)object);
            }
            case 8: {
                return SelectionGesturesKt.a((MouseSelectionObserver)receiver, (PointerInputChange)object);
            }
            case 7: {
                return SelectTimezoneScreenKt.onSearchQueryChanged((TimeZoneSearchViewModel)receiver, (String)object);
            }
            case 6: {
                return SelectBellenorHostsActivity.onCreate$lambda$12((SelectBellenorHostsActivity)receiver, (OnBackPressedCallback)object);
            }
            case 5: {
                return SelectPayoutAccountsActivity.onAccountIdSelected((SelectPayoutAccountsActivity)receiver, (String)object);
            }
            case 4: {
                return SelectPaymentProductsActivity.onCreate$lambda$9((SelectPaymentProductsActivity)receiver, (Intent)object);
            }
            case 3: {
                return SelectMemberFromEventResponseActivity.onCreate$lambda$16((SelectMemberFromEventResponseActivity)receiver, (ViewGroup)object);
            }
            case 2: {
                return SecureTextFieldController.a((SecureTextFieldController)receiver, (FocusState)object);
            }
            case 1: {
                return SectionSingleFieldElement.a((SectionSingleFieldElement)receiver, (FormFieldEntry)object);
            }
            case 0: 
        }
        // Selector 0 lands here after its empty case. The receiver must be a SearchBarState and
        // the argument LayoutCoordinates.
        return SearchBarKt.B((SearchBarState)receiver, (LayoutCoordinates)object);
    }
}
