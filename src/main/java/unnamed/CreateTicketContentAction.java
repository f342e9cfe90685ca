/*
 * Binds a view model and answer click data into a one-argument function that takes a
 * CreateTicketFormUiState.Content and forwards all three to one of two static
 * CreateTicketViewModel methods, chosen by which constructor built the instance.
 */
package unnamed;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function1;

public final class CreateTicketContentAction implements Function1 {
    public final CreateTicketViewModel viewModel;
    public final AnswerClickData clickData;
    public final int caseIndex;

    /**
     * The argument order picks the case. The order (viewModel, clickData) gives case 0, which
     * calls CreateTicketViewModel.c, and the swapped order gives case 1, which calls
     * CreateTicketViewModel.a.
     */
    public CreateTicketContentAction(CreateTicketViewModel viewModel, AnswerClickData clickData) {
        this.caseIndex = 0;
        this.viewModel = viewModel;
        this.clickData = clickData;
    }

    public CreateTicketContentAction(AnswerClickData clickData, CreateTicketViewModel viewModel) {
        this.caseIndex = 1;
        this.clickData = clickData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        int caseIndex = this.caseIndex;
        CreateTicketViewModel createTicketViewModel = this.viewModel;
        AnswerClickData answerClickData = this.clickData;
        // Throws ClassCastException if p1 is any other state type, while a null p1 is forwarded as
        // null content.
        CreateTicketViewModel.CreateTicketFormUiState.Content content = (CreateTicketViewModel.CreateTicketFormUiState.Content) p1;
        switch (caseIndex) {
            case 0:
                return CreateTicketViewModel.c(answerClickData, createTicketViewModel, content);
            default:
                return CreateTicketViewModel.a(answerClickData, createTicketViewModel, content);
        }
    }
}
