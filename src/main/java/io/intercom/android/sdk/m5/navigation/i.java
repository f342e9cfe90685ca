/*
 * Captures a view model, an answer's click data, a coroutine scope and a mutable state so that a
 * later no-argument invoke can forward all four together. The kind chosen at construction decides
 * which of three static methods in the create-ticket $4$2$2 class receives them, and none of the
 * fields changes after construction.
 */
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class i implements Function0 {
    public final int a;
    public final CreateTicketViewModel b;
    public final AnswerClickData c;
    public final CoroutineScope d;
    public final MutableState e;

    public i(CreateTicketViewModel createTicketViewModel, AnswerClickData answerClickData, CoroutineScope coroutineScope, MutableState mutableState, int kind) {
        this.a = kind;
        this.b = createTicketViewModel;
        this.c = answerClickData;
        this.d = coroutineScope;
        this.e = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly, so 2 and any other kind go to method c. All three
        // calls take the arguments in the same order.
        switch (this.a) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.b(this.b, this.c, this.d, this.e);
            case 1:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.d(this.b, this.c, this.d, this.e);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.c(this.b, this.c, this.d, this.e);
        }
    }
}
