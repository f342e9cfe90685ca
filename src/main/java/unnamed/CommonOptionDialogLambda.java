/*
 * Adapts a two-argument Compose call (composer and changed flags) into a call on one of two
 * option-dialog composables. It passes along the stored content, title, subtitle, option list and
 * the select and dismiss callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.dialog.CommonOptionDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonOptionDialogLambda implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function2 content;
    public final String title;
    public final String subtitle;
    public final List options;
    /**
     * Only zero versus non-zero matters here, so any non-zero value picks the same target.
     */
    public final int kind;

    public CommonOptionDialogLambda(
            Function2 content,
            String title,
            String subtitle,
            List options,
            Function1 onSelect,
            Function0 onDismiss,
            int kind) {
        this.kind = kind;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedValue = (Integer) changed;
        // Kind 0 selects CommonOptionDialogKt.a and any non-zero kind, for example 1 or -1,
        // selects e; changed must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        return kind != 0
                ? CommonOptionDialogKt.e(content, title, subtitle, options, onSelect, onDismiss, composerValue, changedValue)
                : CommonOptionDialogKt.a(content, title, subtitle, options, onSelect, onDismiss, composerValue, changedValue);
    }
}
