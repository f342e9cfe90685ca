/*
 * Routes a two-argument call to one of thirty static targets chosen by caseIndex. Each target
 * receives the three captured values first and then the two call arguments. Most cases read the
 * call arguments as a Composer and an Int, so an instance can stand in for a content lambda of
 * that shape. The rest take values such as strings, bitmaps, constraints, results or callbacks.
 * Captured values are fixed at construction and reused on every call, and each cast runs only when
 * its case is chosen, so a mismatched type surfaces at call time.
 */
package unnamed

import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.material.AlertDialogKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.ButtonKt
import androidx.compose.material.ListItemKt
import androidx.compose.material.MenuKt
import androidx.compose.material.NavigationRailKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.bellenor.compose.components.MainTabTopBarKt
import com.bellenor.compose.nav.OnboardingGraphKt
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt
import com.bellenor.compose.screens.EditGroupRoleScreenKt
import com.bellenor.compose.screens.PaymentSettingsScreenKt
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt
import com.bellenor.model.OnboardingResult
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditableCustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.adapters.ChoiceRecyclerAdapter
import com.bellenor.vm.PaymentSettingsViewModel
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.SameAsShippingElement
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

/**
 * Forwards a two-argument call, together with three captured values, to the target selected by [caseIndex].
 */
class ComposeCallDispatcher(val firstArg: Any?, val caseIndex: Int, val secondArg: Any?, val thirdArg: Any?) :
    Function2<Any?, Any?, Any?> {

    /**
     * The return value is whatever the selected target returns. Nullable casts pass null for every
     * argument, while an object of the wrong class fails its cast with a ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Values 0 through 28 pick a specific target; any other index, negative or larger, falls
        // through to the PaymentSheetScreenKt branch.
        return when (caseIndex) {
            // The call arguments here are a String and a List rather than a Composer. The Map and
            // List casts check only the raw types, not their element types.
            0 -> AddressElement.d(
                firstArg as AddressElement?,
                secondArg as SameAsShippingElement?,
                thirdArg as Map<*, *>?,
                arg1 as String?,
                arg2 as List<*>?
            )

            // The bottom sheet state, activity and nav controller are captured once, while the
            // Composer and Int arrive on each invocation.
            1 -> AddressElementActivity.p(
                firstArg as StripeBottomSheetState?,
                secondArg as AddressElementActivity?,
                thirdArg as NavHostController?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // All three captured values are checked only as raw Function2, so their Composer and
            // Int parameter types are not verified here.
            2 -> AlertDialogKt.b(
                firstArg as Function2<Composer?, Int?, Unit?>?,
                secondArg as Function2<Composer?, Int?, Unit?>?,
                thirdArg as Function2<Composer?, Int?, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The third captured value must accept a Boolean and a Composer, but the raw Function2
            // cast cannot confirm that shape.
            3 -> AndroidTextContextMenuToolbarProvider_androidKt.e(
                firstArg as Modifier?,
                secondArg as MutableState<*>?,
                thirdArg as Function2<Boolean?, Composer?, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Cases 4 and 5 both call into AutocompleteActivity with different captured sets. This
            // one carries the activity first and the contract Args second.
            4 -> AutocompleteActivity.s(
                firstArg as AutocompleteActivity?,
                secondArg as AutocompleteContract.Args?,
                thirdArg as AutocompleteAppearanceContext?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Compared with case 4, the activity moves to secondArg and a StripeBottomSheetState
            // takes firstArg. The constructor call must place values to match the chosen case.
            5 -> AutocompleteActivity.t(
                firstArg as StripeBottomSheetState?,
                secondArg as AutocompleteActivity?,
                thirdArg as AutocompleteAppearanceContext?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The call arguments are a SubcomposeMeasureScope and Constraints, the pair a
            // subcomposition measure block receives. The target's result is returned unchanged.
            6 -> BackdropScaffoldKt.f(
                firstArg as Function2<Composer?, Int?, Unit?>?,
                secondArg as Function1<*, Unit?>?,
                thirdArg as Function4<Float?, Composer?, Int?, Function1<*, Unit?>?, Unit?>?,
                arg1 as SubcomposeMeasureScope?,
                arg2 as Constraints?
            )

            // State is cast with a star projection, so its value type is not checked.
            // PaddingValues and the content function are captured alongside it.
            7 -> ButtonKt.c(
                firstArg as State<*>?,
                secondArg as PaddingValues?,
                thirdArg as Function3<*, Composer?, Int?, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Receives an Int and an ItemWrapper on each call. The captured Ref.IntRef is a shared
            // mutable holder, so a write to its element is visible to every other holder of that
            // same reference.
            8 -> ChoiceRecyclerAdapter.notifyChangedItem(
                firstArg as Function1<Int?, ChoiceRecyclerAdapter.ItemWrapper?>?,
                secondArg as ChoiceRecyclerAdapter?,
                thirdArg as Ref.IntRef?,
                arg1 as Int?,
                arg2 as ChoiceRecyclerAdapter.ItemWrapper?
            )

            // The third captured value is a Function1 whose parameter type goes unchecked; the
            // Composer and Int come from the caller.
            9 -> ContextMenuUiKt.a(
                firstArg as Modifier?,
                secondArg as ContextMenuColors?,
                thirdArg as Function1<*, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Each call passes a MemberFieldPermission and a StartStopCallback after the view
            // model, field Type and Boolean State captured at construction.
            10 -> EditCoreMemberFieldScreenKt.saveCoreFieldPermission(
                firstArg as GroupSummaryWithFieldsDefViewModel?,
                secondArg as CoreMemberFieldDef.Type?,
                thirdArg as State<Boolean?>?,
                arg1 as MemberFieldPermission?,
                arg2 as StartStopCallback?
            )

            // Same call shape as case 10: the captured view model, String and Function0 precede
            // the EditableCustomMemberFieldDef and callback supplied per call.
            11 -> EditCustomMemberFieldScreenKt.saveMemberField(
                firstArg as GroupMemberFieldViewModel?,
                secondArg as String?,
                thirdArg as Function0<Unit?>?,
                arg1 as EditableCustomMemberFieldDef?,
                arg2 as StartStopCallback?,
            )

            // The captured MutableState holding a nullable GroupRole is the same object on every
            // invocation, while the GroupRole argument itself arrives per call.
            12 -> EditGroupRoleScreenKt.deleteRole(
                firstArg as GroupRolesViewModel?,
                secondArg as MutableState<GroupRole?>?,
                thirdArg as State<Boolean?>?,
                arg1 as GroupRole?,
                arg2 as StartStopCallback?,
            )

            // PrimaryButtonProcessingState and PrimaryButton.State are distinct types in the
            // second and third slots, so swapping them fails the cast.
            13 -> GooglePayButtonKt.g(
                firstArg as Modifier?,
                secondArg as PrimaryButtonProcessingState?,
                thirdArg as PrimaryButton.State?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Two captured Strings fill firstArg and secondArg, so only their position tells them
            // apart; the Function0 comes third.
            14 -> GroupsInCommonScreenKt.groupsInCommonTopBar(
                firstArg as String?,
                secondArg as String?,
                thirdArg as Function0<Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The route object sits between two Function0 values, so the order of the two
            // callbacks at construction decides which slot each fills.
            15 -> InputGroupNameScreenKt.TopBarContent(
                firstArg as Function0<Unit?>?,
                secondArg as BellenorRoute.InputGroupName?,
                thirdArg as Function0<Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Both call arguments are cast to Bitmap, and either may be null. The Context,
            // deep-link push data and TaskStackBuilder are captured.
            16 -> IntercomNotificationHandler.a(
                firstArg as Context?,
                secondArg as IntercomPushData.DeepLinkPushData?,
                thirdArg as TaskStackBuilder?,
                arg1 as Bitmap?,
                arg2 as Bitmap?
            )

            // Cases 17 and 18 differ only in the captured Arrangement, Horizontal here and
            // Vertical in 18. Both take Density and Constraints per call.
            17 -> LazyStaggeredGridDslKt.d(
                firstArg as PaddingValues?,
                secondArg as StaggeredGridCells?,
                thirdArg as Arrangement.Horizontal?,
                arg1 as Density?,
                arg2 as Constraints?
            )

            // This mirrors case 17 for the Vertical arrangement. An arrangement object that
            // implements both Horizontal and Vertical passes either cast.
            18 -> LazyStaggeredGridDslKt.e(
                firstArg as PaddingValues?,
                secondArg as StaggeredGridCells?,
                thirdArg as Arrangement.Vertical?,
                arg1 as Density?,
                arg2 as Constraints?
            )

            // TextStyle and LineHeightStyle are captured with a content Function2 whose Composer
            // and Int types go unchecked.
            19 -> ListItemKt.d(
                firstArg as TextStyle?,
                secondArg as LineHeightStyle?,
                thirdArg as Function2<Composer?, Int?, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Two Strings take the first and third slots with a TextStyle between them, so
            // position alone decides which String goes where.
            20 -> MainTabTopBarKt.titleColumnContent(
                firstArg as String?,
                secondArg as TextStyle?,
                thirdArg as String?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The nested ManageNavigator.Screen goes in firstArg and the ManageNavigator itself in
            // secondArg. These are separate types, so each cast rejects the other.
            21 -> ManageActivity.s(
                firstArg as ManageNavigator.Screen?,
                secondArg as ManageNavigator?,
                thirdArg as ManageActivity?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The fields are read-only, so the same captured ScrollState object is handed to the
            // target on every invocation.
            22 -> MenuKt.f(
                firstArg as Modifier?,
                secondArg as ScrollState?,
                thirdArg as Function3<*, Composer?, Int?, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Both content functions are checked only as raw Function3, so their parameter types
            // are not confirmed before the call.
            23 -> NavigationRailKt.a(
                firstArg as WindowInsets?,
                secondArg as Function3<*, Composer?, Int?, Unit?>?,
                thirdArg as Function3<*, Composer?, Int?, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The state and two Function0 callbacks are captured. As in case 15, the order of the
            // callbacks at construction decides which slot each fills.
            24 -> NetworkingLinkLoginWarmupScreenKt.e(
                firstArg as NetworkingLinkLoginWarmupState?,
                secondArg as Function0<Unit?>?,
                thirdArg as Function0<Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // The MutableState is declared as holding a Boolean, but erasure means only
            // MutableState itself is checked.
            25 -> NetworkingLinkSignupScreenKt.B(
                firstArg as NetworkingLinkSignupState.Payload?,
                secondArg as FocusRequester?,
                thirdArg as MutableState<Boolean?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Each call passes an OnboardingResult and a Group; the route, NavController and
            // AnimatedContentScope come from construction.
            26 -> OnboardingGraphKt.handleBirthDateResult(
                firstArg as BellenorRoute.SetupProfileBirthDate?,
                secondArg as NavController?,
                thirdArg as AnimatedContentScope?,
                arg1 as OnboardingResult?,
                arg2 as Group?
            )

            // The String, PaymentMethodState and a Function1 with an unchecked parameter type are
            // captured, and the Composer and Int come per call.
            27 -> PaymentMethodScreenKt.g(
                firstArg as String?,
                secondArg as PaymentMethodState?,
                thirdArg as Function1<*, Unit?>?,
                arg1 as Composer?,
                arg2 as Int?
            )

            // Each call passes an Int and a String after the view model, account and
            // StartStopCallback; a null Int or String is forwarded as is.
            28 -> PaymentSettingsScreenKt.handleAccountMenuAction(
                firstArg as PaymentSettingsViewModel?,
                secondArg as PaymentAccount?,
                thirdArg as StartStopCallback?,
                arg1 as Int?,
                arg2 as String?
            )

            else -> PaymentSheetScreenKt.g(
                firstArg as BaseSheetViewModel?,
                secondArg as PaymentSheetFlowType?,
                thirdArg as ScrollState?,
                arg1 as Composer?,
                arg2 as Int?
            )
        }
    }
}
