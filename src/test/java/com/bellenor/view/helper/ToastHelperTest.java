/*
 * Checks which toast ToastHelper.toastError shows for numeric codes, BellenorError values and
 * exceptions. Each test reads the latest toast through ShadowToast and compares it with the
 * expected English text, or with no toast at all.
 */
package com.bellenor.view.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bellenor.Runtime;
import com.bellenor.controller.engine.BellenorError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

/** Which toast an error shows: ToastHelper routes errors by kind and code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastHelperTest {

    @Before
    public void setUp() {
        // Runs before every test, so Runtime is initialized with Robolectric's application before
        // any toast is shown.
        Runtime.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void connectionErrorCodeShowsNoConnection() {
        // Code 14 maps to the no-connection text.
        ToastHelper.toastError(14);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenErrorCodeShowsNothing() {
        // Code 503 shows no toast at all, so the latest toast stays null.
        ToastHelper.toastError(503);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void otherErrorShowsGeneralError() {
        // A 400 wrapped in BellenorError falls through to the general error text.
        ToastHelper.toastError(new BellenorError(400));
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socketTimeoutShowsNoConnectionAndCancellationNothing() {
        // The cancellation goes first, so the null check sees no earlier toast from this test. The
        // timeout then produces the first toast.
        ToastHelper.toastError(new CancellationException());
        assertNull(ShadowToast.getLatestToast());
        ToastHelper.toastError(new SocketTimeoutException());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
