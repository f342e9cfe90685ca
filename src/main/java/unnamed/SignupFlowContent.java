/*
 * Reuses nine generic Object fields for two unrelated composable bodies, with the variant set by
 * which constructor runs rather than passed in. The String constructor sets variant 0, whose
 * invoke() casts the fields back to a title, three labels and five no-argument actions for the
 * action dialog content. The State constructor sets variant 1, whose invoke() casts them to
 * states, group info, context and view model for the basic-info screen. What each field holds
 * therefore depends on the constructor used, and invoke() reads each slot with the matching cast.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.components.dialog.ActionDialogKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.sdk.domain.model.group.SharedGroupInfo;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SignupFlowContent implements Function3 {
    // Selects which content invoke() renders; the captured values differ per variant.
    public final int variant;
    /**
     * Slots are typed Object so both layouts fit; because each constructor sets the variant
     * together with all nine slots and the fields are final, the casts in invoke() match what was
     * stored.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Variant 1 constructor: slots one to nine hold the nine arguments in parameter order.
     */
    public SignupFlowContent(State titleId, SharedGroupInfo model, MutableState userPictureRef, Context context, SignupGroupFlowViewModel viewModel, State groupUri, State childCount, State showHelp, State groupStructureChanged) {
        this.variant = 1;
        this.first = titleId;
        this.second = model;
        this.third = userPictureRef;
        this.fourth = context;
        this.fifth = viewModel;
        this.sixth = groupUri;
        this.seventh = childCount;
        this.eighth = showHelp;
        this.ninth = groupStructureChanged;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only variant 0 has a case; the code after the switch serves variant 1, the only other
        // value a constructor sets.
        switch (this.variant) {
            case 0: {
                String title = (String) this.first;
                // Variant 0 stores its arguments out of parameter order: dismiss and cancel
                // actions in slots five and six, the labels in slots two to four, and the
                // remaining actions in slots seven to nine, so these reads use the same mapping.
                Function0 dismissAction = (Function0) this.fifth;
                Function0 cancelAction = (Function0) this.sixth;
                String primaryText = (String) this.second;
                Function0 primaryAction = (Function0) this.seventh;
                String secondaryText = (String) this.third;
                Function0 secondaryAction = (Function0) this.eighth;
                String tertiaryText = (String) this.fourth;
                Function0 tertiaryAction = (Function0) this.ninth;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // The stored values go first in parameter order, followed by the column scope,
                // Composer and unboxed Integer from the call.
                return ActionDialogKt.actionDialogContent(title, dismissAction, cancelAction, primaryText, primaryAction, secondaryText, secondaryAction, tertiaryText, tertiaryAction, scope, composer, intValue);
            }
        }
        State titleId = (State) this.first;
        SharedGroupInfo model = (SharedGroupInfo) this.second;
        MutableState userPictureRef = (MutableState) this.third;
        Context context = (Context) this.fourth;
        SignupGroupFlowViewModel viewModel = (SignupGroupFlowViewModel) this.fifth;
        State groupUri = (State) this.sixth;
        State childCount = (State) this.seventh;
        State showHelp = (State) this.eighth;
        State groupStructureChanged = (State) this.ninth;
        // Variant 1 expects a StartStopCallback as its first call argument where variant 0 expects
        // a ColumnScope, so an instance accepts only the call shape of its own variant.
        StartStopCallback callback = (StartStopCallback) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        return SignupGroupFlowBasicInfoScreenKt.basicInfoContent(titleId, model, userPictureRef, context, viewModel, groupUri, childCount, showHelp, groupStructureChanged, callback, composer, intValue);
    }

    /**
     * Variant 0 constructor, told apart from the State overload by parameter types; the
     * interleaved slot assignments are mirrored by the reads in invoke().
     */
    public SignupFlowContent(String title, Function0 dismissAction, Function0 cancelAction, String primaryText, Function0 primaryAction, String secondaryText, Function0 secondaryAction, String tertiaryText, Function0 tertiaryAction) {
        this.variant = 0;
        this.first = title;
        this.fifth = dismissAction;
        this.sixth = cancelAction;
        this.second = primaryText;
        this.seventh = primaryAction;
        this.third = secondaryText;
        this.eighth = secondaryAction;
        this.fourth = tertiaryText;
        this.ninth = tertiaryAction;
    }
}
