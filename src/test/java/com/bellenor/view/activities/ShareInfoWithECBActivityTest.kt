package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import com.bellenor.backend.BackendStandIn
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.domain.model.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** Agreeing to share my information with the sports body stores the consent on my profile and closes with OK. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareInfoWithECBActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun shareStoresTheConsentOnMyProfile() {
        // The server address must be saved before getApplication creates the lazily loaded
        // application on the next line.
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUpInApp() }
        val activity = Robolectric.buildActivity(ShareInfoWithECBActivity::class.java, ShareInfoWithECBActivity.createIntent(app)).setup().get()

        activity.findViewById<View>(R.id.btn_share).performClick()
        // Each round first runs posted main-thread work and then checks; a screen that never
        // finishes simply exhausts the rounds and fails the assertion below.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val profile = runBlocking(Dispatchers.IO) { HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/profile").build()).json().asJsonObject }
        assertTrue(profile["optionalSettings"].asJsonObject["ecbCommunicationConsentGiven"].asBoolean)
    }
}
