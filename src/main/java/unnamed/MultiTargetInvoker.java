/*
 * Maps a single classId to one of thirty unrelated one-argument functions. On invoke it casts the
 * argument to the type that target takes and returns the target's result. No other state is kept,
 * so an instance is defined entirely by its id. Ids 0 to 28 each select a case, and any other id
 * reaches RetainedValuesStoreRegistry.a.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.components.ProgressScaffoldKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.ktsql.dsl.QueryKt;
import com.bellenor.model.track.ProgressObserverKt;
import com.bellenor.sdk.di.module.RepositoryModuleKt;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.sdk.util.time.format.RecentDay;
import com.bellenor.sdk.util.time.format.RecentDayKt;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.ReportPostStep1Activity;
import com.bellenor.view.activities.ReportPostStep2Activity;
import com.bellenor.vm.PushSettingsGroupItem;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.link.RealLinkConfigurationCoordinator;
import com.stripe.android.link.injection.LinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.payments.core.authentication.RealRedirectResolver;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.observer.ResponseObserverKt;
import io.ktor.http.RangesSpecifier;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.functions.Function1;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

public final class MultiTargetInvoker implements Function1 {
    /**
     * Consulted on every call; the ids with their own case run from 0 to 28.
     */
    public final int classId;

    public MultiTargetInvoker(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.classId;
        switch (id) {
            default: {
                // The only branch that does not cast its argument, so this branch itself never
                // throws ClassCastException, whatever the argument's type.
                return RetainedValuesStoreRegistry.a(argument);
            }
            case 28: {
                return ResponseObserverKt.a((ClientPluginBuilder)argument);
            }
            case 27: {
                return ResourceFileSystem.b((ZipEntry)argument);
            }
            case 26: {
                return RepositoryModuleKt.F((org.koin.core.module.Module)argument);
            }
            case 25: {
                // Ids 22, 23 and 25 all take a String but reach three different activity members;
                // id 24 reaches the same class as id 25 but with a Membership.
                return ReportPostStep2Activity.L((String)argument);
            }
            case 24: {
                return ReportPostStep2Activity.K((Membership)argument);
            }
            case 23: {
                return ReportPostStep1Activity.N((String)argument);
            }
            case 22: {
                return RegisterBellenorAttendanceActivity.Q((String)argument);
            }
            case 21: {
                return RecentTicketsCardKt.b((String)argument);
            }
            case 20: {
                return RecentDayKt.a((RecentDay)argument);
            }
            case 19: {
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent)argument);
            }
            case 18: {
                return RealRedirectResolver.a((HttpsURLConnection)argument);
            }
            case 17: {
                // Ids 15 to 17 all go to RealLinkConfigurationCoordinator, with a LinkComponent, a
                // LinkAccount or a LinkAccountUpdate.Value respectively.
                return RealLinkConfigurationCoordinator.b((LinkAccountUpdate.Value)argument);
            }
            case 16: {
                return RealLinkConfigurationCoordinator.a((LinkAccount)argument);
            }
            case 15: {
                return RealLinkConfigurationCoordinator.c((LinkComponent)argument);
            }
            case 14: {
                return RangesSpecifier.a((String)argument);
            }
            case 13: {
                // The argument is cast to a boxed Integer and not unboxed here, so a null argument
                // is passed on to QuickRepliesKt.b unchanged; the Float case for id 8 behaves the
                // same way.
                return QuickRepliesKt.b((Integer)argument);
            }
            case 12: {
                return QuestionComponentKt.c((AnswerClickData)argument);
            }
            case 11: {
                return QueryKt.a((List)argument);
            }
            case 10: {
                return QrCodeWebViewKt.f((Intent)argument);
            }
            case 9: {
                return PushNotificationsScreenKt.j((PushSettingsGroupItem)argument);
            }
            case 8: {
                return PullToRefreshStateImpl.b((Float)argument);
            }
            case 7: {
                return PullToRefreshDefaults.c((ContentDrawScope)argument);
            }
            case 6: {
                return PullRefreshIndicatorTransformKt.b((ContentDrawScope)argument);
            }
            case 5: {
                // Ids 3 to 5 share SemanticsPropertyReceiver and ids 6 and 7 share
                // ContentDrawScope, so swapping ids within a group still passes the cast but runs
                // a different target.
                return PullRefreshIndicatorKt.d((SemanticsPropertyReceiver)argument);
            }
            case 4: {
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver)argument);
            }
            case 3: {
                return ProgressScaffoldKt.e((SemanticsPropertyReceiver)argument);
            }
            case 2: {
                // Ids 0, 1 and 2 each take a Throwable but call c, b and a of ProgressObserverKt
                // respectively.
                return ProgressObserverKt.a((Throwable)argument);
            }
            case 1: {
                return ProgressObserverKt.b((Throwable)argument);
            }
            // Id 0 leaves the switch and uses the call below.
            case 0: 
        }
        return ProgressObserverKt.c((Throwable)argument);
    }
}
