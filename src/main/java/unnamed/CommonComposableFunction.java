/*
 * Binds one fixed string to a set of Compose content functions that take a layout scope, the
 * current Composer and an int, so the string can be passed where a three-argument function is
 * expected. The kind set at construction chooses the target from sixteen numbered cases plus a
 * default: dialog buttons, a floating button, menu and list items, section headers, a snackbar and
 * several payment SDK pieces. Each call casts its arguments to the types that target expects and
 * returns whatever the target returns.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.button.CommonExtendedFloatingButtonKt;
import com.bellenor.compose.components.dialog.CommonDialogKt;
import com.bellenor.compose.components.dialog.CommonMenuDialogKt;
import com.bellenor.compose.screens.PickContactPersonScreenKt;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupFieldsKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;

import kotlin.jvm.functions.Function3;

public final class CommonComposableFunction
implements Function3 {
    /**
     * Picks the target composable; values 0 to 15 match the numbered cases, and any other value,
     * negative ones included, runs SuccessContentKt.v from the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every target, so one instance always renders the
     * same string.
     */
    public final String text;

    public CommonComposableFunction(String string, int n) {
        this.kind = n;
        this.text = string;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The first argument must be the scope each target expects. RowScope is used for kinds 0,
        // 1, 2, 5, 6, 10, 14, 15 and the default, LazyItemScope for kinds 3, 4, 7, 11, 12 and 13,
        // and AnimatedVisibilityScope for kinds 8 and 9; a mismatch throws ClassCastException. The
        // third argument is unboxed from Integer, so a null there throws NullPointerException.
        switch (this.kind) {
            default: {
                return SuccessContentKt.v(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 0: {
                return CommonDialogKt.confirmButtonContent(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 1: {
                return CommonDialogKt.dismissButtonContent(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 2: {
                return CommonExtendedFloatingButtonKt.floatingButtonContent(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 3: {
                return CommonMenuDialogKt.menuItemContent(this.text, (LazyItemScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 4: {
                return ErrorContentKt.b(this.text, (LazyItemScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 5: {
                return ErrorContentKt.r(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 6: {
                return ErrorContentKt.k(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 7: {
                return ErrorContentKt.h(this.text, (LazyItemScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 8: {
                return LinkInlineSignupFieldsKt.a(this.text, (AnimatedVisibilityScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 9: {
                return LinkInlineSignupFieldsKt.h(this.text, (AnimatedVisibilityScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 10: {
                return ModalBottomSheetContentKt.c(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 11: {
                return PickContactPersonScreenKt.contactSectionHeader(this.text, (LazyItemScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 12: {
                return PickContactPersonScreenKt.contactListItem(this.text, (LazyItemScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 13: {
                return PostRecipientsDetailScreenKt.recipientSectionHeader(this.text, (LazyItemScope)object, (Composer)object2, (int)((Integer)object3));
            }
            case 14: {
                return SimpleDialogElementUIKt.a(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
            }
            // Kind 15 has no body, so it leaves the switch and reaches the snackbar call below
            // rather than the default.
            case 15: 
        }
        return SnackbarKt.e(this.text, (RowScope)object, (Composer)object2, (int)((Integer)object3));
    }
}
