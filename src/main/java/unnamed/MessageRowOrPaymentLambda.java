/*
 * Holds every argument of one of two composable calls so the call can be replayed later as a
 * two-argument function of a composer and an integer. Each constructor fixes the variant and fills
 * the same shared fields. The payment constructor reuses fields named for the message row to hold
 * differently typed values, and invoke casts them back according to the variant. The fields are
 * final and set once, so each invoke repeats the same call and only the composer and integer
 * change.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FailedMessage;
import io.intercom.android.sdk.models.Part;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composes either a bubble message row (variant 0) or a payment element (variant 1).
public final class MessageRowOrPaymentLambda implements Function2 {

    /**
     * Set only by the constructors: 0 by the first and 1 by the second. Invoke treats any value
     * other than 0 as the payment branch.
     */
    public final int variant;
    /**
     * Declared as Parcelable so it can carry either the message part or the payment incentive.
     */
    public final Parcelable part;
    /**
     * Holds the grouping position in variant 0 and the form arguments in variant 1, which is why
     * it is declared as Object.
     */
    public final Object position;
    public final boolean flag;
    public final Modifier modifier;
    public final String conversationId;
    public final Function1 onAction;
    public final List blocks;
    public final List paymentMethodMetadata;
    public final Function1 onRetry;
    /**
     * Variant 0 keeps the failed upload data here, and variant 1 keeps the bank account form
     * arguments.
     */
    public final Object uploadData;
    /**
     * Variant 0 keeps the failed message here. Variant 1 keeps the item-click callback, which
     * invoke casts to Function0.
     */
    public final Object failedMessage;
    public final Function1 updateProgress;
    /**
     * These three integers go to the target unchanged, after the other captured values and before
     * the composer and integer given to invoke.
     */
    public final int changedFirst;
    public final int changedSecond;
    public final int changedThird;

    public MessageRowOrPaymentLambda(
            final Part part,
            final GroupingPosition position,
            final boolean flag,
            final Modifier modifier,
            final String conversationId,
            final Function1 onAction,
            final List blocks,
            final List paymentMethodMetadata,
            final Function1 onRetry,
            final PendingMessage.FailedImageUploadData uploadData,
            final FailedMessage failedMessage,
            final Function1 updateProgress,
            final int changedFirst,
            final int changedSecond,
            final int changedThird
    ) {
        // Marks this instance for the message-row branch of invoke.
        this.variant = 0;
        this.part = part;
        this.position = position;
        this.flag = flag;
        this.modifier = modifier;
        this.conversationId = conversationId;
        this.onAction = onAction;
        this.blocks = blocks;
        this.paymentMethodMetadata = paymentMethodMetadata;
        this.onRetry = onRetry;
        this.uploadData = uploadData;
        this.failedMessage = failedMessage;
        this.updateProgress = updateProgress;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
        this.changedThird = changedThird;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        switch (this.variant) {
            case 0:
                // These casts match what the first constructor stored, so they hold only for
                // instances built by that constructor.
                return BubbleMessageRowKt.a((Part) this.part, (GroupingPosition) this.position, this.flag, this.modifier, this.conversationId, this.onAction, this.blocks, this.paymentMethodMetadata, this.onRetry, (PendingMessage.FailedImageUploadData) this.uploadData, (FailedMessage) this.failedMessage, this.updateProgress, this.changedFirst, this.changedSecond, this.changedThird, (Composer) obj, (Integer) obj2);
            default:
                // Values go out in the order the second constructor takes them, which differs from
                // the field order used by the first branch.
                return PaymentElementKt.g(this.flag, this.blocks, this.conversationId, (PaymentMethodIncentive) this.part, this.paymentMethodMetadata, this.onAction, (FormArguments) this.position, (USBankAccountFormArguments) this.uploadData, this.onRetry, this.modifier, this.updateProgress, (Function0) this.failedMessage, this.changedFirst, this.changedSecond, this.changedThird, (Composer) obj, (Integer) obj2);
        }
    }

    public MessageRowOrPaymentLambda(
            final boolean flag,
            final List blocks,
            final String conversationId,
            final PaymentMethodIncentive paymentMethodIncentive,
            final List paymentMethodMetadata,
            final Function1 onAction,
            final FormArguments position,
            final USBankAccountFormArguments uploadData,
            final Function1 onRetry,
            final Modifier modifier,
            final Function1 updateProgress,
            final Function0 onItemClicked,
            final int changedFirst,
            final int changedSecond,
            final int changedThird
    ) {
        // Marks this instance for the payment branch. Its values are then read back through fields
        // named for the message row.
        this.variant = 1;
        this.flag = flag;
        this.blocks = blocks;
        this.conversationId = conversationId;
        this.part = paymentMethodIncentive;
        this.paymentMethodMetadata = paymentMethodMetadata;
        this.onAction = onAction;
        this.position = position;
        this.uploadData = uploadData;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.updateProgress = updateProgress;
        // The item-click callback shares the field that holds the failed message in variant 0.
        this.failedMessage = onItemClicked;
        this.changedFirst = changedFirst;
        this.changedSecond = changedSecond;
        this.changedThird = changedThird;
    }
}
