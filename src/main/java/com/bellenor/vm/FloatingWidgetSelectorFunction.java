/*
 * Stores an untyped target and a selector. invoke casts the target to the type the chosen method
 * needs and returns that method's result, so the caller must pair each kind with a matching
 * object.
 */
package com.bellenor.vm;

import com.bellenor.model.ui.FloatingWidget;
import com.bellenor.sdk.domain.model.usertodo.GroupTodo;
import com.bellenor.sdk.domain.model.usertodo.PaymentTodo;

import kotlin.jvm.functions.Function0;

/**
 * Calls one of the view model's lambdas on {@code target}, chosen by {@code kind}.
 */
public final class FloatingWidgetSelectorFunction implements Function0 {
    public final int kind;
    /**
     * Must be a FloatingWidget for kind 0, a GroupTodo for kind 1 and a PaymentTodo for any other
     * kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public FloatingWidgetSelectorFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return FloatingWidgetViewModel$observeGroup$1$1$1.describeWidget((FloatingWidget) target);
            case 1:
                return FloatingWidgetViewModel$refreshGroupTrigger$2$1.groupRefreshedMessage((GroupTodo) target);
            default:
                return FloatingWidgetViewModel$refreshPaymentTrigger$2$1.paymentRefreshedMessage((PaymentTodo) target);
        }
    }
}
