/*
 * Packs two captured values and an opcode into one no-argument function object. invoke switches on
 * the opcode, casts both stored values to the types the chosen static call expects, and returns
 * that call's result. Opcodes 0 through 28 each select one target, and every other value, negative
 * ones included, falls to the final branch. Nothing is checked when the object is built, so a
 * mismatched value surfaces only at invoke, as a ClassCastException or, for a null meeting a
 * non-null cast, a NullPointerException. The fields are read-only, so repeated invokes pass the
 * same references each time.
 */
package unnamed

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.AnimatedShapeKt
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher
import com.bellenor.sdk.data.repository.ActivityRepositoryImpl
import com.bellenor.sdk.data.repository.CampaignRepositoryImpl
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl
import com.bellenor.sdk.domain.model.calendar.SystemEvent
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.usertodo.CampaignSplash
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep3Activity
import com.bellenor.view.activities.fundraising.campaign.CampaignSplashActivity
import com.stripe.android.financialconnections.navigation.bottomsheet.BottomSheetNavigator
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt
import com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement
import com.stripe.android.ui.core.elements.autocomplete.model.AutocompletePrediction
import com.stripe.android.view.BecsDebitWidget
import com.vanniktech.ui.AndroidAnimationKt

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.survey.block.AttachmentBlockKt

import java.util.ArrayList
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

import kotlin.jvm.internal.Ref

/** No-argument function that forwards to a call chosen by [opcode]. */
class DispatchFunction02(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val opcode: Int,
) : kotlin.jvm.functions.Function0<Any?> {

    // The function argument comes first here but is stored as arg1.
    constructor(
        function: Function1<*, *>?,
        opcode: Int,
        arg0: Any?,
    ) : this(arg0, function, opcode)

    /**
     * Each branch reads both fields in a fixed position, so the values stored at construction must
     * already match the opcode's expected types. The secondary constructor only reorders its
     * parameters and adds no check.
     */
    override fun invoke(): Any? = when (opcode) {
        // The launcher is read from arg0 and the callback from arg1. That is the layout the
        // secondary constructor produces when it is given the function first and the launcher
        // last.
        0 -> AbstractTakeMediaLauncher.launchCameraAfterPermission(
            arg0 as AbstractTakeMediaLauncher,
            arg1 as Function1<*, *>,
        )
        // The list comes from arg0 and the repository from arg1, the reverse of opcode 2 below. A
        // repository stored in arg0 under this opcode fails the first cast at invoke.
        1 -> ActivityRepositoryImpl.mergeIntoPendingActions(
            arg0 as List<*>,
            arg1 as ActivityRepositoryImpl,
        )
        2 -> ActivityRepositoryImpl.replaceActivitySummaries(
            arg0 as ActivityRepositoryImpl,
            arg1 as ArrayList<*>,
        )
        // This cast checks only that arg1 implements State; the state's value type is not verified
        // here.
        3 -> AddPaymentMethodKt.d(
            arg0 as AddPaymentMethodInteractor,
            arg1 as State<*>,
        )
        4 -> AfterpayClearpayElementUIKt.a(
            arg0 as AfterpayClearpayHeaderElement,
            arg1 as android.content.Context,
        )
        // arg1 is passed through uncast, so any value, null included, reaches the call. Only arg0
        // is checked, and only as an AnchoredDraggableState of any type argument.
        5 -> AnchoredDraggableState.e(
            arg0 as AnchoredDraggableState<*>,
            arg1,
        )
        // This has the same shape as opcode 5 but uses the androidx.compose.material class of the
        // same simple name, hence the full qualification. A state of one kind fails the other
        // kind's cast.
        6 -> androidx.compose.material.AnchoredDraggableState.d(
            arg0 as androidx.compose.material.AnchoredDraggableState<*>,
            arg1,
        )
        7 -> AndroidAnimationKt.b(
            arg0 as android.widget.TextView,
            arg1 as String,
        )
        // arg0 is a Ref.ObjectRef box, so the call receives the box itself and sees any change
        // made to its element after this object was built.
        8 -> AndroidTextContextMenuToolbarProvider.a(
            arg0 as Ref.ObjectRef<*>,
            arg1 as kotlin.jvm.functions.Function0<*>,
        )
        // Channel<Unit> is checked only as Channel at run time, and the cast of arg1 to Any?
        // cannot fail. So this branch throws on a cast only when arg0 is null or not a Channel.
        9 -> AnimateAsStateKt.a(
            arg0 as Channel<Unit>,
            arg1 as Any?,
        )
        10 -> AnimatedShapeKt.a(
            arg0 as Channel<Unit>,
            arg1 as RoundedCornerShape,
        )
        // The callback in arg1 is passed before the row in arg0. The function cast does not check
        // the callback's parameter types.
        11 -> ArticleResultRowComponentKt.a(
            arg1 as Function1<ArticleSearchResultRow.ArticleResultRow?, Unit?>,
            arg0 as ArticleSearchResultRow.ArticleResultRow,
        )
        12 -> ArticleRowComponentKt.c(
            arg1 as Function1<CollectionDetailsRow.ArticleRow?, Unit?>,
            arg0 as CollectionDetailsRow.ArticleRow,
        )
        13 -> AskedAboutRowKt.c(
            arg0 as android.content.Context,
            arg1 as Block,
        )
        14 -> AttachmentBlockKt.d(
            arg0 as BlockAttachment,
            arg1 as android.content.Context,
        )
        // This uses the same callback-first order as opcodes 11 and 12, and opcode 22 follows it
        // too.
        15 -> AutocompleteScreenKt.b(
            arg1 as Function1<AutocompletePrediction?, Unit?>,
            arg0 as AutocompletePrediction,
        )
        16 -> BackdropScaffoldKt.x(
            arg0 as BackdropScaffoldState,
            arg1 as Density,
        )
        // The MutableState in arg1 comes first and the TextFieldValue in arg0 second, matching the
        // function-first layout of the secondary constructor.
        17 -> BasicTextFieldKt.r(
            arg1 as MutableState<TextFieldValue?>,
            arg0 as TextFieldValue,
        )
        18 -> BasicTextKt.s(
            arg0 as TextLinkScope,
            arg1 as AnnotatedString,
        )
        19 -> BasicTooltipKt.c(
            arg0 as CoroutineScope,
            arg1 as TooltipState,
        )
        20 -> BecsDebitWidget.c(
            arg0 as android.content.Context,
            arg1 as BecsDebitWidget,
        )
        21 -> BottomSheetNavigator.c(
            arg0 as BottomSheetNavigator,
            arg1 as State<Any?>,
        )
        22 -> BubbleMessageRowKt.h(
            arg1 as Function1<PendingMessage.FailedImageUploadData?, Unit?>,
            arg0 as PendingMessage.FailedImageUploadData,
        )
        23 -> CalendarSyncServiceImpl.describeReusedEvent(
            arg0 as SystemEvent,
            arg1 as String,
        )
        24 -> CampaignCreateFlowStep2Activity.handleCampaign(
            arg0 as CampaignCreateFlowStep2Activity,
            arg1 as Campaign,
        )
        25 -> CampaignCreateFlowStep3Activity.handleCreatedCampaign(
            arg0 as CampaignCreateFlowStep3Activity,
            arg1 as Campaign,
        )
        // The string is read from arg0 and the repository from arg1. Opcode 28 also puts the
        // repository second, while the final branch puts it first.
        26 -> CampaignRepositoryImpl.createPastCampaignsSource(
            arg0 as String,
            arg1 as CampaignRepositoryImpl,
        )
        27 -> CampaignSplashActivity.startSplashActivity(
            arg0 as android.content.Context,
            arg1 as CampaignSplash,
        )
        // Set<String> checks only that arg0 is a Set. The final branch needs a HashSet, so a plain
        // Set passes here but fails there.
        28 -> ChatThreadRepositoryImpl.unarchiveThreadsInTransaction(
            arg0 as Set<String>,
            arg1 as ChatThreadRepositoryImpl,
        )
        else -> ChatThreadRepositoryImpl.clearInvalidEntriesInTransaction(
            arg0 as ChatThreadRepositoryImpl,
            arg1 as HashSet<String>,
        )
    }
}
