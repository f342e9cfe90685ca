/*
 * Provides row content for a Compose layout as a function of RowScope, Composer and an Integer. It
 * calls h0 for selector 0 or L otherwise, passing the two captured booleans first.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;

import kotlin.jvm.functions.Function3;

public final class GroupSettingsRowContent implements Function3 {
    public final boolean isAdmin;
    public final boolean isAdmittedToMiniApp;
    public final int switching_field;

    /**
     * The first boolean becomes isAdmittedToMiniApp and the second isAdmin, and they reach the
     * callee in that same order.
     */
    public GroupSettingsRowContent(boolean z, boolean z2, int i) {
        this.switching_field = i;
        this.isAdmittedToMiniApp = z;
        this.isAdmin = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                return GroupSettingsScreenKt.h0(this.isAdmittedToMiniApp, this.isAdmin, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return GroupSettingsScreenKt.L(this.isAdmittedToMiniApp, this.isAdmin, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
