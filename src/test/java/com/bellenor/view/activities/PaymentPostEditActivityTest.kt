package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bellenor.backend.PaymentStandInSeed
import com.bellenor.bellenor.R
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.data.network.api.GroupApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.usecase.post.ObservePostUseCase
import com.bellenor.sdk.domain.usecase.post.RefreshPostUseCase
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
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
import org.robolectric.shadows.ShadowLooper

/** Changing a payment request from its post page's edit action: the new title is saved on the server and the editor closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentPostEditActivityTest {

    @Before
    fun start() {
        SdkConfig().savedServer(Server("standin", PaymentStandInSeed.startServer(), "core", "frc", "storage", "images"))
        RuntimeEnvironment.getApplication()
        runBlocking { SdkOnStandIn.signUpInApp() }
    }

    @After
    fun stop() {
        if (SessionManager.sessionState.value == SessionState.LOGGED_IN) runBlocking { SessionManager.logout(false).await() }
        SessionManager.stop()?.let { runBlocking { it.await() } }
        SpondroidSdk.stop()
        PaymentStandInSeed.stopServer()
    }

    private fun fab(v: View): ExtendedFloatingActionButton? = v as? ExtendedFloatingActionButton
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fab(g.getChildAt(it)) } }

    @Test
    fun anEditedTitleIsSavedOnTheServer() {
        val post = runBlocking(Dispatchers.IO) {
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.CLUB, "Rowers", activity = "rowing")).id
            val me = SdkKoin.get<GroupApi>().getGroup(group).members!!.single().id
            // The request as I sent it earlier (the stand-in's post creation leaves out the payout account's currency).
            val id = PaymentStandInSeed.put("posts", """{"type": "PAYMENT", "groupId": "$group", "timestamp": "2026-12-01T10:00:00.000Z",
                "payment": {"title": "Season fee", "currency": "NOK", "provider": "STRIPE", "accountId": "acct1", "accountName": "Rowers",
                "dueBy": "${Instant.now().plus(14, ChronoUnit.DAYS)}", "mandatory": true, "basePrice": 30000, "total": 30000,
                "respondents": [{"memberId": "$me"}]}}""")
            RefreshPostUseCase(id)()
            ObservePostUseCase(id)().first { it != null } as PaymentPost
        }
        val activity = Robolectric.buildActivity(PaymentPostEditActivity::class.java,
            PaymentPostEditActivity.createIntentToUpdate(RuntimeEnvironment.getApplication(), post)).setup().get()
        ShadowLooper.idleMainLooper()
        activity.requireViewById<EditText>(R.id.title_editor).setText("Season fee 2027")
        ShadowLooper.idleMainLooper()

        val save = fab(activity.window.decorView)!!
        assertTrue(save.isEnabled)
        save.performClick()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        assertTrue(PaymentStandInSeed.get("posts", post.id)!!.contains("\"title\":\"Season fee 2027\""))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
