/*
 * Holds the captured values for one of two screen content composables and calls it when given the
 * three runtime arguments. The fields are shared slots: the constructor used decides what each
 * Object slot holds and sets kind, 0 for the custom member field screen and 1 for the profile
 * screen. invoke reads the five slots and casts them back to the types that constructor stored. It
 * forwards them, together with state, stateHolder and the three call arguments, to
 * EditCustomMemberFieldScreenKt.customFieldContent or EditProfileScreenKt.editProfileContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.bellenor.compose.components.selectmedia.SelectSingleImageState;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda12 implements Function3 {
    /**
     * Slots whose type depends on kind. For kind 0 they hold the keyboard controller, the field
     * definition and three MutableState values. For kind 1 they hold five Function0 handlers in
     * order.
     */
    public final Object handlerOne;
    public final Object handlerTwo;
    public final Object handlerThree;
    public final Object handlerFour;
    public final Object handlerFive;
    public final State state;
    public final MutableState stateHolder;
    public final int kind;

    /**
     * The first MutableState goes to stateHolder, and the remaining three fill slots three to
     * five, which is the order invoke casts them back in.
     */
    public ScreenContentLambda12(SoftwareKeyboardController softwareKeyboardController, EditableCustomMemberFieldDef editableCustomMemberFieldDef, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, State state) {
        this.kind = 0;
        this.handlerOne = softwareKeyboardController;
        this.handlerTwo = editableCustomMemberFieldDef;
        this.stateHolder = mutableState;
        this.handlerThree = mutableState2;
        this.handlerFour = mutableState3;
        this.handlerFive = mutableState4;
        this.state = state;
    }

    /**
     * Kind 1 takes its State first and its MutableState last, while the kind 0 constructor takes
     * the MutableState values first and the State last.
     */
    public ScreenContentLambda12(State state, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, MutableState mutableState) {
        this.kind = 1;
        this.state = state;
        this.handlerOne = function0;
        this.handlerTwo = function02;
        this.handlerThree = function03;
        this.handlerFour = function04;
        this.handlerFive = function05;
        this.stateHolder = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The slots are read into locals once before dispatch. The casts below succeed only while
        // kind still matches the constructor that filled the slots.
        int i = this.kind;
        Object obj4 = this.handlerFive;
        Object obj5 = this.handlerFour;
        Object obj6 = this.handlerThree;
        Object obj7 = this.handlerTwo;
        Object obj8 = this.handlerOne;
        switch (i) {
            case 0:
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) obj8;
                EditableCustomMemberFieldDef editableCustomMemberFieldDef = (EditableCustomMemberFieldDef) obj7;
                MutableState mutableState = (MutableState) obj6;
                MutableState mutableState2 = (MutableState) obj5;
                MutableState mutableState3 = (MutableState) obj4;
                // For kind 0 the first call argument is a StartStopCallback, and for kind 1 it is
                // a SelectSingleImageState.
                StartStopCallback bubbleMenuItem = (StartStopCallback) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Here stateHolder follows the field definition, and state comes after the three
                // slot states.
                return EditCustomMemberFieldScreenKt.customFieldContent(softwareKeyboardController, editableCustomMemberFieldDef, this.stateHolder, mutableState, mutableState2, mutableState3, this.state, bubbleMenuItem, composer, intValue);
            default:
                Function0 function0 = (Function0) obj8;
                Function0 function02 = (Function0) obj7;
                Function0 function03 = (Function0) obj6;
                Function0 function04 = (Function0) obj5;
                Function0 function05 = (Function0) obj4;
                SelectSingleImageState selectSingleImageState = (SelectSingleImageState) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Here state leads, and stateHolder follows the five handlers, matching the kind 1
                // constructor order.
                return EditProfileScreenKt.editProfileContent(this.state, function0, function02, function03, function04, function05, this.stateHolder, selectSingleImageState, composer2, intValue2);
        }
    }
}
