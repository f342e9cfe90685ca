/*
 * Captures an Android Context and a MutableState as a no-argument function, so the pair can be run
 * later without the caller keeping them. Variant 0 goes to CameraInputButtonKt.f, 1 goes to
 * ShareGroupLinkScreenKt.copyGroupCode, and any other value goes to VoiceInputLayoutKt.i. The
 * result of the chosen call is returned as is.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.ShareGroupLinkScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;

import kotlin.jvm.functions.Function0;

public final class ContextStateSupplier implements Function0 {
    public final int variant;
    public final Context context;
    /**
     * Holds the caller's own MutableState reference rather than a copy, so the target works on the
     * same state object the caller holds.
     */
    public final MutableState state;

    public ContextStateSupplier(Context context, MutableState state, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CameraInputButtonKt.f(this.context, this.state);
            case 1:
                return ShareGroupLinkScreenKt.copyGroupCode(this.context, this.state);
            default:
                return VoiceInputLayoutKt.i(this.context, this.state);
        }
    }
}
