/*
 * Dispatches one argument as a Function1 over helpers for socket options, SQLite statements,
 * animation transitions, app bars, tip screens, time picker semantics and ticket navigation. The
 * mode set at construction picks the case; invoke casts its argument to that case's type and
 * returns the helper's result. Modes 0 to 28 each match a case, with 0 reaching
 * TicketProgressIndicatorKt.f with a DrawScope after the switch. Every other mode uses the
 * default, which takes UDPSocketOptions.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.gestures.TransformableKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerStateImpl;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavArgumentBuilder;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.SQLiteStatement;

import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.compose.screens.TipMembersStep2ScreenKt;
import com.bellenor.compose.screens.TipMembersStep3ScreenKt;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.uicore.address.TransformAddressToElementKt;

import io.intercom.android.sdk.m5.navigation.TicketsDestinationKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.UDPSocketBuilder;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class ObjectArgTransformDispatcher implements Function1 {

    /**
     * Ties each instance to one input type; apart from the casts, nothing checks that a caller's
     * mode and input agree.
     */
    public final int mode;

    public ObjectArgTransformDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            // The default and modes 27 and 28 all take UDPSocketOptions, so a mode outside 0 to 28
            // still works with that input instead of failing.
            default: {
                return UDPSocketBuilder.b((SocketOptions.UDPSocketOptions) value);
            }
            case 28: {
                return UDPSocketBuilder.a((SocketOptions.UDPSocketOptions) value);
            }
            case 27: {
                return UDPSocketBuilder.c((SocketOptions.UDPSocketOptions) value);
            }
            // Modes 20 and 26 both take an SQLiteStatement but call different helpers,
            // TransactorKt.a and TriggerBasedInvalidationTracker.c.
            case 26: {
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) value);
            }
            // Modes 24 and 25 both use TransitionKt but differ in input: mode 25 takes a Function0
            // and mode 24 a SeekableTransitionState.
            case 25: {
                return TransitionKt.c((Function0) value);
            }
            case 24: {
                return TransitionKt.d((SeekableTransitionState) value);
            }
            case 23: {
                return TransformableKt.a((Offset) value);
            }
            case 22: {
                return TransformAddressToElementKt.b((JsonBuilder) value);
            }
            case 21: {
                return TransformAddressToElementKt.a((String) value);
            }
            case 20: {
                return TransactorKt.a((SQLiteStatement) value);
            }
            case 19: {
                return TopAppBarState.b((List) value);
            }
            case 18: {
                return TopAppBarKt.l((DrawScope) value);
            }
            // Modes 14 to 17 call the tip screens' ignore helpers with a String, a String, a
            // Throwable and a Profile in that order; each accepts only its own type.
            case 17: {
                return TipMembersStep3ScreenKt.ignoreProfile((Profile) value);
            }
            case 16: {
                return TipMembersStep3ScreenKt.ignoreError((Throwable) value);
            }
            case 15: {
                return TipMembersStep2ScreenKt.ignoreText((String) value);
            }
            case 14: {
                return TipMembersStep1ScreenKt.ignoreName((String) value);
            }
            case 13: {
                return ((TimePickerStateImpl.Companion) null).b((List) value);
            }
            // Modes 9 to 12 all take a SemanticsPropertyReceiver, so a caller can switch among
            // them without changing the argument.
            case 12: {
                return TimePickerKt.L((SemanticsPropertyReceiver) value);
            }
            case 11: {
                return TimePickerKt.l((SemanticsPropertyReceiver) value);
            }
            case 10: {
                return TimePickerKt.y((SemanticsPropertyReceiver) value);
            }
            case 9: {
                return TimePickerKt.a((SemanticsPropertyReceiver) value);
            }
            case 8: {
                return TicketsScreenKt.e((String) value);
            }
            case 7: {
                return TicketsScreenKt.c((String) value);
            }
            // Modes 1 to 6 all use TicketsDestinationKt: modes 3 to 6 take an
            // AnimatedContentTransitionScope, and modes 1 and 2 take a NavArgumentBuilder.
            case 6: {
                return TicketsDestinationKt.f((AnimatedContentTransitionScope) value);
            }
            case 5: {
                return TicketsDestinationKt.b((AnimatedContentTransitionScope) value);
            }
            case 4: {
                return TicketsDestinationKt.e((AnimatedContentTransitionScope) value);
            }
            case 3: {
                return TicketsDestinationKt.c((AnimatedContentTransitionScope) value);
            }
            case 2: {
                return TicketsDestinationKt.a((NavArgumentBuilder) value);
            }
            case 1: {
                return TicketsDestinationKt.d((NavArgumentBuilder) value);
            }
            // Case 0 is empty and exits the switch to the DrawScope call below, the same input
            // type that mode 18 takes.
            case 0: 
        }
        return TicketProgressIndicatorKt.f((DrawScope) value);
    }
}
