/*
 * Tests AccountApi, WalletApi, FilesApi, UtilityApi, ActivitiesApi and the bonus sync tasks and
 * commands against the backend that SdkOnStandIn starts and signs a user up on, all through one
 * SessionController. Each test seeds server state with raw HttpClient calls built from the
 * controller's request builders. It then runs the code under test through a facade's suspend
 * method or by handing a task to controller.workExecutor. Finally it reads the legacy DaoManager
 * tables, the SDK's Koin-provided DAOs or the file storages, and reads failures as the
 * BellenorError code of a BellenorException.
 */
package com.bellenor.controller.api

import android.app.Application
import com.bellenor.Runtime
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.bonus.RetrieveBonusGroupPayoutAccountCommand
import com.bellenor.controller.business.tasks.SyncBonusPartnersTask
import com.bellenor.controller.business.tasks.SyncBonusSourcesTask
import com.bellenor.controller.business.tasks.SyncBonusSupportedGroupsTask
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.persist.BonusPartnerStorage
import com.bellenor.model.persist.GroupFoldersStorage
import com.bellenor.model.pojo.GroupFolder
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.data.database.dao.ActivityDao
import com.bellenor.sdk.data.database.dao.PrivatePayoutAccountDao
import com.bellenor.sdk.data.database.model.DbActivitySummary
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.activity.ActivityType
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.view.activities.waitFor
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The controller's facades as ServiceCore wires them (one SessionController), their commands and sync tasks talking to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControllerApisOnStandInTest {

    /**
     * Every facade in a test shares this controller, so their requests and work executor belong to
     * one session; JUnit builds a new instance for each test method.
     */
    private val controller = SessionController()

    @Before
    fun start() = runBlocking(Dispatchers.IO) {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        CoreDatabase.open(RuntimeEnvironment.getApplication(), null)
        SdkOnStandIn.start()
        SdkOnStandIn.signUp()
        Unit
    }

    @After
    fun stop() {
        // The backend is stopped before the database is closed, which reverses the setup order.
        SdkOnStandIn.stop()
        CoreDatabase.close()
    }

    /**
     * Sends a POST with the given JSON body through the controller's builder and returns the
     * parsed reply. Tests use it to create server data and read back its id.
     */
    private fun post(path: String, json: String) = runBlocking {
        HttpClient.call(controller.httpPost("Test", path).body(JsonParser.parseString(json)).build()).json()
    }

    /**
     * Runs block expecting a BellenorException and returns its error code. If block succeeds or
     * throws another type, the cast itself throws and the test errors.
     */
    private fun failureCode(block: suspend () -> Unit): Int = runBlocking(Dispatchers.IO) {
        (runCatching { block() }.exceptionOrNull() as BellenorException).bellenorError.code
    }

    @Test
    fun selfProfileComesFromTheServer() = runBlocking(Dispatchers.IO) {
        // Ada Berg must match the profile the signed-up user has on the server.
        val profile = AccountApi(controller, null).retrieveSelfProfile()!!
        assertEquals("Ada" to "Berg", profile.firstName to profile.lastName)
    }

    @Test
    fun twoFactorIsEnabledWithTheSentCodeOnlyAndKeepsThePhoneNumber() {
        val account = AccountApi(controller, null)
        // Both verify calls reuse the token enable2FA returned. The wrong code must give 403
        // without spending the token, because the same token then succeeds.
        val token = runBlocking(Dispatchers.IO) { account.enable2FA("+4790000000") }
        assertEquals(403, failureCode { account.verify2FAToEnable(token, "wrong", "+4790000000") })

        runBlocking(Dispatchers.IO) {
            // lastCode supplies the most recently sent code, so this call must pass.
            account.verify2FAToEnable(token, SdkOnStandIn.lastCode(), "+4790000000")
            // The number is checked in the SDK's ProfileRepository, not in the legacy tables, so
            // the verify call must have written it there.
            assertEquals("+4790000000", SdkKoin.get<ProfileRepository>().getMyProfile().first()?.advanced?.twoFactorPhoneNumber)
        }
    }

    @Test
    fun createdPayoutAccountIsStoredAndGetsAnUpdateLink() = runBlocking(Dispatchers.IO) {
        val wallet = WalletApi(controller, null)
        // The country must come from the server's own list; without one, the create call fails
        // with error 12, as walletCommandsFailWithTheirErrors shows.
        val norway = wallet.retrievePayoutCountries()!!.first { it.countryCode == "NO" }
        val account = wallet.createPayoutAccount(PayoutAccountBundle(accountName = "Club", country = norway))

        // The new account is read back from PrivatePayoutAccountDao by the gid the create call
        // returned.
        assertEquals("Club", SdkKoin.get<PrivatePayoutAccountDao>().getById(account.gid)?.name)
        // Only the tail of the link is checked: it must end with payout/ followed by the account
        // gid.
        assertTrue(wallet.retrieveStripeUpdateLink(account.gid)!!.endsWith("payout/" + account.gid))
    }

    @Test
    fun walletCommandsFailWithTheirErrors() {
        val wallet = WalletApi(controller, null)
        // No country: refused before any request is sent.
        assertEquals(12, failureCode { wallet.createPayoutAccount(PayoutAccountBundle(accountName = "Club")) })
        // An unknown gid does reach the server, and its 404 comes back as the error code.
        assertEquals(404, failureCode { wallet.retrieveStripeUpdateLink("no-such-account") })
    }

    @Test
    fun bonusSourcesSyncIntoTheLegacyTableAndRemovedOnesGo() = runBlocking(Dispatchers.IO) {
        // Creates a card source on the server; the reply is an array, and the id of its first
        // element is kept.
        val id = post("core/v1/bonus/sources?type=CARD", """{"name":"Visa 1234"}""").asJsonArray[0].asJsonObject["id"].asString

        // The table is read right after execute, so the test relies on execute finishing the sync
        // before it returns.
        controller.workExecutor.execute(SyncBonusSourcesTask())
        assertEquals("Visa 1234", DaoManager.bonusSourceDao.get(id)?.name)

        // A source removed on the server is dropped by the next sync.
        post("core/v1/bonus/sources/remove", """["$id"]""")
        controller.workExecutor.execute(SyncBonusSourcesTask())
        assertEquals(null, DaoManager.bonusSourceDao.get(id))
    }

    @Test
    fun supportedGroupsSyncFlagsTheGroupsISupport() = runBlocking(Dispatchers.IO) {
        // Creates a group, turns bonus on for it and adds it to the user's supported groups, so
        // the sync below must flag its balance row.
        val group = post("core/v1/group", """{"name":"Team"}""").asJsonObject["id"].asString
        HttpClient.call(controller.httpPut("Test", "core/v1/group/$group/bonus").build())
        HttpClient.call(controller.httpPut("Test", "core/v1/bonus/supportedGroups/$group").build())

        controller.workExecutor.execute(SyncBonusSupportedGroupsTask())
        val balance = DaoManager.bonusGroupBalanceDao.getByGroupGid(group)
        assertTrue(balance.isBonusSupported)

        // After the group is removed from supported groups on the server, the next sync clears the
        // flag while the balance row stays readable.
        HttpClient.call(controller.httpDelete("Test", "core/v1/bonus/supportedGroups/$group").build())
        controller.workExecutor.execute(SyncBonusSupportedGroupsTask())
        assertFalse(DaoManager.bonusGroupBalanceDao.getByGroupGid(group).isBonusSupported)
    }

    @Test
    fun groupBonusPayoutAccountIsStoredForTheGroupAskedFor() = runBlocking(Dispatchers.IO) {
        val group = post("core/v1/group", """{"name":"Team"}""").asJsonObject["id"].asString
        // Payout info is put on the server for this group only, and the command must store it
        // under the gid it is given.
        HttpClient.call(controller.httpPut("Test", "core/v1/group/$group/bonus/payoutInfo")
            .body(JsonParser.parseString("""{"accountNumber":"12345678903","fullName":"Ada Berg"}""")).build())

        controller.workExecutor.execute(RetrieveBonusGroupPayoutAccountCommand(controller, group))
        assertEquals("12345678903", DaoManager.bonusGroupPayoutAccountDao.get(group)?.accountNumber)
    }

    @Test
    fun createdFolderShowsInItsCachedParent() = runBlocking(Dispatchers.IO) {
        val group = post("core/v1/group", """{"name":"Team"}""").asJsonObject["id"].asString
        // The group gid is passed twice, as group and as parent. The cache is then read with the
        // same pair, and single() shows that exactly one folder was added.
        FilesApi(controller, null).createGroupFolder(group, group, "Plans", GroupFolder.Visibility.GROUP_ADMINS)

        val folder = GroupFoldersStorage.getInstance(group, group).loadValue()!!.folders!!.single()
        assertEquals("Plans" to GroupFolder.Visibility.GROUP_ADMINS, folder.name to folder.visibility)
    }

    @Test
    fun aFailureWithoutCallbackGoesToTheDefaultErrorListener() {
        var heard: BellenorError? = null
        // The facade gets a DefaultErrorListener instead of null, and a failure on a call with no
        // callback of its own must reach it.
        val utility = UtilityApi(controller, object : DefaultErrorListener {
            override fun onFailure(error: BellenorError) {
                heard = error
            }
        })
        // With the tokens cleared, the next request is unauthorized, so postUsage fails with 401.
        runBlocking(Dispatchers.IO) { SdkKoin.get<AuthRepository>().clearTokens() }

        // The cast on null selects the UiCompletionCallback overload.
        utility.postUsage("open", null, null as UiCompletionCallback<Unit>?)
        // postUsage reports through the listener, not a return value, so the test waits until the
        // listener has been called.
        waitFor { heard != null }
        assertEquals(401, heard?.code)
    }

    @Test
    fun markingAPostReadMarksOnlyItsUnreadSummariesForAcknowledgement() = runBlocking(Dispatchers.IO) {
        val dao = SdkKoin.get<ActivityDao>()
        // Any activity type works, and both summaries use the first one.
        val type = ActivityType.entries.first()
        dao.upsertActivitySummaries(listOf(DbActivitySummary("a1", type, postId = "p1", timestamp = 1), DbActivitySummary("a2", type, postId = "p2", timestamp = 2)))
        val activities = ActivitiesApi(controller, null)

        // Only p1's summary a1 becomes due for acknowledgement. a2, on p2, never shows up, even
        // after a1 is marked sent.
        activities.markPostActivitiesSummaryAsRead("p1")
        assertEquals("a1", dao.getNextActivitySummaryIdForAck())
        dao.markActivitySummaryAckSent("a1")
        assertEquals(null, dao.getNextActivitySummaryIdForAck())
        // No gid: refused.
        assertEquals(12, failureCode { activities.markPostActivitiesSummaryAsRead(null) })
    }

    @Test
    fun bonusPartnersAreFetchedAgainOnlyAfterTenSeconds() = runBlocking(Dispatchers.IO) {
        val storage = BonusPartnerStorage.getInstance()
        // A file saved just now counts as fresh, so the sync below leaves its text untouched.
        storage.save("saved just now")
        controller.workExecutor.execute(SyncBonusPartnersTask())
        assertEquals("saved just now", storage.file.readText())

        // Backdating the file by 11 s, past the 10 s limit, makes the next sync fetch again and
        // overwrite the file with the server's empty list.
        storage.file.setLastModified(System.currentTimeMillis() - 11_000)
        controller.workExecutor.execute(SyncBonusPartnersTask())
        assertEquals("[]", storage.file.readText())
    }
}
