/*
 * Five-argument function class that serves two unrelated signatures. Variants 0 to 2 treat the
 * arguments as a menu session, data provider, callback, Composer and boxed flags for the dropdown
 * composables. The default treats them as a Context, ResolveInfo, Boolean, text and TextRange for
 * ProcessTextApi23Impl.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TextContextMenuDispatcher implements Function5 {
    public final int variant;

    public TextContextMenuDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) p1, (TextContextMenuDataProvider) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            case 1:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) p1, (TextContextMenuDataProvider) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            case 2:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) p1, (TextContextMenuDataProvider) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            // Catches 3 and every other value, so a wrong variant routes into the process-text
            // path rather than into the dropdown ones.
            default:
                return ProcessTextApi23Impl.b((Context) p1, (ResolveInfo) p2, (Boolean) p3, (CharSequence) p4, (TextRange) p5);
        }
    }
}
