/*
 * Zero-argument click handler that shares a group link through one of three channels, using the
 * link, column scope and context captured at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import com.bellenor.compose.screens.ShareGroupLinkScreenKt;

import kotlin.jvm.functions.Function0;

public final class ShareGroupLinkSupplier
implements Function0 {
    public final int id;
    public final String link;
    /**
     * Declared as the ColumnScope interface, although the constructor accepts only the concrete
     * ColumnScopeInstance.
     */
    public final ColumnScope columnScope;
    public final Context context;

    public ShareGroupLinkSupplier(String link, ColumnScopeInstance columnScope, Context context, int id) {
        this.id = id;
        this.link = link;
        this.columnScope = columnScope;
        this.context = context;
    }

    /**
     * Id 0 shares via WhatsApp and id 1 via Messenger. Any other id falls back to Facebook, so all
     * three channels receive the same link, scope and context.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return ShareGroupLinkScreenKt.shareViaWhatsApp(this.link, this.columnScope, this.context);
            }
            case 1: {
                return ShareGroupLinkScreenKt.shareViaMessenger(this.link, this.columnScope, this.context);
            }
        }
        return ShareGroupLinkScreenKt.shareViaFacebook(this.link, this.columnScope, this.context);
    }
}
