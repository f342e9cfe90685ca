/*
 * Holds one captured Function1 and, on invoke, passes it with the incoming value to one of 21
 * static methods chosen by caseId, returning that method's result unchanged. The incoming Object
 * is cast to whatever type the selected case needs, such as Uri, List, String, FocusState or
 * SQLiteStatement, so each instance must only be invoked with values of that type or the cast
 * throws ClassCastException. Cases 0 to 19 are explicit and every other value reaches the last
 * branch.
 */
package unnamed;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.navigation.compose.NavHostKt;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.bellenor.view.activities.BellenorOpenTasksActivity;
import com.stripe.android.payments.paymentlauncher.InternalPaymentResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherUtilsKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;
import io.ktor.client.plugins.api.MonitoringEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shared lambda class: caseId selects which body runs with the captured function.
 */
public final class SwitchFunction1 implements Function1 {
    public final int caseId;
    public final Function1 function;

    public SwitchFunction1(Function1 function1, int caseId) {
        this.caseId = caseId;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Read once into a local so each branch hands on the same captured function; argument
        // order varies, with the function second in cases 2, 3, 13, 14, 15 and the default, where
        // the value comes first.
        Function1 function1 = this.function;
        switch (this.caseId) {
            case 0:
                return MediaInputSheetContentKt.i(function1, (Uri) obj);
            case 1:
                return MediaInputSheetContentKt.h(function1, (Uri) obj);
            case 2:
                return MediaInputSheetContentKt.a((List) obj, function1);
            case 3:
                return MediaPickerButtonKt.f((List) obj, function1);
            case 4:
                // Cases 4 and 9 pass the value uncast as Object, so these are the only branches
                // that accept any type.
                return MonitoringEvent.a(function1, obj);
            case 5:
                return NavHostKt.z(function1, (AnimatedContentTransitionScope) obj);
            case 6:
                return OffsetKt.b(function1, (InspectorInfo) obj);
            case 7:
                return OffsetKt.d(function1, (InspectorInfo) obj);
            case 8:
                return PaymentLauncherUtilsKt.b(function1, (InternalPaymentResult) obj);
            case 9:
                return ProfileBasicInfoViewKt.onValueChanged(function1, obj);
            case 10:
                return RoomRawQuery.b(function1, (SQLiteStatement) obj);
            case 11:
                // Cases 11 and 12 both cast to FocusState yet call different SearchBarDefaults
                // methods, so swapping the two ids changes behaviour without any cast failing.
                return SearchBarDefaults.b(function1, (FocusState) obj);
            case 12:
                return SearchBarDefaults.l(function1, (FocusState) obj);
            case 13:
                return ShortTextQuestionKt.g((String) obj, function1);
            case 14:
                return SignupGroupFlowEditCustomFieldScreenKt.filterDigitsAndInvoke((String) obj, function1);
            case 15:
                return SingleChoiceQuestionKt.b((String) obj, function1);
            case 16:
                return SliderKt.j(function1, (SliderRange) obj);
            case 17:
                return SnapshotKt.b(function1, (SnapshotIdSet) obj);
            case 18:
                return BellenorOpenTasksActivity.createItemView(function1, (ViewGroup) obj);
            case 19:
                // The value is cast to Long, so a boxed Integer throws ClassCastException instead
                // of widening: Long 5L passes, Integer 5 fails.
                return SuspendAnimationKt.e(function1, (Long) obj);
            // caseId 20 and any value outside 0 to 19 land here, where the value must be a
            // SwipeToDismissBoxValue.
            default:
                // Static member reached through the companion type
                return ((SwipeToDismissBoxState.Companion) null).c((SwipeToDismissBoxValue) obj, function1);
        }
    }
}
