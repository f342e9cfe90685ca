/*
 * One-argument callback that receives an Offset and, depending on a fixed index, passes it with a
 * captured Context or a captured Function0 to one of two tap handlers.
 */
package com.bellenor.compose.screens.onboarding;

import android.content.Context;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginOffsetCallback implements Function1 {
    public final int index;
    public final Object captured;

    /**
     * With index 0 the captured object must be a Context. With any other index it must be a
     * Function0, or the cast in invoke fails.
     */
    public LoginOffsetCallback(Object obj, int i) {
        this.index = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Object captured = this.captured;
        switch (i) {
            case 0:
                return LoginScreenKt$LoginScreen$10$1$2$7$1$1.handleTapWithContext((Context) captured, (Offset) obj);
            default:
                return LoginScreenKt$LoginScreen$10$1$2$7$1$1.handleTapWithAction((Function0) captured, (Offset) obj);
        }
    }

}
