/*
 * Two Robolectric tests on a plain Application. The first starts WebViewActivity through launch
 * from a caller activity, then checks the title and the URL its WebView last loaded. The second
 * starts it with no extras and expects it to finish during setup.
 */
package com.bellenor.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The help and article pages: WebViewActivity.launch opens the address under the given title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    @Test
    public void launchShowsTheTitleAndLoadsTheAddress() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launch(caller, "Help", "http://localhost/help");
        // launch starts the screen through the caller, so its intent is taken from the caller's
        // shadow.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Help", activity.getTitle().toString());
        // Robolectric's WebView shadow records the URL and does not fetch it, so nothing has to
        // answer at localhost.
        assertEquals("http://localhost/help", shadowOf(activity.getBinding().webView).getLastLoadedUrl());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // The intent carries no title and no address.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
