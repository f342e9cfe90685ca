/*
 * Holds two strings, a no-argument callback and two int values, and replays them into one of two
 * composable functions when called with a Composer and an int. Mode 0 selects the
 * UploadSizeLimitDialogKt helper, and every other mode selects the ViewInvitationsScreenKt request
 * item.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.ViewInvitationsScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda implements Function2 {
    public final int mode;
    public final String label;
    public final String description;
    public final Function0 onClick;
    public final int flags;
    public final int mask;

    public ComposeDialogLambda(final String label, final String description, final Function0 onClick, final int flags, final int mask, final int mode) {
        this.mode = mode;
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The captured values are fixed at construction and reused on every call, so each
        // invocation passes the same first five arguments and only the Composer and int change.
        switch (this.mode) {
            case 0: {
                return UploadSizeLimitDialogKt.a(this.label, this.description, this.onClick, this.flags, this.mask, (Composer)o, (int)o2);
            }
            default: {
                return ViewInvitationsScreenKt.invokeRequestItem(this.label, this.description, this.onClick, this.flags, this.mask, (Composer)o, (int)o2);
            }
        }
    }
}
