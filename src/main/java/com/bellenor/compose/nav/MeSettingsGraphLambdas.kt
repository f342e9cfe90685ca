/*
 * Every function here calls one other top-level function with the arguments it was given and
 * returns that call's result. None adds checks, defaults or side effects. One group takes a
 * NavController plus whatever a callback delivers, such as a membership, a receipt, a payout
 * schedule, a flag or a string. The Content group takes the NavController, the NavBackStackEntry,
 * the Composer and the changed Int, and most of them also take an AnimatedContentScope. No state
 * lives at file level, so this code requires no call order; any ordering rule belongs to the
 * callees.
 */
package com.bellenor.compose.nav

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.bellenor.app.BellenorAnalytics
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.ChangePasswordScreen
import com.bellenor.compose.screens.ChangeProfileCountryScreen
import com.bellenor.compose.screens.ChangeProfileGenderScreen
import com.bellenor.compose.screens.ChangeProfileNameScreen
import com.bellenor.compose.screens.ChangeProfileTimezoneScreen
import com.bellenor.compose.screens.DeleteAccountConfirmScreen
import com.bellenor.compose.screens.DeleteAccountScreen
import com.bellenor.compose.screens.EditProfileScreen
import com.bellenor.compose.screens.EditSecurityScreen
import com.bellenor.compose.screens.ForgotPasswordScreen
import com.bellenor.compose.screens.GroupCalendarSettingsScreen
import com.bellenor.compose.screens.OwnedClubMembershipsScreen
import com.bellenor.compose.screens.OwnedClubsScreen
import com.bellenor.compose.screens.OwnedMembershipsScreen
import com.bellenor.compose.screens.PaymentHistoryScreen
import com.bellenor.compose.screens.PaymentSettingsScreen
import com.bellenor.compose.screens.PrivacyAndTermsScreen
import com.bellenor.compose.screens.RecommendScreen
import com.bellenor.compose.screens.SelectDefaultCalendarScreen
import com.bellenor.compose.screens.SelectMainGroupCalendarScreen
import com.bellenor.compose.screens.SelectSubgroupCalendarScreen
import com.bellenor.compose.screens.SetNewPasswordScreen
import com.bellenor.model.pojo.Country
import com.bellenor.model.ui.ClubMembership
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.SubgroupSummary
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.vm.OwnedClubViewModel
import com.bellenor.vm.OwnedMembership
import com.bellenor.vm.PushSettingsGroupItem

// Static entry points that forward to the route and callback lambdas of meSettingsGraph.

fun meSettingsGraphLambda28Lambda2(
    it: NavController,
): Unit {
    // The NavController is an object reference in Kotlin, so whatever the callee does through it
    // acts on the caller's own controller and back stack.
    return meSettingsGraphLambda28Lambda3Lambda2(it)
}

fun meSettingsGraphLambda28Lambda4(
    it: NavController,
): Unit {
    return meSettingsGraphLambda28Lambda5Lambda4(it)
}

fun meSettingsGraphLambda28Lambda6(
    it: NavController,
): Unit {
    return meSettingsGraphLambda28Lambda7Lambda6(it)
}

/**
 * The ClubMembership goes through as the same reference the caller passed. The argument order
 * (controller first, membership second) matches the callee's parameter list.
 */
fun meSettingsGraphLambda28Lambda9(
    navController: NavController,
    it: ClubMembership,
): Unit {
    return meSettingsGraphLambda28Lambda11Lambda10(navController, it)
}

fun meSettingsGraphLambda28Lambda15(
    it: NavController,
): Unit {
    return meSettingsGraphLambda28Lambda17Lambda16(it)
}

fun meSettingsGraphLambda28Lambda18(
    it: NavController,
): Unit {
    return meSettingsGraphLambda28Lambda19Lambda18(it)
}

fun meSettingsGraphLambda28Lambda20(
    it: NavController,
): Unit {
    return meSettingsGraphLambda28Lambda21Lambda20(it)
}

fun meSettingsGraphLambda28Lambda22(
    it: NavController,
): Unit {
    return meSettingsGraphLambda28Lambda23Lambda22(it)
}

fun meSettingsGraphLambda41Lambda29(
    it: NavController,
): Unit {
    return meSettingsGraphLambda41Lambda30Lambda29(it)
}

fun meSettingsGraphLambda41Lambda31(
    it: NavController,
): Unit {
    return meSettingsGraphLambda41Lambda32Lambda31(it)
}

fun meSettingsGraphLambda41Lambda39(
    it: NavController,
): Unit {
    return meSettingsGraphLambda41Lambda40Lambda39(it)
}

/**
 * The route string is forwarded without any check. An empty or malformed value reaches the callee
 * exactly as given, so any validation happens there.
 */
fun meSettingsGraphLambda46Lambda42(
    it: NavController,
    route: kotlin.String,
): Unit {
    return meSettingsGraphLambda46Lambda43Lambda42(it, route)
}

fun meSettingsGraphLambda49Lambda47(
    it: NavController,
): Unit {
    return meSettingsGraphLambda49Lambda48Lambda47(it)
}

fun meSettingsGraphLambda52Lambda50(
    it: NavController,
): Unit {
    return meSettingsGraphLambda52Lambda51Lambda50(it)
}

fun meSettingsGraphLambda59Lambda53(
    it: NavController,
): Unit {
    return meSettingsGraphLambda59Lambda54Lambda53(it)
}

fun meSettingsGraphLambda59Lambda57(
    it: NavController,
): Unit {
    return meSettingsGraphLambda59Lambda58Lambda57(it)
}

fun meSettingsGraphLambda66Lambda60(
    it: NavController,
): Unit {
    return meSettingsGraphLambda66Lambda61Lambda60(it)
}

fun meSettingsGraphLambda66Lambda62(
    it: NavController,
): Unit {
    return meSettingsGraphLambda66Lambda63Lambda62(it)
}

fun meSettingsGraphLambda73Lambda67(
    it: NavController,
): Unit {
    return meSettingsGraphLambda73Lambda68Lambda67(it)
}

/**
 * Both it and email are Strings, so the compiler would not flag a swap between them. The order
 * here must stay the same as in the callee, or the values would silently trade places.
 */
fun meSettingsGraphLambda73Lambda69(
    navController: NavController,
    it: kotlin.String,
    email: kotlin.String,
): Unit {
    return meSettingsGraphLambda73Lambda70Lambda69(navController, it, email)
}

fun meSettingsGraphLambda73Lambda71(
    it: NavController,
): Unit {
    return meSettingsGraphLambda73Lambda72Lambda71(it)
}

/**
 * The response is typed Any, so it is not narrowed or cast here. The callee gets the raw object
 * alongside the VerifyTfaEnableDisable route and must handle its actual type.
 */
fun meSettingsGraphLambda78Lambda74(
    navController: NavController,
    it: BellenorRoute.VerifyTfaEnableDisable,
    response: kotlin.Any,
): Unit {
    return meSettingsGraphLambda78Lambda75Lambda74(navController, it, response)
}

fun meSettingsGraphLambda78Lambda76(
    it: NavController,
): Unit {
    return meSettingsGraphLambda78Lambda77Lambda76(it)
}

/**
 * Like the enable/disable entry, the response stays Any and is forwarded untouched next to the
 * VerifyTfaToResetPwd route object.
 */
fun meSettingsGraphLambda83Lambda79(
    navController: NavController,
    it: BellenorRoute.VerifyTfaToResetPwd,
    response: kotlin.Any,
): Unit {
    return meSettingsGraphLambda83Lambda80Lambda79(navController, it, response)
}

/**
 * Unlike most entries, the route object comes before the controller here. phoneCode and number are
 * both Strings, so swapping them would still compile; for example, a call with ("44", "7000") must
 * reach the callee in that same order.
 */
fun meSettingsGraphLambda90Lambda84(
    it: BellenorRoute.ValidateCodeToResetPwd,
    navController: NavController,
    type: UserIdentifier,
    phoneCode: kotlin.String,
    number: kotlin.String,
): Unit {
    return meSettingsGraphLambda90Lambda85Lambda84(it, navController, type, phoneCode, number)
}

/**
 * The route object leads and the controller follows, in the same positions the callee declares.
 */
fun meSettingsGraphLambda95Lambda91(
    it: BellenorRoute.ValidateCodeToBindPhone,
    navController: NavController,
): Unit {
    return meSettingsGraphLambda95Lambda92Lambda91(it, navController)
}

/**
 * Both true and false for isSuccess go straight through. What each outcome does is decided by the
 * callee, not here.
 */
fun meSettingsGraphLambda108Lambda100(
    it: NavController,
    isSuccess: kotlin.Boolean,
): Unit {
    return meSettingsGraphLambda108Lambda101Lambda100(it, isSuccess)
}

fun meSettingsGraphLambda108Lambda102(
    it: NavController,
): Unit {
    return meSettingsGraphLambda108Lambda103Lambda102(it)
}

fun meSettingsGraphLambda108Lambda104(
    it: NavController,
): Unit {
    return meSettingsGraphLambda108Lambda105Lambda104(it)
}

fun meSettingsGraphLambda108Lambda106(
    it: NavController,
): Unit {
    return meSettingsGraphLambda108Lambda107Lambda106(it)
}

fun meSettingsGraphLambda108Lambda96(
    it: NavController,
): Unit {
    return meSettingsGraphLambda108Lambda97Lambda96(it)
}

fun meSettingsGraphLambda113Lambda111(
    it: NavController,
): Unit {
    return meSettingsGraphLambda113Lambda112Lambda111(it)
}

fun meSettingsGraphLambda118Lambda116(
    it: NavController,
): Unit {
    return meSettingsGraphLambda118Lambda117Lambda116(it)
}

/**
 * The order flips at this point: the function receives (it, isSuccess) but calls the callee with
 * (isSuccess, it). The distinct types keep a wrong order from compiling, but any edit to either
 * signature must keep this swap in step.
 */
fun meSettingsGraphLambda123Lambda119(
    it: NavController,
    isSuccess: kotlin.Boolean,
): Unit {
    return meSettingsGraphLambda123Lambda120Lambda119(isSuccess, it)
}

fun meSettingsGraphLambda128Lambda124(
    it: NavController,
): Unit {
    return meSettingsGraphLambda128Lambda125Lambda124(it)
}

fun meSettingsGraphLambda128Lambda126(
    it: NavController,
): Unit {
    return meSettingsGraphLambda128Lambda127Lambda126(it)
}

fun meSettingsGraphLambda133Lambda129(
    it: NavController,
): Unit {
    return meSettingsGraphLambda133Lambda130Lambda129(it)
}

fun meSettingsGraphLambda133Lambda131(
    it: NavController,
): Unit {
    return meSettingsGraphLambda133Lambda132Lambda131(it)
}

/**
 * The controller comes first and the OwnedMembership second, matching the callee one to one.
 */
fun meSettingsGraphLambda141Lambda137(
    navController: NavController,
    it: OwnedMembership,
): Unit {
    return meSettingsGraphLambda141Lambda138Lambda137(navController, it)
}

fun meSettingsGraphLambda141Lambda139(
    it: NavController,
): Unit {
    return meSettingsGraphLambda141Lambda140Lambda139(it)
}

/**
 * groupId is a plain String and the Token follows it. Neither is checked here, so an empty groupId
 * reaches the callee as is.
 */
fun meSettingsGraphLambda150Lambda146(
    navController: NavController,
    groupId: kotlin.String,
    it: Token,
): Unit {
    return meSettingsGraphLambda150Lambda147Lambda146(navController, groupId, it)
}

fun meSettingsGraphLambda150Lambda148(
    it: NavController,
): Unit {
    return meSettingsGraphLambda150Lambda149Lambda148(it)
}

fun meSettingsGraphLambda157Lambda151(
    it: NavController,
): Unit {
    return meSettingsGraphLambda157Lambda152Lambda151(it)
}

fun meSettingsGraphLambda157Lambda153(
    it: NavController,
): Unit {
    return meSettingsGraphLambda157Lambda154Lambda153(it)
}

/**
 * maskedAddress and needVerifyTfa are forwarded with the UserIdentifier and the controller. Both
 * values of the flag pass through unchanged, and the address string is not inspected.
 */
fun meSettingsGraphLambda164Lambda160(
    navController: NavController,
    it: UserIdentifier,
    maskedAddress: kotlin.String,
    needVerifyTfa: kotlin.Boolean,
): Unit {
    return meSettingsGraphLambda164Lambda161Lambda160(navController, it, maskedAddress, needVerifyTfa)
}

fun meSettingsGraphLambda169Lambda165(
    it: NavController,
    isSuccess: kotlin.Boolean,
): Unit {
    return meSettingsGraphLambda169Lambda166Lambda165(it, isSuccess)
}

/**
 * This is the only callback entry that takes an Activity instead of a NavController. The callee
 * receives that same Activity instance and acts on it directly.
 */
fun meSettingsGraphLambda169Lambda167(
    activity: Activity,
): Unit {
    return meSettingsGraphLambda169Lambda168Lambda167(activity)
}

/**
 * The controller leads and clubMembership follows, in the callee's order.
 */
fun meSettingsGraphLambda174Lambda170(
    it: NavController,
    clubMembership: ClubMembership,
): Unit {
    return meSettingsGraphLambda174Lambda171Lambda170(it, clubMembership)
}

fun meSettingsGraphLambda174Lambda172(
    it: NavController,
): Unit {
    return meSettingsGraphLambda174Lambda173Lambda172(it)
}

fun meSettingsGraphLambda177Lambda175(
    it: NavController,
): Unit {
    return meSettingsGraphLambda177Lambda176Lambda175(it)
}

/**
 * The controller is forwarded alone, the same single-argument pattern as the neighbouring entries.
 */
fun meSettingsGraphLambda186Lambda179(
    it: NavController,
): Unit {
    return meSettingsGraphLambda186Lambda179Lambda178(it)
}

/**
 * The PayoutAccount object goes through after the controller, unchanged.
 */
fun meSettingsGraphLambda186Lambda180(
    navController: NavController,
    it: PayoutAccount,
): Unit {
    return meSettingsGraphLambda186Lambda181Lambda180(navController, it)
}

fun meSettingsGraphLambda186Lambda182(
    it: NavController,
): Unit {
    return meSettingsGraphLambda186Lambda183Lambda182(it)
}

fun meSettingsGraphLambda186Lambda184(
    it: NavController,
): Unit {
    return meSettingsGraphLambda186Lambda185Lambda184(it)
}

/**
 * The receipt and the isShowRegister flag go through together. Both flag values reach the callee.
 */
fun meSettingsGraphLambda191Lambda187(
    navController: NavController,
    receipt: PaymentReceipt,
    isShowRegister: kotlin.Boolean,
): Unit {
    return meSettingsGraphLambda191Lambda188Lambda187(navController, receipt, isShowRegister)
}

fun meSettingsGraphLambda191Lambda189(
    it: NavController,
): Unit {
    return meSettingsGraphLambda191Lambda190Lambda189(it)
}

fun meSettingsGraphLambda194Lambda192(
    it: NavController,
): Unit {
    return meSettingsGraphLambda194Lambda193Lambda192(it)
}

fun meSettingsGraphLambda201Lambda195(
    navController: NavController,
    it: PayoutCountry,
): Unit {
    return meSettingsGraphLambda201Lambda196Lambda195(navController, it)
}

/**
 * The CreatePayoutAccountFlow1 route object is passed as received, with whatever values it holds.
 */
fun meSettingsGraphLambda201Lambda197(
    navController: NavController,
    it: BellenorRoute.CreatePayoutAccountFlow1,
): Unit {
    return meSettingsGraphLambda201Lambda198Lambda197(navController, it)
}

fun meSettingsGraphLambda210Lambda204(
    it: NavController,
): Unit {
    return meSettingsGraphLambda210Lambda205Lambda204(it)
}

/**
 * The CreatePayoutAccountFlow2 object is forwarded under the name flow, in the second position the
 * callee expects.
 */
fun meSettingsGraphLambda210Lambda206(
    navController: NavController,
    flow: BellenorRoute.CreatePayoutAccountFlow2,
): Unit {
    return meSettingsGraphLambda210Lambda207Lambda206(navController, flow)
}

fun meSettingsGraphLambda210Lambda208(
    it: NavController,
): Unit {
    return meSettingsGraphLambda210Lambda209Lambda208(it)
}

fun meSettingsGraphLambda210Lambda202(
    it: NavController,
): Unit {
    return meSettingsGraphLambda210Lambda203Lambda202(it)
}

/**
 * The PayoutSchedule goes through after the controller, unchanged.
 */
fun meSettingsGraphLambda224Lambda211(
    navController: NavController,
    it: PayoutSchedule,
): Unit {
    return meSettingsGraphLambda224Lambda212Lambda211(navController, it)
}

fun meSettingsGraphLambda224Lambda215(
    it: NavController,
): Unit {
    return meSettingsGraphLambda224Lambda216Lambda215(it)
}

/**
 * This is the widest callback entry. The scope, the CreatePayoutAccountFlow3 route, the
 * controller, a Context and the PayoutAccount all keep their positions. The callee works with
 * whatever scope and Context the caller holds at call time.
 */
fun meSettingsGraphLambda224Lambda220(
    scope: AnimatedContentScope,
    flow: BellenorRoute.CreatePayoutAccountFlow3,
    navController: NavController,
    context: Context,
    account: PayoutAccount,
): Unit {
    return meSettingsGraphLambda224Lambda221Lambda220(scope, flow, navController, context, account)
}

/**
 * The PayoutCountry is forwarded after the controller, in the callee's order.
 */
fun meSettingsGraphLambda229Lambda225(
    navController: NavController,
    it: PayoutCountry,
): Unit {
    return meSettingsGraphLambda229Lambda226Lambda225(navController, it)
}

/**
 * demoScheduleTest and currentSchedule are nullable and are not null-checked here. A call with
 * (nav, null, null) reaches the callee as (nav, null, null).
 */
fun meSettingsGraphLambda238Lambda233(
    navController: NavController,
    demoScheduleTest: kotlin.String?,
    currentSchedule: PayoutSchedule?,
): Unit {
    return meSettingsGraphLambda238Lambda233Lambda232(navController, demoScheduleTest, currentSchedule)
}

/**
 * Here account is a String, not a PayoutAccount. It is forwarded without checks, so an empty
 * string reaches the callee unchanged.
 */
fun meSettingsGraphLambda238Lambda235(
    it: NavController,
    account: kotlin.String,
): Unit {
    return meSettingsGraphLambda238Lambda235Lambda234(it, account)
}

fun meSettingsGraphLambda238Lambda237(
    it: NavController,
): Unit {
    return meSettingsGraphLambda238Lambda237Lambda236(it)
}

fun meSettingsGraphLambda247Lambda240(
    it: NavController,
): Unit {
    return meSettingsGraphLambda247Lambda240Lambda239(it)
}

fun meSettingsGraphLambda247Lambda242(
    it: NavController,
): Unit {
    return meSettingsGraphLambda247Lambda242Lambda241(it)
}

fun meSettingsGraphLambda247Lambda244(
    it: NavController,
): Unit {
    return meSettingsGraphLambda247Lambda244Lambda243(it)
}

/**
 * The view model leads, then the controller, then a nullable schedule. A null schedule is passed
 * on as null, and the view model is the caller's own instance.
 */
fun meSettingsGraphLambda255Lambda249(
    viewModel: EditingPayoutAccountViewModel,
    navController: NavController,
    currentSchedule: PayoutSchedule?,
): Unit {
    return meSettingsGraphLambda255Lambda250Lambda249(viewModel, navController, currentSchedule)
}

/**
 * This is the only callback entry that returns a value rather than Unit. It hands back whatever
 * UiEditingPayoutAccount the callee builds from the given schedule and account, with no copy or
 * check of its own.
 */
fun meSettingsGraphLambda255Lambda248(
    payoutSchedule: PayoutSchedule,
    account: UiEditingPayoutAccount,
): UiEditingPayoutAccount {
    return meSettingsGraphLambda255Lambda250Lambda249Lambda248(payoutSchedule, account)
}

fun meSettingsGraphLambda255Lambda252(
    it: NavController,
): Unit {
    return meSettingsGraphLambda255Lambda252Lambda251(it)
}

fun meSettingsGraphLambda255Lambda254(
    it: NavController,
): Unit {
    return meSettingsGraphLambda255Lambda254Lambda253(it)
}

fun meSettingsGraphLambda258Lambda257(
    it: NavController,
): Unit {
    return meSettingsGraphLambda258Lambda257Lambda256(it)
}

fun meSettingsGraphLambda265Lambda260(
    it: NavController,
): Unit {
    return meSettingsGraphLambda265Lambda260Lambda259(it)
}

/**
 * The PushSettingsGroupItem is forwarded after the controller, unchanged.
 */
fun meSettingsGraphLambda265Lambda262(
    navController: NavController,
    item: PushSettingsGroupItem,
): Unit {
    return meSettingsGraphLambda265Lambda262Lambda261(navController, item)
}

fun meSettingsGraphLambda265Lambda264(
    it: NavController,
): Unit {
    return meSettingsGraphLambda265Lambda264Lambda263(it)
}

/**
 * type, id and value are all Strings, so only their position tells them apart. Calling with ("a",
 * "b", "c") passes exactly ("a", "b", "c"), and reordering here would compile but mix them up.
 */
fun meSettingsGraphLambda270Lambda267(
    navController: NavController,
    type: kotlin.String,
    id: kotlin.String,
    value: kotlin.String,
): Unit {
    return meSettingsGraphLambda270Lambda267Lambda266(navController, type, id, value)
}

/**
 * type and id are both Strings and must stay in the callee's order, since the compiler cannot tell
 * them apart.
 */
fun meSettingsGraphLambda275Lambda271(
    navController: NavController,
    type: kotlin.String,
    id: kotlin.String,
): Unit {
    return meSettingsGraphLambda275Lambda272Lambda271(navController, type, id)
}

fun meSettingsGraphLambda275Lambda274(
    it: NavController,
): Unit {
    return meSettingsGraphLambda275Lambda274Lambda273(it)
}

fun meSettingsGraphLambda278Lambda276(
    it: NavController,
): Unit {
    return meSettingsGraphLambda278Lambda277Lambda276(it)
}

/**
 * The Int goes through as given, including zero or negative values; no range check happens here.
 */
fun meSettingsGraphLambda287Lambda281(
    navController: NavController,
    it: kotlin.Int,
): Unit {
    return meSettingsGraphLambda287Lambda282Lambda281(navController, it)
}

fun meSettingsGraphLambda290Lambda288(
    it: NavController,
): Unit {
    return meSettingsGraphLambda290Lambda289Lambda288(it)
}

fun meSettingsGraphLambda297Lambda295(
    it: NavController,
): Unit {
    return meSettingsGraphLambda297Lambda296Lambda295(it)
}

fun meSettingsGraphLambda300Lambda298(
    it: NavController,
): Unit {
    return meSettingsGraphLambda300Lambda299Lambda298(it)
}

fun meSettingsGraphLambda303Lambda301(
    it: NavController,
): Unit {
    return meSettingsGraphLambda303Lambda302Lambda301(it)
}

fun meSettingsGraphLambda311Lambda307(
    it: NavController,
): Unit {
    return meSettingsGraphLambda311Lambda308Lambda307(it)
}

fun meSettingsGraphLambda311Lambda309(
    it: NavController,
): Unit {
    return meSettingsGraphLambda311Lambda310Lambda309(it)
}

fun meSettingsGraphLambda314Lambda312(
    it: NavController,
): Unit {
    return meSettingsGraphLambda314Lambda313Lambda312(it)
}

fun meSettingsGraphLambda317Lambda315(
    it: NavController,
): Unit {
    return meSettingsGraphLambda317Lambda316Lambda315(it)
}

/**
 * The Composer and the changed Int pass through untouched, together with the scope and entry. The
 * callee therefore joins the caller's composition, and this function must be called from one.
 */
fun meSettingsGraphContent28(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda28(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent46(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda46(navController, scope, entry, composer, changed)
}

/**
 * Unlike most Content entries, this one has no AnimatedContentScope. Its callee receives only the
 * controller, the entry, the composer and changed.
 */
fun meSettingsGraphContent49(
    navController: NavController,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda49(navController, entry, composer, changed)
}

/**
 * As with the entry just above, no AnimatedContentScope is passed, and the four remaining
 * arguments keep their order.
 */
fun meSettingsGraphContent52(
    navController: NavController,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda52(navController, entry, composer, changed)
}

fun meSettingsGraphContent59(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda59(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent66(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda66(navController, scope, entry, composer, changed)
}

/**
 * This follows the common Content shape: five arguments forwarded in the same order, with nothing
 * adjusted.
 */
fun meSettingsGraphContent78(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda78(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent83(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda83(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent95(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda95(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent113(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda113(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent118(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda118(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent128(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda128(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent133(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda133(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent141(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda141(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent150(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda150(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent169(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda169(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent174(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda174(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent186(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda186(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent191(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda191(navController, scope, entry, composer, changed)
}

/**
 * The scope, the entry and the Composer all reach the callee as the very objects the caller gave.
 */
fun meSettingsGraphContent210(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda210(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent224(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda224(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent229(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda229(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent238(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda238(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent247(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda247(navController, scope, entry, composer, changed)
}

/**
 * The changed Int is not altered or recomputed here. The callee sees exactly the value the caller
 * supplied.
 */
fun meSettingsGraphContent255(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda255(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent258(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda258(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent265(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda265(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent275(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda275(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent278(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda278(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent287(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda287(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent290(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda290(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent297(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda297(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent300(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda300(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent303(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda303(navController, scope, entry, composer, changed)
}

fun meSettingsGraphContent311(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda311(navController, scope, entry, composer, changed)
}

/**
 * The entry is passed separately from navController, so the callee gets this specific
 * NavBackStackEntry even if the controller's current entry is a different one.
 */
fun meSettingsGraphContent317(
    navController: NavController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: kotlin.Int,
): Unit {
    return meSettingsGraphLambda317(navController, scope, entry, composer, changed)
}
