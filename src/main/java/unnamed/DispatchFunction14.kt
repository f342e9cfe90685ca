/*
 * Packs two captured values and an integer selector into one single-argument function object, so
 * many unrelated call sites can share one class. invoke switches on p3, casts p1, p2 and the call
 * argument to the types the chosen target takes, and returns that target's result. Selector values
 * 0 through 28 each name one target. Every other value, negatives included, reaches the final
 * branch, which hands a DbDirtySeriesEntry and the connection to SeriesDao_Impl. The selector and
 * the captured values are not checked against each other, so a mismatched pairing fails with
 * ClassCastException only when invoked.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.FullyDrawnReporter
import androidx.activity.compose.b
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.b
import androidx.compose.foundation.text.selection.h
import androidx.compose.foundation.text.selection.l
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material.c
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.serialization.a
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.exoplayer.ExoPlayer
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.sqlite.SQLiteConnection
import com.bellenor.compose.screens.notifyAgeAndReset
import com.bellenor.compose.screens.onSearchQueryChanged
import com.bellenor.compose.screens.onboarding.onSearchChanged
import com.bellenor.compose.screens.onboarding.updateGroupType
import com.bellenor.ktsql.Row
import com.bellenor.ktsql.readColumnValue
import com.bellenor.ktsql.RowSet
import com.bellenor.ktsql.dsl.Query
import com.bellenor.ktsql.expression.SelectExpression
import com.bellenor.ktsql.schema.Column
import com.bellenor.model.persist.Preferences
import com.bellenor.sdk.PrivatePayoutAccountDao_Impl
import com.bellenor.sdk.ProfileDao_Impl
import com.bellenor.sdk.SearchedLocationDao_Impl
import com.bellenor.sdk.SeriesDao_Impl
import com.bellenor.sdk.data.database.model.DbDirtyProfileId
import com.bellenor.sdk.data.database.model.DbDirtySeriesEntry
import com.bellenor.sdk.data.database.model.DbLocation
import com.bellenor.sdk.data.database.model.DbPrivatePayoutAccount
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.vm.CreateGroupViewModel
import com.bellenor.vm.GroupActivityViewModel
import com.bellenor.vm.SelectCountryViewModel
import com.stripe.android.databinding.StripePaymentAuthWebViewActivityBinding
import com.stripe.android.paymentsheet.paymentdatacollection.polling.e
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.ui.core.elements.b
import com.stripe.android.uicore.elements.SameAsShippingController
import com.stripe.android.uicore.elements.a
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.ui.components.a
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.ui.preview.ui.d
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

// Single-argument callback; p3 selects which target receives the two captured values and the argument.
class DispatchFunction14(
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Int,
) : (Any?) -> Any? {
    /**
     * The argument's role depends on the selector. It can be an editor, a SQLiteConnection, a
     * RowSet, a DisposableEffectScope, a String, a Boolean, an Int and so on. A null argument
     * passes only where the cast target is nullable, as in selector 10, or where no cast is made,
     * as in 11 and 27.
     */
    override operator fun invoke(value: Any?): Any? = when (p3) {
        // For selector 0, p1 is the key and p2 the string set, and the editor arrives per call.
        // This branch does not apply or commit the editor.
        0 -> Preferences.putStringSet(p1 as String, p2 as Set<String>, value as SharedPreferences.Editor)
        1 -> d(p1 as ExoPlayer, p2 as State<Boolean>, value as DisposableEffectScope)
        2 -> {
                    // Selectors 2, 3, 4, 5 and 18 and the final branch take the connection per
                    // call instead of capturing it, so each invocation works on whichever
                    // SQLiteConnection the caller hands in.
                    val dao = p1 as PrivatePayoutAccountDao_Impl
                    // The List cast checks only that p2 is a List, because element types are
                    // erased. A wrongly typed element surfaces later, inside the DAO call.
                    val accounts = p2 as List<DbPrivatePayoutAccount>
                    val connection = value as SQLiteConnection
                    PrivatePayoutAccountDao_Impl.upsertAllOnConnection(dao, accounts, connection)
                }
        3 -> {
                    val dao = p1 as PrivatePayoutAccountDao_Impl
                    // Selector 3 is the single-account form of selector 2. It uses the same DAO in
                    // p1 but captures one DbPrivatePayoutAccount instead of a list.
                    val account = p2 as DbPrivatePayoutAccount
                    val connection = value as SQLiteConnection
                    PrivatePayoutAccountDao_Impl.upsertOnConnection(dao, account, connection)
                }
        // Selectors 4 and 5 pair the same way: 4 captures a list of DbDirtyProfileId and 5
        // captures a single one.
        4 -> ProfileDao_Impl.insertDirtyProfiles(p1 as ProfileDao_Impl, p2 as List<DbDirtyProfileId>, value as SQLiteConnection)
        5 -> ProfileDao_Impl.insertDirtyProfile(p1 as ProfileDao_Impl, p2 as DbDirtyProfileId, value as SQLiteConnection)
        6 -> e(p1 as Ref.ObjectRef<Boolean>, p2 as State<Boolean>, value as StripePaymentAuthWebViewActivityBinding)
        // Selectors 7 and 8 both consume a RowSet. Selector 7 captures a per-row function in p1
        // and the query in p2. Selector 8 captures the query in p1 and a SelectExpression in p2.
        7 -> Query.mapRowSet(p1 as Function1<Row, Unit>, p2 as Query, value as RowSet)
        8 -> Query.selectValue(p1 as Query, p2 as SelectExpression<Column>, value as RowSet)
        9 -> a(p1 as QuestionState, p2 as Function1<Boolean, Unit>, value as Answer)
        // Both casts target Throwable?, so a null captured value or a null argument passes through
        // without failing.
        10 -> Recomposer.g(p1 as Recomposer, p2 as Throwable?, value as Throwable?)
        // The argument goes to the target uncast, so any value, null included, is accepted at this
        // point.
        11 -> Recomposer.b(p1 as ControlledComposition, p2 as MutableScatterSet<Any>, value)
        12 -> b(p1 as FullyDrawnReporter, p2 as Function0<Unit>, value as DisposableEffectScope)
        // The argument is cast to a non-null Int, so a null argument throws NullPointerException
        // and a non-Int value throws ClassCastException.
        13 -> readColumnValue(p1 as Column, p2 as Row, value as Int)
        // Selectors 14 and 15 have the same shape: a controller, a State<Boolean?> and a non-null
        // Boolean argument. They differ only in the controller type.
        14 -> a(p1 as SameAsShippingController, p2 as State<Boolean?>, value as Boolean)
        15 -> b(p1 as SaveForFutureUseController, p2 as State<Boolean?>, value as Boolean)
        // Both p2 and the argument are WindowInsets, so their order decides which one is the
        // captured value and which one arrives per call.
        16 -> c(p1 as MutableWindowInsets, p2 as WindowInsets, value as WindowInsets)
        17 -> {
                    // Two Float animation specs are captured in a fixed order, and the argument is
                    // a List<Any>. The list's element types are not checked by this cast.
                    val expandSpec = p1 as AnimationSpec<Float>
                    val collapseSpec = p2 as AnimationSpec<Float>
                    val saved = value as List<Any>
                    SearchBarState.b(expandSpec, collapseSpec, saved)
                }
        18 -> {
                    val dao = p1 as SearchedLocationDao_Impl
                    val location = p2 as DbLocation
                    val connection = value as SQLiteConnection
                    SearchedLocationDao_Impl.upsertLocationStatement(dao, location, connection)
                }
        // Selectors 19 and 20 both forward a String argument with a MutableState<String>, each to
        // a different view model.
        19 -> onSearchQueryChanged(p1 as SelectCountryViewModel, p2 as MutableState<String>, value as String)
        20 -> onSearchChanged(p1 as GroupActivityViewModel, p2 as MutableState<String>, value as String)
        21 -> updateGroupType(p1 as CreateGroupViewModel, p2 as Function0<Unit>, value as GroupType)
        // p1 is a read-only State<Boolean>, while p2 is a MutableIntState that the target receives
        // along with the Int argument.
        22 -> notifyAgeAndReset(p1 as State<Boolean>, p2 as MutableIntState, value as Int)
        23 -> l(p1 as CoroutineScope, p2 as Clipboard, value as AnnotatedString)
        // Selectors 24, 25 and 26 all capture a SelectionManager in p1. They differ in the second
        // value and in the argument type: a Selection, a ContextMenuScope or a
        // TextContextMenuBuilderScope.
        24 -> SelectionManager.b(p1 as SelectionManager, p2 as Function1<Selection, Unit>, value as Selection)
        25 -> b(p1 as SelectionManager, p2 as ContextMenuState, value as ContextMenuScope)
        26 -> h(p1 as SelectionManager, p2 as Context, value as TextContextMenuBuilderScope)
        // Here p2 and the argument go through uncast; only p1 must be a Ref.BooleanRef.
        27 -> `SequencesKt___SequencesKt$minus$1`.a(p1 as Ref.BooleanRef, p2, value)
        28 -> {
                    // The cast to KSerializer<Any> is unchecked because of erasure, so a
                    // serializer for another type fails only during the call.
                    val serializer = p1 as KSerializer<Any>
                    val configuration = p2 as SavedStateConfiguration
                    val bundle = value as Bundle
                    a(serializer, configuration, bundle)
                }
        else -> {
                    // This branch is reached for any selector outside 0 to 28, so a selector value
                    // that is out of range lands here instead of failing.
                    val dao = p1 as SeriesDao_Impl
                    val entry = p2 as DbDirtySeriesEntry
                    val connection = value as SQLiteConnection
                    SeriesDao_Impl.insertDirtySeriesIdAction(dao, entry, connection)
                }
    }
}
