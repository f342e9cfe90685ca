/*
 * Routes a single-argument callback to one of ten handlers, chosen by the fixed variant, each of
 * which takes the captured conversation view model and the argument. invoke() casts the argument
 * to the type the selected handler needs (a suggestion, reply option, input type, text, part,
 * failed upload, attribute, URL string, metric or scroll state) and returns whatever that handler
 * returns. The view model is the only shared state and is handed to every branch.
 */
package unnamed;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType;
import io.intercom.android.sdk.m5.conversation.usecase.ConversationScrolledState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;

import kotlin.jvm.functions.Function1;

public final class ConversationActionHandler implements Function1 {
    // Selects which target invoke() delegates to.
    public final int variant;
    /**
     * Captured at construction and passed first to every handler; it cannot be replaced because
     * the field is final.
     */
    public final ConversationViewModel viewModel;

    public ConversationActionHandler(ConversationViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases cover 0 to 8; variant 9 or any other unlisted value falls through to the
        // scroll-state handler after the switch.
        switch (this.variant) {
            case 0: {
                ConversationViewModel viewModel = this.viewModel;
                ReplySuggestion suggestion = (ReplySuggestion) p1;
                return ConversationScreenKt.P(viewModel, suggestion);
            }
            case 1: {
                ConversationViewModel viewModel = this.viewModel;
                ReplyOption replyOption = (ReplyOption) p1;
                return ConversationScreenKt.r(viewModel, replyOption);
            }
            case 2: {
                ConversationViewModel viewModel = this.viewModel;
                ComposerInputType inputType = (ComposerInputType) p1;
                return ConversationScreenKt.e0(viewModel, inputType);
            }
            case 3: {
                ConversationViewModel viewModel = this.viewModel;
                // Variants 3 and 7 both expect a String, so swapping those two variants would not
                // fail a cast; the text would silently reach the other handler.
                String message = (String) p1;
                return ConversationScreenKt.V(viewModel, message);
            }
            case 4: {
                ConversationViewModel viewModel = this.viewModel;
                Part part = (Part) p1;
                return ConversationScreenKt.a(viewModel, part);
            }
            case 5: {
                ConversationViewModel viewModel = this.viewModel;
                // The cast names a nested type, so the argument must be that nested upload-data
                // class or a subtype of it.
                PendingMessage.FailedImageUploadData uploadData = (PendingMessage.FailedImageUploadData) p1;
                return ConversationScreenKt.z(viewModel, uploadData);
            }
            case 6: {
                ConversationViewModel viewModel = this.viewModel;
                AttributeData attributeData = (AttributeData) p1;
                return ConversationScreenKt.N(viewModel, attributeData);
            }
            case 7: {
                ConversationViewModel viewModel = this.viewModel;
                String url = (String) p1;
                return ConversationScreenKt.n(viewModel, url);
            }
            case 8: {
                ConversationViewModel viewModel = this.viewModel;
                MetricData metricData = (MetricData) p1;
                return ConversationScreenKt.f(viewModel, metricData);
            }
        }
        // Reached for any variant without a case; the argument must be a
        // ConversationScrolledState.
        ConversationViewModel viewModel = this.viewModel;
        ConversationScrolledState scrolledState = (ConversationScrolledState) p1;
        return ConversationScreenKt.q(viewModel, scrolledState);
    }
}
