/*
 * Sends a single argument to one of thirty static helpers in Compose, Intercom and Ktor classes.
 * An integer case index, set at construction, picks the helper. The instance holds no other state,
 * so a given object always calls the same helper. The argument is cast to that helper's parameter
 * type, and the helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ClientPluginDispatcher implements Function1 {
    /**
     * Fixed case index. 0 to 28 pick explicit helpers, and any other value reaches the fallback at
     * the end of invoke. If the argument has the wrong type, the cast throws ClassCastException
     * before the helper runs.
     */
    public final int caseIndex;

    public ClientPluginDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        // Cases 12 through 27 all take an HttpRequestBuilder and call the request BuildersJvmKt,
        // differing only in which member they call. Case 28 and the fallback use the websocket
        // BuildersKt instead.
        switch(this.caseIndex) {
            case 0: {
                // Case 0 is the only one taking a ClientPluginBuilder.
                return BodyProgressKt.a(((ClientPluginBuilder)value));
            }
            case 1: {
                // Cases 1 and 9 both accept AttributeData but go to different classes.
                return BooleanAttributeCollectorKt.d(((AttributeData)value));
            }
            case 2: {
                return BorderKt.b(((ContentDrawScope)value));
            }
            case 3: {
                return BottomAppBarState.Companion.b(((List)value));
            }
            case 4: {
                // Cases 4, 5 and 7 take material BottomDrawerValue or BottomSheetValue. Case 6
                // takes the material3 SheetValue.
                return BottomDrawerState.a(((BottomDrawerValue)value));
            }
            case 5: {
                return BottomSheetScaffoldKt.b(((BottomSheetValue)value));
            }
            case 6: {
                // Written fully qualified because the material BottomSheetScaffoldKt is already
                // imported under the same simple name.
                return androidx.compose.material3.BottomSheetScaffoldKt.g(((SheetValue)value));
            }
            case 7: {
                return BottomSheetState.c(((BottomSheetValue)value));
            }
            case 8: {
                return BringIntoViewSpec_androidKt.a(((CompositionLocalAccessorScope)value));
            }
            case 9: {
                return BubbleMessageRowKt.b(((AttributeData)value));
            }
            case 10: {
                // The argument must be the nested FailedImageUploadData type, not a PendingMessage
                // itself.
                return BubbleMessageRowKt.f(((PendingMessage.FailedImageUploadData)value));
            }
            case 11: {
                return BubbleMessageRowKt.i(((TicketType)value));
            }
            case 12: {
                return BuildersJvmKt.n(((HttpRequestBuilder)value));
            }
            case 13: {
                return BuildersJvmKt.m(((HttpRequestBuilder)value));
            }
            case 14: {
                return BuildersJvmKt.d(((HttpRequestBuilder)value));
            }
            case 15: {
                return BuildersJvmKt.a(((HttpRequestBuilder)value));
            }
            case 16: {
                return BuildersJvmKt.p(((HttpRequestBuilder)value));
            }
            case 17: {
                return BuildersJvmKt.g(((HttpRequestBuilder)value));
            }
            case 18: {
                return BuildersJvmKt.i(((HttpRequestBuilder)value));
            }
            case 19: {
                return BuildersJvmKt.o(((HttpRequestBuilder)value));
            }
            case 20: {
                return BuildersJvmKt.l(((HttpRequestBuilder)value));
            }
            case 21: {
                return BuildersJvmKt.h(((HttpRequestBuilder)value));
            }
            case 22: {
                return BuildersJvmKt.f(((HttpRequestBuilder)value));
            }
            case 23: {
                return BuildersJvmKt.k(((HttpRequestBuilder)value));
            }
            case 24: {
                return BuildersJvmKt.c(((HttpRequestBuilder)value));
            }
            case 25: {
                return BuildersJvmKt.e(((HttpRequestBuilder)value));
            }
            case 26: {
                return BuildersJvmKt.j(((HttpRequestBuilder)value));
            }
            case 27: {
                return BuildersJvmKt.b(((HttpRequestBuilder)value));
            }
            case 28: {
                return BuildersKt.g(((HttpRequestBuilder)value));
            }
        }

        // Fallback for any index outside 0 to 28. For example, an instance built with 29 or with
        // -1 lands here.
        return BuildersKt.l(((HttpRequestBuilder)value));
    }
}
