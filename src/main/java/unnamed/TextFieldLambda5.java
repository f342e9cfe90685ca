/*
 * Wraps a TextFieldController and a callback as a one-argument Kotlin function that passes the
 * call argument to one of two TextFieldUIKt helpers.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.jvm.functions.Function1;

public final class TextFieldLambda5 implements Function1 {
    public final TextFieldController controller;
    /**
     * A kind of 0 treats the argument as a SemanticsPropertyReceiver and calls w. Any other value
     * treats it as an AnnotatedString and calls t, so the argument's type must fit the kind.
     */
    public final int kind;
    public final Function1 function;

    public TextFieldLambda5(TextFieldController textFieldController, Function1 f, int i) {
        this.kind = i;
        this.controller = textFieldController;
        this.function = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 f = this.function;
        TextFieldController textFieldController = this.controller;
        switch (i) {
            case 0:
                return TextFieldUIKt.w(textFieldController, f, (SemanticsPropertyReceiver) obj);
            default:
                return TextFieldUIKt.t(textFieldController, f, (AnnotatedString) obj);
        }
    }
}
