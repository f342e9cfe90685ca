/*
 * Four-argument callback that stores the inputs of one of two screens. When it is later given a
 * BoxScope, StartStopCallback, Composer and change-flags integer, it forwards all of them to that
 * screen's content function. Each constructor fixes the mode, so one class serves both the group
 * contact-info settings screen (mode 0) and the group age selection screen (mode 1). The three
 * Object fields are shared slots whose type depends on the mode, and invoke casts them back to the
 * types the matching constructor stored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GroupContactInfoContent implements Function4 {
    public final int mode;
    public final boolean flag;
    public final MutableState state;
    public final boolean enabled;
    /**
     * Holds the GroupViewModel in mode 0 and the Function1 action in mode 1.
     */
    public final Object viewModel;
    /**
     * Holds a State in mode 0 and a Function2 content lambda in mode 1.
     */
    public final Object stateOrContent;
    /**
     * Holds a MutableState in mode 0 and a Context in mode 1.
     */
    public final Object stateRef;

    // GroupPersonalContactInfoSettingsScreenKt.m
    public GroupContactInfoContent(boolean flag, GroupViewModel viewModel, State stateOrContent, MutableState state, boolean enabled, MutableState stateRef) {
        mode = 0;
        this.flag = flag;
        this.viewModel = viewModel;
        this.stateOrContent = stateOrContent;
        this.state = state;
        this.enabled = enabled;
        this.stateRef = stateRef;
    }

    // SelectGroupAgeScreenKt.J
    public GroupContactInfoContent(boolean flag, MutableState state, boolean enabled, Function1 onAction, Function2 content, Context context) {
        mode = 1;
        this.flag = flag;
        this.state = state;
        this.enabled = enabled;
        // The action is stored in the slot named viewModel, and invoke casts it back to Function1
        // only in the default branch.
        this.viewModel = onAction;
        this.stateOrContent = content;
        this.stateRef = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Only the two constructors set mode, and mode is final, so the default branch always
        // handles mode 1.
        switch (mode) {
            case 0: {
                GroupViewModel groupViewModel = (GroupViewModel) viewModel;
                State contentState = (State) stateOrContent;
                MutableState refState = (MutableState) stateRef;
                BoxScope scope = (BoxScope) p1;
                StartStopCallback callback = (StartStopCallback) p2;
                Composer composer = (Composer) p3;
                int changed = ((Integer) p4).intValue();
                // The stored values come first and the four call arguments are appended after
                // them, in the same order in both branches.
                return GroupPersonalContactInfoSettingsScreenKt.m(flag, groupViewModel, contentState, state, enabled, refState, scope, callback, composer, changed);
            }
            default: {
                Function1 onAction = (Function1) viewModel;
                Function2 content = (Function2) stateOrContent;
                Context context = (Context) stateRef;
                BoxScope scope = (BoxScope) p1;
                StartStopCallback callback = (StartStopCallback) p2;
                Composer composer = (Composer) p3;
                int changed = ((Integer) p4).intValue();
                return SelectGroupAgeScreenKt.J(flag, state, enabled, onAction, content, context, scope, callback, composer, changed);
            }
        }
    }
}
