/*
 * One-argument callback that passes a captured State and the received Throwable to one of two
 * failure handlers chosen by a fixed index, returning that handler's result.
 */
package com.bellenor.compose.screens;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class SignupGroupErrorHandler implements Function1 {
    public final int index;
    public final State state;

    public SignupGroupErrorHandler(int i, State state) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        State state = this.state;
        // The cast happens before the switch, so a non-null argument that is not a Throwable
        // throws ClassCastException whatever the index is.
        Throwable error = (Throwable) obj;
        switch (i) {
            case 0:
                return SignupGroupFlowBasicInfoScreenKt$SignupGroupFlowBasicInfoScreen$1$1.onQueryGroupFailure(state, error);
            default:
                return SignupGroupFlowStartScreenKt$SignupGroupFlowStartScreen$5$1.handleQueryFailure(state, error);
        }
    }

}
