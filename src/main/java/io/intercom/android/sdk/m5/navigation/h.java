/*
 * Binds a CreateTicketViewModel into a one-argument Function1 whose expected input type depends on
 * the selector.
 */
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function1;

public final class h implements Function1 {
    public final int a;
    public final CreateTicketViewModel b;

    public h(CreateTicketViewModel createTicketViewModel, int i) {
        this.a = i;
        this.b = createTicketViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // With 0 the argument must be a String and is passed second. Otherwise it must be an
        // AnswerClickData and is passed first, ahead of the view model.
        switch (this.a) {
            case 0:
                return CreateTicketDestinationKt$createTicketDestination$4.d(this.b, (String) obj);
            default:
                return CreateTicketDestinationKt$createTicketDestination$4.a((AnswerClickData) obj, this.b);
        }
    }
}
