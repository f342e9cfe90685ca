/*
 * Packages a coroutine scope and a mutable Compose state as a no-argument Function0 aimed at one
 * of two create-ticket targets.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class g implements Function0 {
    public final int a;
    public final CoroutineScope b;
    public final MutableState c;

    public g(CoroutineScope coroutineScope, MutableState mutableState, int i) {
        this.a = i;
        this.b = coroutineScope;
        this.c = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 calls createTicketDestination$4.b, and every other value calls the $4$2$2.a
        // variant; both receive the same scope and state.
        switch (this.a) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4.b(this.b, this.c);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.a(this.b, this.c);
        }
    }
}
