/*
 * A zero-argument function returning one of two values from the lineup-formation loading code.
 * Mode 0 gives unitLambdaZero's result and any other mode gives unitLambdaOne's; the class holds
 * no other state.
 */
package com.bellenor.view.activities;

import kotlin.jvm.functions.Function0;

public final class LineupFormationSupplier implements Function0 {

    public final int mode;

    public LineupFormationSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ComposeLineupActivity$loadLineupFormation$1.unitLambdaZero();
            default:
                return ComposeLineupActivity$loadLineupFormation$1.unitLambdaOne();
        }
    }
}
