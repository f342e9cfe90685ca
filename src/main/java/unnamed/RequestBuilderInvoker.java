/*
 * Packs thirty one-argument functions into a single Function1 selected by an int. The constructor
 * stores only the variant, and invoke casts its argument to the type that variant's target expects
 * and returns the target's result. Variants 0 to 21 take an HttpRequestBuilder for the websocket
 * or sse BuildersKt helpers. Variants 22 and 23 take a SemanticsPropertyReceiver for the Material
 * 3 or Material button code, and 24 takes a CharSequence for CIOHeaders. Variant 25 takes a
 * ContentDrawScope for the drag shadow callback, 26 to 28 take calendar settings values, and the
 * remaining values take an SQLiteConnection.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.model.ui.GroupCalendarSettings;
import com.bellenor.sdk.CalendarSyncRecordDao_Impl;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.CIOHeaders;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderInvoker implements Function1 {
    // Selects which function is applied to the argument.
    public final int variant;

    /**
     * The variant is the only state, so two instances built with the same number behave
     * identically.
     */
    public RequestBuilderInvoker(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Each case casts its argument before calling the target. For example, passing an Integer
        // to variant 26 fails at the Long cast before mapSelectedTime runs.
        switch (this.variant) {
            case 0:
                // Variants 0, 1, 12, 14, 16 and 19 use the websocket BuildersKt imported above.
                // The other request cases name the sse BuildersKt in full because both classes
                // share that simple name.
                return BuildersKt.r((HttpRequestBuilder) value);
            case 1:
                return BuildersKt.d((HttpRequestBuilder) value);
            case 2:
                return io.ktor.client.plugins.sse.BuildersKt.y((HttpRequestBuilder) value);
            case 3:
                return io.ktor.client.plugins.sse.BuildersKt.b((HttpRequestBuilder) value);
            case 4:
                return io.ktor.client.plugins.sse.BuildersKt.j((HttpRequestBuilder) value);
            case 5:
                return io.ktor.client.plugins.sse.BuildersKt.q((HttpRequestBuilder) value);
            case 6:
                return io.ktor.client.plugins.sse.BuildersKt.w((HttpRequestBuilder) value);
            case 7:
                return io.ktor.client.plugins.sse.BuildersKt.t((HttpRequestBuilder) value);
            case 8:
                return io.ktor.client.plugins.sse.BuildersKt.r((HttpRequestBuilder) value);
            case 9:
                return io.ktor.client.plugins.sse.BuildersKt.l((HttpRequestBuilder) value);
            case 10:
                return io.ktor.client.plugins.sse.BuildersKt.c((HttpRequestBuilder) value);
            case 11:
                return io.ktor.client.plugins.sse.BuildersKt.m((HttpRequestBuilder) value);
            case 12:
                return BuildersKt.e((HttpRequestBuilder) value);
            case 13:
                return io.ktor.client.plugins.sse.BuildersKt.h((HttpRequestBuilder) value);
            case 14:
                return BuildersKt.b((HttpRequestBuilder) value);
            case 15:
                return io.ktor.client.plugins.sse.BuildersKt.d((HttpRequestBuilder) value);
            case 16:
                return BuildersKt.f((HttpRequestBuilder) value);
            case 17:
                return io.ktor.client.plugins.sse.BuildersKt.e((HttpRequestBuilder) value);
            case 18:
                return io.ktor.client.plugins.sse.BuildersKt.f((HttpRequestBuilder) value);
            case 19:
                return BuildersKt.h((HttpRequestBuilder) value);
            case 20:
                return io.ktor.client.plugins.sse.BuildersKt.k((HttpRequestBuilder) value);
            case 21:
                return io.ktor.client.plugins.sse.BuildersKt.s((HttpRequestBuilder) value);
            case 22:
                return ButtonKt.f((SemanticsPropertyReceiver) value);
            case 23:
                return androidx.compose.material.ButtonKt.a((SemanticsPropertyReceiver) value);
            case 24:
                return CIOHeaders.b((CharSequence) value);
            case 25:
                return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) value);
            case 26:
                // A null argument passes the Long, Integer or GroupCalendarSettings cast in
                // variants 26 to 28 and reaches the target as null.
                return CalendarSettingsScreenKt.mapSelectedTime((Long) value);
            case 27:
                return CalendarSettingsScreenKt.mapSelectedIndex((Integer) value);
            case 28:
                return CalendarSettingsScreenKt.mapGroupSettings((GroupCalendarSettings) value);
            // Any value of 29 or more, or below 0, treats the argument as an SQLiteConnection for
            // CalendarSyncRecordDao_Impl.runOnConnection.
            default:
                return CalendarSyncRecordDao_Impl.runOnConnection((SQLiteConnection) value);
        }
    }
}
