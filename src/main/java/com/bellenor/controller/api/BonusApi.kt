/*
 * Exposes the bonus features (bonus sources, bank card verification, group bonus support, partner
 * links and group payout accounts) as a thin layer over SessionController. Most methods wrap their
 * arguments in a command object and hand it to the inherited schedule. Suspend methods pass the
 * command alone and return its result to the caller's coroutine, while callback methods also pass
 * a UiCompletionCallback and give back a CancelHandle. The pull methods skip commands and call the
 * controller directly, returning nothing.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.bonus.DeleteBonusSourceCommand
import com.bellenor.controller.business.commands.bonus.DisableGroupBonusCommand
import com.bellenor.controller.business.commands.bonus.EnableGroupBonusCommand
import com.bellenor.controller.business.commands.bonus.GetBankCardVerifiersCommand
import com.bellenor.controller.business.commands.bonus.GetBankCardsCommand
import com.bellenor.controller.business.commands.bonus.GetBankCardsFormVerifierCommand
import com.bellenor.controller.business.commands.bonus.RedirectToBonusPartnerCommand
import com.bellenor.controller.business.commands.bonus.RetrieveBonusAdCommand
import com.bellenor.controller.business.commands.bonus.RetrieveBonusGroupBalanceCommand
import com.bellenor.controller.business.commands.bonus.RetrieveBonusGroupPayoutAccountCommand
import com.bellenor.controller.business.commands.bonus.RetrieveBonusGroupSupportersCommand
import com.bellenor.controller.business.commands.bonus.RetrieveBonusSourcesCommand
import com.bellenor.controller.business.commands.bonus.SendAffiliateLinkCommand
import com.bellenor.controller.business.commands.bonus.SetGroupBonusPayoutAccountCommand
import com.bellenor.controller.business.commands.bonus.StartSupportingGroupBonusCommand
import com.bellenor.controller.business.commands.bonus.StopSupportingGroupBonusCommand
import com.bellenor.controller.business.commands.bonus.VerifyBankCardsCommand
import com.bellenor.controller.results.EnableGroupBonusResult
import com.bellenor.controller.results.StartSupportingGroupBonusResult
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.model.entities.BonusGroupPayoutAccount
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.pojo.BankAccountOptions
import com.bellenor.model.pojo.BankAccountVerifier
import com.bellenor.model.pojo.BankCard
import com.bellenor.model.pojo.bonus.BonusAd
import com.bellenor.model.pojo.bonus.BonusPartner
import com.bellenor.model.pojo.bonus.BonusSupporterSummary

/**
 * Both constructor arguments go straight to CoreApi, which supplies the controller property and
 * the schedule overloads used below; defaultErrorListener may be null.
 */
@StabilityInferred(parameters = 1)
class BonusApi(
  controller: SessionController,
  defaultErrorListener: DefaultErrorListener?,
) : CoreApi(controller, defaultErrorListener) {
  /**
   * Unlike retrieveBonusSources, nothing comes back to the caller and the call does not suspend.
   */
  fun pullBonusSources() {
    controller.pullBonusSources()
  }

  suspend fun retrieveBonusSources(): List<BonusSource> = schedule(RetrieveBonusSourcesCommand(controller))

  fun pullBonus() {
    controller.pullBonus()
  }

  fun pullBonusSupportedGroups() {
    controller.pullBonusSupportedGroups()
  }

  /**
   * The one string may hold either a group gid or a support code. callBeforeSave is forwarded to
   * the command unchanged, including the default null.
   */
  suspend fun retrieveGroupSupporters(
    groupGidOrSupportCode: String,
    callBeforeSave: (() -> Unit)? = null,
  ): BonusSupporterSummary =
    schedule(RetrieveBonusGroupSupportersCommand(controller, groupGidOrSupportCode, callBeforeSave))

  /**
   * All given gids go to a single command; calling with none still schedules a command with an
   * empty array.
   */
  suspend fun deleteBonusSource(vararg gid: String) {
    schedule(DeleteBonusSourceCommand(controller, *gid))
  }

  suspend fun getBankCardVerifiers(autoVerify: Boolean): ArrayList<BankAccountVerifier> =
    schedule(GetBankCardVerifiersCommand(controller, autoVerify))

  /**
   * The three strings go to the command in the order redirect, code, state to match its
   * constructor. Swapping them would still compile, since all are String.
   */
  suspend fun getBankCardsFromVerifier(
    redirect: String,
    code: String,
    state: String,
  ): BankAccountOptions = schedule(GetBankCardsFormVerifierCommand(controller, redirect, code, state))

  suspend fun getBankCards(): ArrayList<BonusSource> = schedule(GetBankCardsCommand(controller))

  /**
   * The verified cards become bonus sources; every card the server returned comes back.
   */
  suspend fun verifyBankCards(request: BankAccountOptions): List<BankCard> =
    schedule(VerifyBankCardsCommand(controller, request))

  /**
   * Callback form: returns at once with a CancelHandle instead of suspending, and the callback
   * receives a StartSupportingGroupBonusResult.
   */
  fun startSupportingGroupBonus(
    groupGid: String?,
    callback: UiCompletionCallback<StartSupportingGroupBonusResult>?,
  ): CancelHandle = schedule(StartSupportingGroupBonusCommand(controller, groupGid), callback)

  /**
   * Takes a support code rather than the group gid used by startSupportingGroupBonus; a null code
   * is passed through unchecked.
   */
  fun stopSupportingGroupBonus(
    supportCode: String?,
    callback: UiCompletionCallback<Void?>?,
  ): CancelHandle = schedule(StopSupportingGroupBonusCommand(controller, supportCode), callback)

  suspend fun disableGroupBonus(groupGid: String) {
    schedule(DisableGroupBonusCommand(controller, groupGid))
  }

  /**
   * With startSupporting the user also starts supporting the group once bonus is on.
   */
  suspend fun enableGroupBonus(groupGid: String?, startSupporting: Boolean): EnableGroupBonusResult =
    schedule(EnableGroupBonusCommand(controller, groupGid, startSupporting))

  /**
   * Callback overload of the suspend enableGroupBonus above. It builds the same command, so the
   * two differ only in how the result is delivered.
   */
  fun enableGroupBonus(
    groupGid: String?,
    startSupporting: Boolean,
    callback: UiCompletionCallback<EnableGroupBonusResult>?,
  ): CancelHandle = schedule(EnableGroupBonusCommand(controller, groupGid, startSupporting), callback)

  fun sendAffiliateLink(
    partnerId: String?,
    email: String?,
    callback: UiCompletionCallback<Void?>?,
  ): CancelHandle = schedule(SendAffiliateLinkCommand(controller, partnerId, email), callback)

  fun redirectToBonusPartner(
    partnerId: String?,
    type: BonusPartner.Type?,
    callback: UiCompletionCallback<String?>?,
  ): CancelHandle = schedule(RedirectToBonusPartnerCommand(controller, partnerId, type), callback)

  /**
   * The false flag marks a private account. fullName and dateOfBirth fill the personal slots, and
   * the two business slots are sent as null.
   */
  fun setGroupBonusPrivatePayoutAccount(
    groupGid: String?,
    accountNumber: String?,
    fullName: String?,
    dateOfBirth: String?,
    callback: UiCompletionCallback<Void?>?,
  ): CancelHandle =
    schedule(
      SetGroupBonusPayoutAccountCommand(
        controller,
        groupGid,
        accountNumber,
        false,
        fullName,
        dateOfBirth,
        null,
        null,
      ),
      callback,
    )

  /**
   * Mirror of the private variant: the flag is true, the personal slots are null, and companyName
   * and taxId take the last two positions. Argument order must match the command's constructor.
   */
  fun setGroupBonusBusinessPayoutAccount(
    groupGid: String?,
    accountNumber: String?,
    companyName: String?,
    taxId: String?,
    callback: UiCompletionCallback<Void?>?,
  ): CancelHandle =
    schedule(
      SetGroupBonusPayoutAccountCommand(
        controller,
        groupGid,
        accountNumber,
        true,
        null,
        null,
        companyName,
        taxId,
      ),
      callback,
    )

  suspend fun retrieveBonusAd(forJoin: Boolean): BonusAd? = schedule(RetrieveBonusAdCommand(controller, forJoin))

  /**
   * As in retrieveGroupSupporters and retrievePayoutAccount, the optional callBeforeSave defaults
   * to null and is forwarded to the command.
   */
  suspend fun retrieveGroupBalance(
    groupGid: String,
    callBeforeSave: (() -> Unit)? = null,
  ): BonusGroupBalance = schedule(RetrieveBonusGroupBalanceCommand(controller, groupGid, callBeforeSave))

  suspend fun retrievePayoutAccount(
    groupGid: String,
    callBeforeSave: (() -> Unit)? = null,
  ): BonusGroupPayoutAccount =
    schedule(RetrieveBonusGroupPayoutAccountCommand(controller, groupGid, callBeforeSave))
}

/** The app's one BonusApi, on ServiceCore's controller; made on first use. */
val bonusApi: BonusApi by lazy { BonusApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
