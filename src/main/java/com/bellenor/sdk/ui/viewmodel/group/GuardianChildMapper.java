/*
 * Turns a static per-child function into a Kotlin Function1; invoke casts its argument to
 * GuardianFor.Child and returns the static method's result unchanged.
 */
package com.bellenor.sdk.ui.viewmodel.group;

import com.bellenor.sdk.domain.model.group.GuardianFor;

import kotlin.jvm.functions.Function1;

// Adapter — invokes GroupChildrenViewModel$resetObserver$1$1.childDisplayName().
public final class GuardianChildMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object param) {
        return GroupChildrenViewModel$resetObserver$1$1.childDisplayName((GuardianFor.Child) param);
    }
}
