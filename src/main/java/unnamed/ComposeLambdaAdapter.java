/*
 * Holds the argument list of one of two composable calls and replays it as a Compose (Composer,
 * Integer) lambda. Each constructor fixes kind and stores its arguments in loosely typed slots,
 * Object or Function, so both call shapes fit one class. invoke casts each slot back to the type
 * its constructor declared, then forwards everything by position, followed by the composer and
 * change mask. Kind 0 comes from the first constructor and drives the Intercom lazy message list.
 * Kind 1 comes from the second constructor and drives TextFieldDefaults.c.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    // 0 = message list, otherwise text field decoration box
    public final int kind;

    /**
     * Each slot's real type depends on kind: firstArg is a Modifier for kind 0 and a
     * TextFieldDefaults for kind 1, so reading a slot without checking kind risks a
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Function fifthArg;
    public final Function sixthArg;
    public final Function seventhArg;
    public final Function eighthArg;
    public final Object ninthArg;
    public final Object tenthArg;
    public final Object eleventhArg;
    public final Function twelfthArg;

    /**
     * The three flags pass through unchanged in both shapes and keep the same relative order in
     * each target call.
     */
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;

    /**
     * Forwarded as the last three plain arguments, just before composer and changed.
     */
    public final int intArgF;
    public final int intArgG;
    public final int intArgH;

    /**
     * Message-list shape. The target call takes these values in this parameter order, not in
     * slot-number order: eleventhArg comes right after eighthArg and before ninthArg, and invoke
     * keeps that order.
     */
    public ComposeLambdaAdapter(Modifier firstArg, List secondArg, LazyListState thirdArg, Function1 fourthArg,
                         Function1 fifthArg, Function1 sixthArg, Function1 seventhArg, Function1 eighthArg,
                         Function0 eleventhArg, Function1 ninthArg,
                         boolean flagC, Function1 tenthArg, boolean flagD, Function2 function2Arg,
                         boolean flagE, Function0 twelfthArg, int intArgF, int intArgG, int intArgH) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.eighthArg = eighthArg;
        this.eleventhArg = eleventhArg;
        this.ninthArg = ninthArg;
        this.flagC = flagC;
        this.tenthArg = tenthArg;
        this.flagD = flagD;
        this.function2Arg = function2Arg;
        this.flagE = flagE;
        this.twelfthArg = twelfthArg;
        this.intArgF = intArgF;
        this.intArgG = intArgG;
        this.intArgH = intArgH;
    }

    /**
     * Text-field shape. function2Arg and the three flags sit between slots here, and invoke passes
     * everything to TextFieldDefaults.c in exactly this parameter order.
     */
    public ComposeLambdaAdapter(TextFieldDefaults firstArg, String secondArg, Function2 function2Arg, boolean flagC,
                         boolean flagD, VisualTransformation thirdArg, InteractionSource fourthArg, boolean flagE,
                         Function2 fifthArg, Function2 sixthArg, Function2 seventhArg, Function2 eighthArg,
                         Shape ninthArg, TextFieldColors tenthArg, PaddingValues eleventhArg,
                         Function2 twelfthArg, int intArgF, int intArgG, int intArgH) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.function2Arg = function2Arg;
        this.flagC = flagC;
        this.flagD = flagD;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flagE = flagE;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.eighthArg = eighthArg;
        this.ninthArg = ninthArg;
        this.tenthArg = tenthArg;
        this.eleventhArg = eleventhArg;
        this.twelfthArg = twelfthArg;
        this.intArgF = intArgF;
        this.intArgG = intArgG;
        this.intArgH = intArgH;
    }

    /**
     * Shared by both shapes and passed through without a cast.
     */
    public final Function2 function2Arg;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                // These casts undo the widening done by the first constructor, so each one must
                // match the type that constructor declared for its slot.
                Modifier modifier = (Modifier) firstArg;
                List items = (List) secondArg;
                LazyListState listState = (LazyListState) thirdArg;
                Function1 fourth = (Function1) fourthArg;
                Function1 fifth = (Function1) fifthArg;
                Function1 sixth = (Function1) sixthArg;
                Function1 seventh = (Function1) seventhArg;
                Function1 eighth = (Function1) eighthArg;
                Function0 eleventh = (Function0) eleventhArg;
                Function1 ninth = (Function1) ninthArg;
                Function1 tenth = (Function1) tenthArg;
                Function0 twelfth = (Function0) twelfthArg;
                return LazyMessageListKt.e(modifier, items, listState, fourth, fifth, sixth, seventh, eighth,
                        eleventh, ninth, flagC, tenth, flagD, function2Arg, flagE, twelfth, intArgF, intArgG,
                        intArgH, (Composer) composer, ((Integer) changed));
            }
            default: {
                // Same as above, using the second constructor's slot types.
                TextFieldDefaults defaults = (TextFieldDefaults) firstArg;
                String text = (String) secondArg;
                VisualTransformation transformation = (VisualTransformation) thirdArg;
                InteractionSource interactionSource = (InteractionSource) fourthArg;
                Function2 fifth = (Function2) fifthArg;
                Function2 sixth = (Function2) sixthArg;
                Function2 seventh = (Function2) seventhArg;
                Function2 eighth = (Function2) eighthArg;
                androidx.compose.ui.graphics.Shape shape = (androidx.compose.ui.graphics.Shape) ninthArg;
                TextFieldColors colors = (TextFieldColors) tenthArg;
                PaddingValues padding = (PaddingValues) eleventhArg;
                Function2 twelfth = (Function2) twelfthArg;
                // The TextFieldDefaults held in firstArg is passed as an explicit first argument
                // to the static c.
                return TextFieldDefaults.c(defaults, text, function2Arg, flagC, flagD, transformation,
                        interactionSource, flagE, fifth, sixth, seventh, eighth, shape, colors, padding, twelfth,
                        intArgF, intArgG, intArgH, (Composer) composer, ((Integer) changed));
            }
        }
    }
}
