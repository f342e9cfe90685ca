/*
 * Turns one Kotlin Function1 call into one of thirty fixed static calls, chosen by an integer id
 * given at construction. invoke casts its single argument to the type the chosen helper expects
 * and returns that helper's result as an Object. The id is final, so one instance always makes the
 * same call, and many one-argument callbacks can share this class, differing only by id. Ids 0 to
 * 28 each have their own branch, and every other value, including negatives, goes to the default
 * branch.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.bellenor.view.activities.TesterSettingsActivity;
import com.stripe.android.uicore.elements.TextFieldIcon;
import com.stripe.android.uicore.elements.TextFieldState;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.utils.TextFieldSaver;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/**
 * The only state is the id, so two instances built with the same id behave the same.
 */
public final class DispatchingFunction12 implements Function1 {

    /**
     * Picks the branch in invoke. Values 0 through 28 name a case, and any other value reaches the
     * default call.
     */
    public final int id;

    /**
     * The id is not range-checked here. An out-of-range value is accepted and later served by the
     * default branch.
     */
    public DispatchingFunction12(int id) {
        this.id = id;
    }

    /**
     * The argument's runtime type must match the cast in the chosen branch, or a
     * ClassCastException is thrown before any helper runs. For example, an instance built with id
     * 3 needs a TextLayoutResult, and id 15 needs a TextFieldValue.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return TesterSettingsActivity.configureJson((JsonBuilder) obj);
            case 1:
                return TextAttributeCollectorKt.l((String) obj);
            case 2:
                return TextAttributeCollectorKt.j((AttributeData) obj);
            case 3:
                return TextBlockKt.f((TextLayoutResult) obj);
            // Cases 4, 17 and 18 cast to a raw List, so this cast checks only that the argument is
            // a List, never the types of its elements.
            case 4:
                return TextBlockKt.b((List) obj);
            case 5:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            case 6:
                return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
            // Cases 7 through 14 all take a TextFieldPreparedSelection and differ only in which
            // TextFieldKeyInput helper they reach, so the id alone decides the helper.
            case 7:
                return TextFieldKeyInput.a((TextFieldPreparedSelection) obj);
            case 8:
                return TextFieldKeyInput.j((TextFieldPreparedSelection) obj);
            case 9:
                return TextFieldKeyInput.f((TextFieldPreparedSelection) obj);
            case 10:
                return TextFieldKeyInput.e((TextFieldPreparedSelection) obj);
            case 11:
                return TextFieldKeyInput.b((TextFieldPreparedSelection) obj);
            case 12:
                return TextFieldKeyInput.c((TextFieldPreparedSelection) obj);
            case 13:
                return TextFieldKeyInput.i((TextFieldPreparedSelection) obj);
            case 14:
                return TextFieldKeyInput.h((TextFieldPreparedSelection) obj);
            // Cases 15, 16, 19 and 22 all accept a TextFieldValue, so one value type can reach
            // four different helpers depending on the id.
            case 15:
                return TextFieldKeyInput.d((TextFieldValue) obj);
            case 16:
                return TextFieldKeyInputKt.b((TextFieldValue) obj);
            case 17:
                return TextFieldSaver.a((List) obj);
            case 18:
                return TextFieldScrollerPosition.b((List) obj);
            case 19:
                return TextFieldSelectionManager.a((TextFieldValue) obj);
            case 20:
                return TextFieldSelectionState.d((Rect) obj);
            // Cases 21 and 25 both take FocusProperties but reach different TextFieldUIKt helpers.
            case 21:
                return TextFieldUIKt.x((FocusProperties) obj);
            case 22:
                return TextFieldUIKt.H((TextFieldValue) obj);
            case 23:
                return TextFieldUIKt.n((TextFieldIcon.Dropdown.Item) obj);
            case 24:
                return TextFieldUIKt.q((TextFieldIcon.Selector.Item) obj);
            case 25:
                return TextFieldUIKt.y((FocusProperties) obj);
            case 26:
                return TextFieldUIKt.h((SemanticsPropertyReceiver) obj);
            case 27:
                return TextFieldUIKt.g((String) obj);
            case 28:
                return TextFieldUIKt.r((TextFieldState) obj);
            // Serves id 29 and any id not listed above. Unlike the other branches it passes obj on
            // uncast, so this branch cannot throw a ClassCastException here.
            default:
                return TextFieldValue.b(obj);
        }
    }
}
