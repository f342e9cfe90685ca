/*
 * Holds six captured values for one of two single-argument calls. Kind 0 passes them, with an
 * Offset, to CoreTextFieldKt.m. Any other kind passes them, with a LazyListScope, to
 * CreateChatStep1ScreenKt.chatTargetsListContent. The two constructors place their values in the
 * same slots in different orders, and each branch reads them back in its own constructor's
 * parameter order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.input.OffsetMapping;

import com.bellenor.compose.screens.CreateChatStep1ScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldLambda4 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The two boolean slots are primitives, so unlike the object slots they can never be null.
     */
    public final boolean third;
    public final boolean fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 1: the first boolean goes to third and the first List to first, matching the order
     * chatTargetsListContent reads them back.
     */
    public TextFieldLambda4(boolean descriptionText, List avatarStorageSource, boolean isPersonalTool, List eligibleAdmins, Function0 onGroupClick, Function1 onPersonalClick) {
        this.kind = 1;
        this.third = descriptionText;
        this.first = avatarStorageSource;
        this.fourth = isPersonalTool;
        this.second = eligibleAdmins;
        this.fifth = onGroupClick;
        this.sixth = onPersonalClick;
    }

    /**
     * Kind 0: values are stored in slot order first to sixth, the order CoreTextFieldKt.m takes
     * them before the Offset.
     */
    public TextFieldLambda4(LegacyTextFieldState refEventParamFrom, FocusRequester isError, boolean coroutineScope, boolean groupId, TextFieldSelectionManager savedStateKey, OffsetMapping imageAction) {
        this.kind = 0;
        this.first = refEventParamFrom;
        this.second = isError;
        this.third = coroutineScope;
        this.fourth = groupId;
        this.fifth = savedStateKey;
        this.sixth = imageAction;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // The argument must be an Offset here; a LazyListScope passed to a kind 0 instance
                // throws ClassCastException.
                return CoreTextFieldKt.m((LegacyTextFieldState) this.first, (FocusRequester) this.second, this.third, this.fourth, (TextFieldSelectionManager) this.fifth, (OffsetMapping) this.sixth, (Offset) argument);
            default:
                return CreateChatStep1ScreenKt.chatTargetsListContent(this.third, (List) this.first, this.fourth, (List) this.second, (Function0) this.fifth, (Function1) this.sixth, (LazyListScope) argument);
        }
    }
}
