/*
 * Holds the arguments for either a Material alert dialog or a floating action button, so either
 * one can be replayed as a two-argument Compose lambda. The constructor that runs fixes kind.
 * Fields that differ between the two forms are declared as Object (extra and config), so one
 * object fits both argument sets, and invoke casts them back according to kind.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dispatches to the alert dialog or floating action button body; the constructor used sets the kind.
public final class DialogOrFabContent implements Function2 {

    public final int kind;
    /**
     * Each constructor fills this from its Function0 parameter. The button branch passes it
     * second, after content, in the same order its constructor takes them.
     */
    public final Function0 onDismiss;
    public final Function2 content;
    public final Modifier modifier;
    public final Function2 text;
    /**
     * Holds a Function2 in the dialog form and a MutableInteractionSource in the button form.
     * Because kind is final and set by the same constructor, the cast in invoke matches the stored
     * type.
     */
    public final Object extra;
    public final long containerColor;
    public final long contentColor;
    /**
     * Holds DialogProperties in the dialog form and FloatingActionButtonElevation in the button
     * form.
     */
    public final Object config;
    public final Shape shape;
    /**
     * startIndex and endIndex are passed unchanged as the two integers just before the Composer in
     * both branches.
     */
    public final int startIndex;
    public final int endIndex;

    public DialogOrFabContent(Function2 content, Function0 onDismiss, Modifier modifier, Function2 text,
            MutableInteractionSource extra, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation config, int startIndex, int endIndex) {
        // The button form uses kind 1, which invoke sends to the default branch.
        this.kind = 1;
        this.content = content;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.text = text;
        this.extra = extra;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.config = config;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public DialogOrFabContent(Function0 onDismiss, Function2 content, Modifier modifier, Function2 text, Function2 extra,
            Shape shape, long containerColor, long contentColor, DialogProperties config, int startIndex, int endIndex) {
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.content = content;
        this.modifier = modifier;
        this.text = text;
        this.extra = extra;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.config = config;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        // Both helpers get the stored values in constructor order, then the Composer and the
        // unboxed second argument. A null or non-Integer second argument fails before either
        // helper runs.
        return switch (this.kind) {
            case 0 -> AndroidAlertDialog_androidKt.a(this.onDismiss, this.content, this.modifier,
                    this.text, (Function2) this.extra, this.shape, this.containerColor, this.contentColor,
                    (DialogProperties) this.config, this.startIndex, this.endIndex, (Composer) composer,
                    ((Integer) intArg).intValue());
            default -> FloatingActionButtonKt.b(this.content, this.onDismiss,
                    this.modifier, this.text, (MutableInteractionSource) this.extra, this.shape, this.containerColor,
                    this.contentColor, (FloatingActionButtonElevation) this.config, this.startIndex, this.endIndex,
                    (Composer) composer, ((Integer) intArg).intValue());
        };
    }
}
