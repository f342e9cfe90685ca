/*
 * Adapts thirty one-argument callbacks to Function1 from two captured objects and an Int selector.
 * Invoke casts both fields and the argument to the chosen target's parameter types and returns
 * that target's result unchanged. Argument order does not always follow field order: branches 1
 * and 7 pass the field named type first, and in 14 the field named delegate holds a String. A new
 * branch must therefore follow how its caller packs the fields, not their names.
 */
package unnamed

import android.content.Context
import androidx.collection.ArrayMap
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.fragment.app.Fragment
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import com.bellenor.sdk.CurrencyDao_Impl
import com.bellenor.sdk.FrcHomeSectionDao_Impl
import com.bellenor.sdk.GroupDao_Impl
import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.database.model.DbDirtyGroupId
import com.bellenor.sdk.data.database.model.DbFrcHomeSection
import com.bellenor.sdk.data.database.model.DbGroup
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.view.actions.ExportPostResponsesAction
import com.bellenor.view.helper.FileOpener
import com.squareup.kotlinpoet.CodeWriter
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.ParameterSpec
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.confirmation.cvc.CvcRecollectionConfirmationDefinition
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionLauncher
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.serialization.KSerializer

// Forwards the argument, together with two captured objects, to the body selected by [name].
class DelegatingLambda(
    val delegate: Any?,
    val type: Any?,
    val name: Int,
) : Function1<Any?, Any?> {

    // The flag is accepted but not stored.
    constructor(name: Int, type: Any?, ignored: Boolean, delegate: Any?) : this(delegate, type, name)

    /**
     * Each call casts the fields again. A field or argument of the wrong runtime type fails at its
     * cast, and so does a null where a non-null type is expected, before the target runs.
     */
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 to 28 have their own branches, and any other value, negatives included,
        // reaches the else branch. That branch captures the SQLiteConnection in the field named
        // type and receives an ArrayMap as the argument.
        return when (name) {
            0 -> CreateTicketViewModel.b(delegate as CreateTicketViewModel, type as CoroutineScope, p1 as CreateTicketViewModel.CreateTicketFormUiState.Content)
            1 -> CreateTicketViewModel.e(type as String, delegate as CreateTicketViewModel, p1 as CreateTicketViewModel.CreateTicketFormUiState.Content)
            // Branches 2, 20 and 25 to 28 capture a DAO and a row, and the SQLiteConnection
            // arrives only as the invoke argument. The lambda can therefore be built first and run
            // once a connection is supplied.
            2 -> CurrencyDao_Impl.upsertOn(delegate as CurrencyDao_Impl, type as DbCurrency, p1 as SQLiteConnection)
            3 -> CvcRecollectionConfirmationDefinition.a(delegate as CvcRecollectionLauncher, type as ConfirmationHandler.Args, p1 as CvcRecollectionData)
            4 -> androidx.compose.material3.A(delegate as SelectedRangeInfo, type as DatePickerColors, p1 as ContentDrawScope)
            5 -> DefaultEmbeddedContentHelper.g(delegate as DefaultEmbeddedContentHelper, type as PaymentMethodMetadata, p1 as String)
            6 -> DefaultEmbeddedContentHelper.j(delegate as DefaultEmbeddedContentHelper, type as FormHelper, p1 as String)
            7 -> DefaultModalWideNavigationRailOverride.c(type as CoroutineScope, delegate as Animatable<*, *>, p1 as Float)
            8 -> com.stripe.android.uicore.elements.p(delegate as Ref.BooleanRef, type as Ref.IntRef, p1 as LayoutCoordinates)
            9 -> EditProcessor.a(delegate as EditCommand, type as EditProcessor, p1 as EditCommand)
            10 -> EmbeddingCompat.a(delegate as EmbeddingInterfaceCompat.EmbeddingCallbackInterface, type as EmbeddingCompat, p1 as List<*>)
            // Both 11 and 12 capture a Context. Branch 11 receives the ShareableFile as the
            // argument, while 12 captures the file and receives only Unit.
            11 -> ExportPostResponsesAction.shareExportedResponses(delegate as Context, type as String, p1 as ShareableFile)
            12 -> FileOpener.openAfterDownload(delegate as Context, type as ShareableFile, p1 as Unit)
            // Branches 13 and 15 share one shape: an executor and a KSerializer are captured, and
            // the raw String comes in as the argument. The serializer's type parameters are not
            // checked at the cast.
            13 -> FinancialConnectionsLiteRequestExecutor.a(delegate as FinancialConnectionsLiteRequestExecutor, type as KSerializer<*>, p1 as String)
            14 -> FinancialConnectionsLiteViewModel.a(delegate as String, type as FinancialConnectionsLiteViewModel, p1 as FinancialConnectionsLiteViewModel.State)
            15 -> FinancialConnectionsRequestExecutor.b(delegate as FinancialConnectionsRequestExecutor, type as KSerializer<*>, p1 as String)
            16 -> FinancialConnectionsSheetViewModel.k(delegate as FinancialConnectionsSessionManifest, type as SynchronizeSessionResponse, p1 as FinancialConnectionsSheetState)
            // The cast to Int? admits null, so a null in the field named type is forwarded instead
            // of failing.
            17 -> FinancialConnectionsSheetViewModel.e(delegate as FinancialConnectionsSheetActivityResult, type as Int?, p1 as FinancialConnectionsSheetState)
            // The argument here must be a non-null Throwable, so a null argument fails the cast.
            18 -> FocusableNode.a(delegate as MutableInteractionSource, type as Interaction, p1 as Throwable)
            // The argument must itself be a Function1, and only that raw type is checked at run
            // time.
            19 -> FontFamilyResolverImpl.c(delegate as FontFamilyResolverImpl, type as TypefaceRequest, p1 as Function1<*, *>)
            20 -> FrcHomeSectionDao_Impl.upsertOn(delegate as FrcHomeSectionDao_Impl, type as DbFrcHomeSection, p1 as SQLiteConnection)
            21 -> FunSpec.a(delegate as CodeWriter, type as FunSpec, p1 as ParameterSpec)
            // The argument cast is to Throwable?, so a null argument is accepted and forwarded.
            22 -> kotlinx.coroutines.future.b(delegate as CompletableFuture<*>, type as Deferred<*>, p1 as Throwable?)
            // Branches 23 and 24 both take a GooglePayEnvironment argument. The Config sits in the
            // field named delegate here but in the field named type in 24, and it is paired with a
            // Fragment here and a Context in 24.
            23 -> GooglePayLauncher.c(delegate as Fragment, type as GooglePayLauncher.Config, p1 as GooglePayEnvironment)
            24 -> com.stripe.android.googlepaylauncher.b(delegate as GooglePayLauncher.Config, type as Context, p1 as GooglePayEnvironment)
            25 -> GroupDao_Impl.upsertSubgroupMembershipRelation2(delegate as GroupDao_Impl, type as DbSubgroupMembershipRelation, p1 as SQLiteConnection)
            26 -> GroupDao_Impl.upsertGroupTransaction(delegate as GroupDao_Impl, type as DbGroup, p1 as SQLiteConnection)
            27 -> GroupDao_Impl.insertDirtyGroupId2(delegate as GroupDao_Impl, type as DbDirtyGroupId, p1 as SQLiteConnection)
            28 -> GroupDao_Impl.upsertFieldsDef2(delegate as GroupDao_Impl, type as DbMemberFieldsDef, p1 as SQLiteConnection)
            else -> GroupDao_Impl.fetchRelationshipDbProfile(delegate as GroupDao_Impl, type as SQLiteConnection, p1 as ArrayMap<*, *>)
        }
    }
}
