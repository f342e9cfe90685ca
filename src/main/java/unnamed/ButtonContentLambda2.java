/*
 * Zero-argument callback that forwards its stored onClick and enabled flag to one of three static
 * functions, picked by caseIndex.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import com.bellenor.compose.components.button.CommonExtendedFloatingButtonKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;

import kotlin.jvm.functions.Function0;

public final class ButtonContentLambda2 implements Function0 {

    public final int caseIndex;
    public final boolean enabled;
    public final Function0 onClick;

    public ButtonContentLambda2(boolean enabled, Function0 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        // 0 goes to CommonExtendedFloatingButtonKt.onFloatingButtonClick, 1 to ContextMenuUiKt.d
        // and any other index to VoiceInputLayoutKt.g; each gets onClick before enabled, and its
        // return value becomes the result of invoke.
        switch (this.caseIndex) {
            case 0:
                return CommonExtendedFloatingButtonKt.onFloatingButtonClick(this.onClick, this.enabled);
            case 1:
                return ContextMenuUiKt.d(this.onClick, this.enabled);
            default:
                return VoiceInputLayoutKt.g(this.onClick, this.enabled);
        }
    }
}
