/*
 * Drives the payment-request editor through Robolectric against a local server started by
 * PaymentStandInSeed. Each test signs up a fresh user first, and the session, SDK and server are
 * torn down after it. The tests build each activity themselves and pass results between them by
 * hand: they read the intent an activity started for a result, build that activity from it, and
 * feed its result code and intent back with receiveResult. This runs the editor, the
 * payout-account picker, the Compose payout-account flow and the sub-editors in the order a user
 * would reach them. What the server holds is checked by reading back its stored JSON or the post
 * the SDK observes.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.usecase.post.ObservePostUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshPostUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyCountryUseCase
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.JsonParser
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Changing a payment request from its post page's edit action: the new title is saved on the server and the editor closes.
 * Requesting a payment with a payout account made from the editor: the account made through the payout-account flow (a
 * Norwegian holder's details and bank account) comes back to the editor and is picked there, and the request is published in
 * that account's currency, its page showing the price in it. A company's account asks, each under its name, only what its
 * country requires of it and of its representative, and the server holds those fields with the bank's.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentPostEditActivityTest {

    @Before
    fun start() {
        ScreenDriver.renewComposeGlobals()
        // The server is saved before the application is first requested on the next line. With
        // LazyApplication ON, that request is what creates the application, so the saved server is
        // already in place when it is created.
        SdkConfig().savedServer(Server("standin", PaymentStandInSeed.startServer(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        // A new user signs up for every test, so each test's groups and posts belong to a user of
        // its own. runBlocking holds the test until sign-up completes.
        runBlocking { SdkOnStandIn.signUpInApp() }
    }

    @After
    fun stop() {
        // Logout is only attempted while logged in, so a test that lost its session still tears
        // down. The test waits for logout to finish before stopping the session.
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        // stop() may return null, and then there is nothing to wait for.
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        // The server goes down last, after the session and SDK that talk to it have stopped.
        PaymentStandInSeed.stopServer()
    }

    /**
     * Searches the view tree depth-first from v. It returns v itself if it is an
     * ExtendedFloatingActionButton, otherwise the first one found among its children in child
     * order, and null when v is a leaf or no child holds one. The save button is found this way,
     * by its type rather than by an id.
     */
    private fun fab(v: View): ExtendedFloatingActionButton? = v as? ExtendedFloatingActionButton
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fab(g.getChildAt(it)) } }

    @Test
    fun anEditedTitleIsSavedOnTheServer() {
        // Runs on Dispatchers.IO so the repository and network calls block the test thread without
        // running on the main looper.
        val post = runBlocking(Dispatchers.IO) {
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowers", activity = "rowing")).id
            // The signed-up user has just created the group and is its only member. single()
            // throws if the member list has any other size.
            val me = SdkKoin.get<GroupApi>().getGroup(group).members!!.single().id
            // The request as I sent it earlier, as the server holds it.
            val id = PaymentStandInSeed.put("posts", """{"type": "PAYMENT", "groupId": "$group", "timestamp": "2026-12-01T10:00:00.000Z",
                "payment": {"title": "Season fee", "currency": "NOK", "provider": "STRIPE", "accountId": "acct1", "accountName": "Rowers",
                "dueBy": "${Instant.now().plus(14, ChronoUnit.DAYS)}", "mandatory": true, "basePrice": 30000, "total": 30000,
                "respondents": [{"memberId": "$me"}]}}""")
            // Pulls the post just written on the server into the SDK, then waits for the observed
            // post to become non-null. The cast fails if it is not a payment post.
            RefreshPostUseCase(id)()
            ObservePostUseCase(id)().first { it != null } as PaymentPost
        }
        // setup() takes the activity through create, start and resume with the update intent, so
        // the editor opens filled in from the existing post.
        val activity = Robolectric.buildActivity(PaymentPostEditActivity::class.java,
            PaymentPostEditActivity.createIntentToUpdate(RuntimeEnvironment.getApplication(), post)).setup().get()
        // Lets the editor's queued main-looper work run before the title is changed.
        ShadowLooper.idleMainLooper()
        activity.requireViewById<EditText>(R.id.title_editor).setText("Season fee 2027")
        ShadowLooper.idleMainLooper()

        val save = fab(activity.window.decorView)!!
        // Save must already be enabled once the title has changed.
        assertTrue(save.isEnabled)
        save.performClick()
        // Polls at most 100 times, 50 ms apart (about five seconds plus idling), and runs
        // main-looper tasks each round so the save's callback can finish the activity. The loop
        // stops as soon as the editor is finishing.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        // Checked against the JSON the server stores, which is written with no spaces around the
        // colon. This proves the title reached the server, not only the local post.
        assertTrue(PaymentStandInSeed.get("posts", post.id)!!.contains("\"title\":\"Season fee 2027\""))
        assertTrue(activity.isFinishing)
        // The editor reports a successful save with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRequestWithAPayoutAccountMadeInTheEditorIsPublished() {
        val (group, me) = runBlocking(Dispatchers.IO) {
            // The country is set before the payout countries are fetched and before the flow
            // opens, which is why the flow shows Norway already picked, as checked below.
            UpdateMyCountryUseCase("NO")()
            // The sync task that fetches the payout countries runs on WorkManager, which never runs it under Robolectric
            // (it takes the test for a secondary process); its work is done here in its place.
            SdkKoin.get<PayoutRepository>().refreshPayoutCountries()
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowers", activity = "rowing")).id
            // Returns a pair that is destructured into group and me above. As in the first test,
            // the creator is the single member.
            group to SdkKoin.get<GroupApi>().getGroup(group).members!!.single().id
        }
        val editor = Robolectric.buildActivity(PaymentPostEditActivity::class.java, PaymentPostEditActivity.createIntentToCreate(
            RuntimeEnvironment.getApplication(), EditablePaymentPost().apply { groupId = group; membershipIds = setOf(me) })).setup().get()
        ShadowLooper.idleMainLooper()

        // The payout method row > the picker's add button > the payout-account flow, opened where the picker opens it.
        editor.requireViewById<View>(R.id.payment_method).performClick()
        // nextStartedActivityForResult takes the intent the editor tried to start. The picker is
        // built from it so its result can later be routed back with receiveResult.
        val pickerRequest = shadowOf(editor).nextStartedActivityForResult
        // visible() attaches the picker's window so its views have a size before they are tapped.
        val picker = Robolectric.buildActivity(SelectPayoutAccountsActivity::class.java, pickerRequest.intent).setup().visible().get()
        fingerTap(picker.requireViewById(R.id.fab_button))  // offered for a group that is not a club's
        val flowRequest = shadowOf(picker).nextStartedActivityForResult
        // The payout-account flow is a Compose screen hosted in ComposeHostActivity, and
        // ScreenDriver works on its semantics tree.
        val flow = Robolectric.buildActivity(ComposeHostActivity::class.java, flowRequest.intent).setup().get()
        val screen = ScreenDriver(flow)
        // Most test tags in the flow carry the full resource-name form, package then id, so they
        // are built from this prefix. The bank fields' tags are used without it.
        val id = "com.bellenor.bellenor:id/"
        // Norway, my country, is picked for the account.
        val norway = { screen.tagged(id + "payout_country_name").config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Norway" } }
        assertTrue(screen.until(norway))
        screen.type(screen.tagged(id + "account_name_editor"), "Ada Berg")
        screen.click(screen.tagged(id + "efab_button"))
        // Step 2, the holder's details Norway asks for (the name, email and date of birth are my profile's).
        mapOf("personal_address_1" to "Louises gate 23", "personal_address_city" to "Oslo", "personal_address_postal_code" to "0168",
            "personal_phone_number" to "+4791234567").forEach { (tag, value) -> screen.type(screen.tagged(id + tag), value) }
        // The step's confirm button is found by the platform's ok text rather than by tag.
        screen.click(screen.text(flow.getString(android.R.string.ok))!!)
        // Step 3: the bank field Norway asks for.
        screen.type(screen.tagged("bank_iban"), "NO9386011117947")
        screen.click(screen.tagged(id + "efab_button"))
        // The flow finishes once the account has been created.
        assertTrue(screen.until { flow.isFinishing })
        // The flow's result code and intent are handed to the picker as the answer to the request
        // it started.
        shadowOf(picker).receiveResult(flowRequest.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        ShadowLooper.idleMainLooper()
        // The picker shows a dialog for the new account. Its option button confirms the account,
        // after which the picker finishes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.option)!!.performClick()  // the account's details confirmed
        assertTrue(picker.isFinishing)
        // The picker's result goes back to the editor, which then shows the account's name as the
        // payout method's summary.
        shadowOf(editor).receiveResult(pickerRequest.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        ShadowLooper.idleMainLooper()
        assertEquals("Ada Berg", editor.requireViewById<View>(R.id.payment_method).requireViewById<TextView>(R.id.summary).text.toString())

        // A required payment of 345 kr (the payer pays the fee) titled Season fee, sent.
        editor.requireViewById<View>(R.id.payment_type).performClick()
        val typeRequest = shadowOf(editor).nextStartedActivityForResult
        // The required-or-optional choice is a separate activity started for a result, and it is
        // handled the same way as the picker.
        val type = Robolectric.buildActivity(SelectPaymentMandatoryActivity::class.java, typeRequest.intent).setup().get()
        ShadowLooper.idleMainLooper()
        val required = type.requireViewById<View>(R.id.option_required)
        // Makes sure the option was laid out with a non-zero size before it is clicked.
        assertTrue("the required option has room to be tapped", required.width > 0 && required.height > 0)
        required.performClick()
        // Clicking the option sets the activity's result, which is passed straight back to the
        // editor.
        shadowOf(editor).receiveResult(typeRequest.intent, shadowOf(type).resultCode, shadowOf(type).resultIntent)
        editor.requireViewById<View>(R.id.base_price).performClick()
        val priceRequest = shadowOf(editor).nextStartedActivityForResult
        val price = Robolectric.buildActivity(PaymentBasePriceEditActivity::class.java, priceRequest.intent).setup().get()
        // The amount is typed in whole kroner. The 345 typed here is stored as basePrice 34500, a
        // hundred times the typed amount, as asserted below.
        price.requireViewById<EditText>(R.id.price_editor).setText("345")
        // Waits until the total-price note has been filled in from the typed amount while the
        // price screen is still open.
        waitFor { !price.isFinishing && price.requireViewById<TextView>(R.id.price_note_total_price).text.isNotEmpty() }
        // Pressing back is how the price screen returns its result, which is read from it right
        // after.
        price.onBackPressedDispatcher.onBackPressed()
        shadowOf(editor).receiveResult(priceRequest.intent, shadowOf(price).resultCode, shadowOf(price).resultIntent)
        editor.requireViewById<EditText>(R.id.title_editor).setText("Season fee")
        ShadowLooper.idleMainLooper()
        // The save button, found by its type as in the first test.
        fab(editor.window.decorView)!!.performClick()
        waitFor { editor.isFinishing }

        // If the assertion fails, its message carries the latest toast's text.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), editor.isFinishing)
        // The editor returns the new post's id under this extra.
        val postId = shadowOf(editor).resultIntent.getStringExtra("result_post_gid")!!
        val published = runBlocking(Dispatchers.IO) { ObservePostUseCase(postId)().first { it != null } as PaymentPost }.payment
        assertEquals("Season fee", published.title)
        // NOK is the currency of the Norwegian account that was picked. No currency is set
        // anywhere in the editor.
        assertEquals("NOK", published.currency)
        assertEquals("Ada Berg", published.accountName)
        // The typed 345 becomes 34500: the amount is held in hundredths of the currency.
        assertEquals(34500L, published.basePrice)
        // the request's page, which the editor opens, shows its price in its currency
        ScreenDriver.emojiWithoutFonts()
        // After publishing, the editor starts the post page itself, and the page is built from
        // that started intent.
        val page = Robolectric.buildActivity(PostPageActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // Waits until the price text holds more than its label, meaning the amount has been filled
        // in.
        waitFor { (page.findViewById<TextView>(R.id.price_text)?.text?.length ?: 0) > "Price: ".length }
        // Non-breaking spaces from the currency formatting are replaced with plain ones before
        // comparing. The page shows 357 kr, not the 345 kr basePrice, so what the page shows is a
        // different figure from basePrice.
        assertEquals("Price: 357 kr", page.requireViewById<TextView>(R.id.price_text).text.toString().replace('\u00a0', ' '))
    }

    @Test
    fun aCompanyAccountIsAskedOnlyWhatItsCountryRequiresUnderItsNames() {
        // Only the payout countries are fetched here. The user's country is not set, so the
        // country is picked by hand below.
        val group = runBlocking(Dispatchers.IO) {
            SdkKoin.get<PayoutRepository>().refreshPayoutCountries()
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowers", activity = "rowing")).id
        }
        val picker = Robolectric.buildActivity(SelectPayoutAccountsActivity::class.java,
            SelectPayoutAccountsActivity.createIntent(RuntimeEnvironment.getApplication(), group, "payment", false)).setup().visible().get()
        fingerTap(picker.requireViewById(R.id.fab_button))
        val flow = Robolectric.buildActivity(ComposeHostActivity::class.java, shadowOf(picker).nextStartedActivityForResult.intent).setup().get()
        val screen = ScreenDriver(flow)
        val id = "com.bellenor.bellenor:id/"
        // Opens the country list and picks the United States by its shown text. The company
        // account type is chosen before the name is typed.
        screen.click(screen.tagged(id + "payout_country_name"))
        screen.click(screen.text("United States")!!)
        screen.click(screen.tagged(id + "account_type_company"))
        screen.type(screen.tagged(id + "account_name_editor"), "Rowers Inc")
        screen.click(screen.tagged(id + "efab_button"))
        // The label of each editor on screen, taken as the first text in its semantics, in screen
        // order.
        fun labels() = screen.editors().map { it.config[SemanticsProperties.Text].first().text }

        // Step 2: the company's and its representative's fields the United States requires, each under its name.
        assertEquals(listOf("Purpose of the account", "Name", "Business tax ID (EIN)", "Street address", "City", "State", "Postcode",
            "Phone number", "Website", "First name", "Last name", "Title", "Date of birth", "Last 4 digits of SSN", "Email address"), labels())
        // Eleven of the fifteen fields are typed. First name, last name, date of birth and email
        // are not typed, yet their keys are still expected among the stored fields below.
        mapOf("account_purpose_editor" to "Team fees", "business_name" to "Rowers Inc", "business_tax_id" to "12-3456789",
            "business_address_1" to "1 Market Street", "business_address_city" to "San Francisco", "business_address_state" to "CA",
            "business_address_postal_code" to "94105", "business_phone_number" to "+14155552671", "business_website" to "rowers.example.com",
            "personal_title" to "Treasurer", "personal_ssn_last_4" to "1234").forEach { (tag, value) -> screen.type(screen.tagged(id + tag), value) }
        screen.click(screen.text(flow.getString(android.R.string.ok))!!)
        // Step 3: the bank's fields, under their names.
        assertEquals(listOf("Routing number", "Account number"), labels())
        // The bank fields' tags have no resource prefix and match their stored keys exactly.
        screen.type(screen.tagged("bank_routingNumber"), "110000000")
        screen.type(screen.tagged("bank_accountNumber"), "000123456789")
        screen.click(screen.tagged(id + "efab_button"))
        screen.until { flow.isFinishing }

        // The created account comes from the flow's result intent, and its id is used to look up
        // the JSON the server stores.
        val account = shadowOf(flow).resultIntent.getParcelableExtra<PayoutAccount>("result_payout_account")!!
        val fields = JsonParser.parseString(PaymentStandInSeed.get("payoutAccounts", account.id)).asJsonObject["fields"].asJsonObject
        // Expects 18 keys: the 15 step-two fields, the 2 bank fields, and business_structure,
        // which no editor showed. Typed tags such as business_tax_id and
        // business_address_postal_code are stored under camel-case keys (business_taxId,
        // business_address_postalCode), so the tag on screen and the stored key differ.
        assertEquals(setOf("account_purpose", "business_name", "business_taxId", "business_address_1", "business_address_city",
            "business_address_state", "business_address_postalCode", "business_phoneNumber", "business_website", "business_structure",
            "personal_firstName", "personal_lastName", "personal_title", "personal_dob", "personal_ssnLast4", "personal_emailAddress",
            "bank_routingNumber", "bank_accountNumber"), fields.keySet())
        // The company structure is stored with this value even though the screen never asked for
        // it.
        assertEquals("sole_proprietorship", fields["business_structure"].asString)
    }
}
