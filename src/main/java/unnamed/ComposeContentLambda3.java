/*
 * Holds the arguments for one of two composable calls and repeats that call each time it is
 * invoked with a Composer and an Integer flag value. The constructor that runs fixes kind. Kind 0
 * forwards to MediaPickerButtonKt.e and any other kind forwards to TimePickerKt.C. Both
 * constructors fill the same six Object slots plus callback, selection and the two flag ints, so a
 * slot's type depends on kind, and invoke casts it back to match. All fields are final, so every
 * invocation passes identical captured values.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle;
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt;
import io.intercom.android.sdk.ui.component.MediaType;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so the instance can go wherever a two-argument Kotlin function is expected;
 * the two arguments are the Composer and the boxed changed-flag int.
 */
public final class ComposeContentLambda3 implements Function2 {
    /**
     * Selects the branch in invoke. Only the constructors set it, to 0 for the media-picker call
     * or 1 for the time-picker call.
     */
    public final int kind;
    public final int selection;
    /**
     * In kind 0 the slots first to sixth hold an Indication, MediaType, Set,
     * MediaPickerButtonCTAStyle, Function0 and Function2. In kind 1 they hold a Modifier,
     * TextFieldValue, TimePickerState, KeyboardOptions, KeyboardActions and TimePickerColors.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 callback;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Both flag ints pass through unchanged as the two int arguments just before the Composer in
     * each target call.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 1: third takes the TimePickerState and callback takes onValueChange, which matches the
     * argument positions TimePickerKt.C reads in invoke.
     */
    public ComposeContentLambda3(Modifier modifier, TextFieldValue value, Function1 onValueChange, TimePickerState state, int selection, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, TimePickerColors colors, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = modifier;
        this.second = value;
        this.callback = onValueChange;
        this.third = state;
        this.selection = selection;
        this.fourth = keyboardOptions;
        this.fifth = keyboardActions;
        this.sixth = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0: selection is the leading int of MediaPickerButtonKt.e, and onResult fills the shared
     * callback slot.
     */
    public ComposeContentLambda3(int selection, Indication indication, MediaType mediaType, Set mediaTypes, Function1 onResult, MediaPickerButtonCTAStyle style, Function0 onClick, Function2 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.selection = selection;
        this.first = indication;
        this.second = mediaType;
        this.third = mediaTypes;
        this.callback = onResult;
        this.fourth = style;
        this.fifth = onClick;
        this.sixth = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                {
                    Indication indication = (Indication) this.first;
                    MediaType mediaType = (MediaType) this.second;
                    Set mediaTypes = (Set) this.third;
                    MediaPickerButtonCTAStyle style = (MediaPickerButtonCTAStyle) this.fourth;
                    Function0 onClick = (Function0) this.fifth;
                    Function2 content = (Function2) this.sixth;
                    Composer composer = (Composer) $composer;
                    // Unboxing throws NullPointerException for a null $changed, and the cast
                    // throws ClassCastException for any non-Integer value.
                    int intValue = (Integer) $changed;
                    return MediaPickerButtonKt.e(this.selection, indication, mediaType, mediaTypes, this.callback, style, onClick, content, this.changedFlags, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    TextFieldValue value = (TextFieldValue) this.second;
                    TimePickerState state = (TimePickerState) this.third;
                    KeyboardOptions keyboardOptions = (KeyboardOptions) this.fourth;
                    KeyboardActions keyboardActions = (KeyboardActions) this.fifth;
                    TimePickerColors colors = (TimePickerColors) this.sixth;
                    Composer composer = (Composer) $composer;
                    int intValue = (Integer) $changed;
                    return TimePickerKt.C(modifier, value, this.callback, state, this.selection, keyboardOptions, keyboardActions, colors, this.changedFlags, this.defaultFlags, composer, intValue);
                }
        }
    }
}
