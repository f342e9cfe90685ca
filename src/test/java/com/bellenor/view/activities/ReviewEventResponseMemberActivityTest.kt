/*
 * Makes a new event in a new group for a signed-up user, answers it as attending for that user,
 * and opens the review screen with that user pre-selected. Pressing the efab button must start
 * PaymentPostEditActivity for exactly that member. Pressing back must finish with RESULT_OK and
 * the review-completed flag set.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Reviewing the members picked from an event's answers: "next" asks those attending to pay (a payment post for them);
 * back returns the reviewed selection to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewEventResponseMemberActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun reviewedAttendeesGoToThePaymentRequestAndBack() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        // single throws unless the respondents hold exactly one entry marked as self, so the event
        // must list the user once.
        val me = event.respondents.single { it.isSelf }.recipientId
        // The true answer makes the user an attendee before the screen opens; the use case's
        // coroutine runs on Dispatchers.IO while the test thread waits.
        runBlocking(Dispatchers.IO) { RespondToBellenorUseCase(EventRespondSource.EVENT_DETAIL, event.id, me, true)() }
        val intent = ReviewEventResponseMemberActivity.createIntent(RuntimeEnvironment.getApplication(), event.id, selectedAttendGids = setOf(me))
        val activity = Robolectric.buildActivity(ReviewEventResponseMemberActivity::class.java, intent).setup().get()
        waitFor { activity.bellenor != null }  // the event loads

        activity.requireViewById<View>(R.id.efab_button).performClick()
        val payment = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentPostEditActivity::class.java.name, payment.component!!.className)
        // The member ids come back as a string array list, so the single selected id is compared
        // as listOf(me).
        assertEquals(listOf(me), payment.getStringArrayListExtra(PaymentPostEditActivity.EXTRA_MEMBER_GIDS))

        // Back goes through the dispatcher, so whatever callback the activity registered there
        // sets the result checked below.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(true, result.getBooleanExtra(ReviewEventResponseMemberActivity.EXTRA_REVIEW_COMPLETED, false))
    }
}
