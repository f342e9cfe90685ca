/*
 * Packs thirty single-argument method references into one Function1, chosen by classId. invoke
 * casts p0 to the parameter type of the selected target, calls it, and returns its result. Its
 * only state is classId, so instances with equal ids act the same. Ids 0 to 28 are listed and
 * every other id falls to TestModeBannerKt.b, so an unknown id never fails at the switch itself,
 * only possibly at that branch's cast.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.material.DismissDirection;
import androidx.compose.material.DismissValue;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.loader.request.DataRequest;
import com.bellenor.loader.target.TargetContainer;
import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.TempAuthInfoDao_Impl;
import com.bellenor.sdk.data.network.auth.plugin.TempAuthConfig;
import com.bellenor.sdk.data.network.auth.plugin.TempAuthProvider;
import com.bellenor.sdk.di.module.SyncModuleKt;
import com.bellenor.sdk.ui.viewmodel.bellenor.TaskTemplatesViewModel;
import com.bellenor.view.activities.TestAdapterActivity;
import com.stripe.android.common.taptoadd.ui.TapToAddLayoutKt;
import com.stripe.android.financialconnections.ui.components.TestModeBannerKt;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.TcpSocketBuilder;

import kotlin.jvm.functions.Function1;

public final class MethodRefDispatcher implements Function1 {
    /**
     * Fixed at construction with no range check, so any int is accepted.
     */
    public final int classId;

    public MethodRefDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object p0) {
        return switch (this.classId) {
            // Ids 0 to 3 share the SwipeToDismissBoxValue cast, and 4 and 5 take the older
            // material dismiss types.
            case 0 -> SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) p0);
            case 1 -> SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) p0);
            case 2 -> SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) p0);
            case 3 -> SwipeToDismissBoxState.a((SwipeToDismissBoxValue) p0);
            case 4 -> SwipeToDismissKt.d((DismissValue) p0);
            case 5 -> SwipeToDismissKt.b((DismissDirection) p0);
            // Ids 6 to 8 pass p0 uncast, so any object, including null, reaches the target.
            case 6 -> SwipeableKt.f(p0);
            case 7 -> SwipeableKt.b(p0);
            case 8 -> SwipeableState.d(p0);
            // Casting to Float keeps p0 boxed; a non-Float value throws ClassCastException before
            // the call, as in id 17.
            case 9 -> SwitchKt.f((Float) p0);
            // Id 10 names the Koin Module type in full because it is not imported.
            case 10 -> SyncModuleKt.registerSyncTasks((org.koin.core.module.Module) p0);
            case 11 -> ((SystemBarStyle.Companion) null).b((Resources) p0);
            case 12 -> ((SystemBarStyle.Companion) null).c((Resources) p0);
            case 13 -> ((SystemBarStyle.Companion) null).a((Resources) p0);
            case 14 -> TabIndicatorOffsetNode.a((Placeable.PlacementScope) p0);
            case 15 -> TapToAddLayoutKt.a((AnimatedContentTransitionScope) p0);
            case 16 -> TargetContainer.applyToRequest((DataRequest.Builder) p0);
            case 17 -> TargetedFlingBehaviorKt.a((Float) p0);
            // Id 18 goes through the Companion object with p0 cast to String.
            case 18 -> TaskTemplatesViewModel.Companion.create((String) p0);
            // Ids 19 and 21 take client socket options and ids 20 and 22 acceptor options, so the
            // two kinds alternate across 19 to 22.
            case 19 -> TcpSocketBuilder.c((SocketOptions.TCPClientSocketOptions) p0);
            case 20 -> TcpSocketBuilder.b((SocketOptions.AcceptorOptions) p0);
            case 21 -> TcpSocketBuilder.d((SocketOptions.TCPClientSocketOptions) p0);
            case 22 -> TcpSocketBuilder.a((SocketOptions.AcceptorOptions) p0);
            // Ids 23 and 26 both take an HttpRequestBuilder but call TempAuthConfig and
            // TempAuthProvider respectively.
            case 23 -> TempAuthConfig.isAuthRequiredByDefault((HttpRequestBuilder) p0);
            // Ids 24 and 25 take the same SQLiteConnection type and reach two different DAO
            // methods.
            case 24 -> TempAuthInfoDao_Impl.runClear((SQLiteConnection) p0);
            case 25 -> TempAuthInfoDao_Impl.queryAll((SQLiteConnection) p0);
            case 26 -> TempAuthProvider.defaultIsAuthRequired((HttpRequestBuilder) p0);
            // Ids 27 and 28 both read from a Profile through two separate methods.
            case 27 -> TestAdapterActivity.profileGid((Profile) p0);
            case 28 -> TestAdapterActivity.profileGidKey((Profile) p0);
            // Covers id 29 and every id outside 0 to 28.
            default -> TestModeBannerKt.b((SemanticsPropertyReceiver) p0);
        };
    }
}
