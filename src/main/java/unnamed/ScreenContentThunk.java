/*
 * No-argument action that captures every input of one of three screen handlers and passes them on
 * in a fixed order when invoked. Each constructor sets mode and fills the same eight slots: mode 0
 * for the phone-binding screen, mode 1 for the custom member field editor, and mode 2 for the
 * respondent option menu. Because the slots are typed Object, invoke casts each one back to the
 * type its constructor stored, and a slot can hold a different kind of value under each mode.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.LifecycleOwner;

import com.bellenor.compose.components.menus.BellenorRespondentOptionMenuKt;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.VerifyPhoneViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ScreenContentThunk implements Function0 {
    public final int mode;
    /**
     * Holds the VerifyPhoneViewModel in mode 0, the SoftwareKeyboardController in mode 1, and the
     * dismiss Function0 in mode 2.
     */
    public final Object owner;
    /**
     * This is the only slot whose type is the same in every mode; invoke passes it second in mode
     * 0, third in mode 1 and last in mode 2.
     */
    public final StartStopCallback callback;
    /**
     * In modes 0 and 1, this slot and the next three hold MutableState values, which invoke passes
     * in declaration order.
     */
    public final Object nameState;
    public final Object valueState;
    public final Object errorState;
    public final Object focusState;
    /**
     * Holds a State in modes 0 and 1 and the Currency in mode 2.
     */
    public final Object stateRef;
    /**
     * What each slot holds depends on mode. In mode 2, nameState holds the respondent, valueState
     * the map, errorState the Context, focusState the LifecycleOwner, definition the Bellenor and
     * stateRef the Currency.
     */
    public final Object definition;

    // BindPhoneNumberScreenKt.m
    public ScreenContentThunk(
            VerifyPhoneViewModel viewModel,
            StartStopCallback callback,
            MutableState nameState,
            MutableState valueState,
            MutableState errorState,
            MutableState focusState,
            State stateRef,
            MutableState definition
    ) {
        mode = 0;
        this.owner = viewModel;
        this.callback = callback;
        this.nameState = nameState;
        this.valueState = valueState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.stateRef = stateRef;
        // In mode 0, definition holds a MutableState, which goes last to
        // BindPhoneNumberScreenKt.m, after stateRef.
        this.definition = definition;
    }

    // EditCustomMemberFieldScreenKt.f
    public ScreenContentThunk(
            SoftwareKeyboardController keyboardController,
            EditableCustomMemberFieldDef definition,
            StartStopCallback callback,
            MutableState nameState,
            MutableState valueState,
            MutableState errorState,
            MutableState focusState,
            State stateRef
    ) {
        mode = 1;
        this.owner = keyboardController;
        // Mode 1 stores the EditableCustomMemberFieldDef in definition, and invoke passes it
        // second, right after the keyboard controller.
        this.definition = definition;
        this.callback = callback;
        this.nameState = nameState;
        this.valueState = valueState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.stateRef = stateRef;
    }

    // BellenorRespondentOptionMenuKt.a
    public ScreenContentThunk(
            Function0 onDismiss,
            BellenorRespondent respondent,
            Map map,
            Context context,
            LifecycleOwner lifecycleOwner,
            Bellenor bellenor,
            Currency currency,
            StartStopCallback callback
    ) {
        mode = 2;
        // This constructor takes its arguments in a different order from the other two, with
        // callback arriving last, and invoke also passes callback last.
        this.owner = onDismiss;
        this.nameState = respondent;
        this.valueState = map;
        this.errorState = context;
        this.focusState = lifecycleOwner;
        this.definition = bellenor;
        this.stateRef = currency;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Only the constructors set mode, to 0, 1 or 2, and mode is final, so the default branch
        // serves exactly mode 2.
        switch (mode) {
            case 0:
                return BindPhoneNumberScreenKt.m(
                        (VerifyPhoneViewModel) owner,
                        callback,
                        (MutableState) nameState,
                        (MutableState) valueState,
                        (MutableState) errorState,
                        (MutableState) focusState,
                        (State) stateRef,
                        (MutableState) definition
                );
            case 1:
                return EditCustomMemberFieldScreenKt.f(
                        (SoftwareKeyboardController) owner,
                        (EditableCustomMemberFieldDef) definition,
                        callback,
                        (MutableState) nameState,
                        (MutableState) valueState,
                        (MutableState) errorState,
                        (MutableState) focusState,
                        (State) stateRef
                );
            default:
                return BellenorRespondentOptionMenuKt.a(
                        (Function0) owner,
                        (BellenorRespondent) nameState,
                        (Map) valueState,
                        (Context) errorState,
                        (LifecycleOwner) focusState,
                        (Bellenor) definition,
                        (Currency) stateRef,
                        callback
                );
        }
    }
}
