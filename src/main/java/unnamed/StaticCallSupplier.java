/*
 * Wraps one of thirty no-argument static calls as a Function0, chosen by an int fixed at
 * construction. Nothing is captured besides kind, so invoke() depends only on kind and on what the
 * target returns. Targets that return a primitive boolean are boxed with Boolean.valueOf because
 * invoke() must return an Object; all other results are returned as they come.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.vm.EditMemberFieldValueViewModel;
import com.stripe.android.ui.core.elements.DropdownSpec;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.uicore.image.DrawablePainterKt;

import kotlin.jvm.functions.Function0;

public final class StaticCallSupplier implements Function0 {
    // Selects which static call invoke() makes.
    public final int kind;

    /**
     * kind is the only state. Values from 0 to 28 select a listed call, and anything else selects
     * the last one.
     */
    public StaticCallSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 to 10 all call the same drag gesture helper class, each a different method.
            case 0:
                return DragGestureDetectorKt.k();
            case 1:
                return DragGestureDetectorKt.n();
            case 2:
                return DragGestureDetectorKt.c();
            case 3:
                return DragGestureDetectorKt.b();
            case 4:
                return DragGestureDetectorKt.l();
            case 5:
                return DragGestureDetectorKt.d();
            case 6:
                return DragGestureDetectorKt.s();
            case 7:
                return DragGestureDetectorKt.f();
            case 8:
                return Boolean.valueOf(DragGestureDetectorKt.e());
            case 9:
                return DragGestureDetectorKt.h();
            case 10:
                return Boolean.valueOf(DragGestureDetectorKt.a());
            case 11:
                return DrawablePainterKt.a();
            // This DrawablePainterKt is the accompanist one, written in full because the uicore
            // class of the same simple name is imported for case 11.
            case 12:
                return com.google.accompanist.drawablepainter.DrawablePainterKt.a();
            case 13:
                return DropdownFieldUIKt.e();
            case 14:
                return DropdownSpec.c();
            case 15:
                return DropdownSpec.d();
            // Cases 16 to 29 call app screen and view model helpers instead of library code.
            case 16:
                return EditCoreMemberFieldScreenKt.createFieldState();
            case 17:
                return EditCoreMemberFieldScreenKt.createSelectionState();
            case 18:
                return EditCustomMemberFieldScreenKt.emptyAction();
            case 19:
                return EditCustomMemberFieldScreenKt.doNothing();
            case 20:
                return EditGroupDescriptionScreenKt.noOpUnit();
            case 21:
                return EditGroupNameScreenKt.doNothing();
            case 22:
                return EditGroupRoleScreenKt.noopAction();
            case 23:
                return EditGroupRoleScreenKt.emptyAction();
            case 24:
                return EditGroupRoleScreenKt.emptyUnitAction();
            case 25:
                // Unlike cases 8 and 10, this boxed boolean comes from a view model rather than
                // the gesture helper.
                return Boolean.valueOf(EditMemberFieldValueViewModel.alwaysTrue());
            case 26:
                return EditPayoutExtraOwnerScreenKt.createPhoneState();
            case 27:
                return EditPayoutExtraOwnerScreenKt.createAddress1State();
            case 28:
                return EditPayoutExtraOwnerScreenKt.createCityState();
            // Case 29 is reached by any kind not listed, including negative values.
            default:
                return EditPayoutExtraOwnerScreenKt.createPostalCodeState();
        }
    }
}
