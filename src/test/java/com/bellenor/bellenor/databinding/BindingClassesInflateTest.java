/*
 * Loads every top-level Binding class compiled into target/classes and calls its static inflate
 * method by reflection, recording each failure rather than stopping at the first. The app runtime,
 * the androidx startup initializers and the SDK's Koin module are set up first, so views that read
 * them during inflation find them. A class without inflate(LayoutInflater) is taken as a merge
 * layout and given a FrameLayout parent. The test passes only when more than 700 bindings inflate
 * and none fail; the message names each failing class with its deepest cause.
 */
package com.bellenor.bellenor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.startup.InitializationProvider;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.sdk.di.SdkKoin;
import com.bellenor.sdk.di.module.AppModuleKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Each binding class in the build inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingClassesInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as BellenorApp and the manifest's InitializationProvider do before any screen inflates
        com.bellenor.Runtime.INSTANCE.initialize(app);
        // Runs the startup initializers under the authority the manifest's provider uses.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.bellenor.bellenor.androidx-startup");
        SdkKoin.INSTANCE.start(AppModuleKt.appModule(app, true, false)); // as SpondroidSdk.start: views read the SDK's state
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.Bellenor_Theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The bindings are found from the compiled class files, resolved against the working
        // directory, so no list of them is kept in code.
        File dir = new File("target/classes/com/bellenor/bellenor/databinding");
        String[] names = dir.list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // Skips every file whose name does not end in Binding.class.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.bellenor.bellenor.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding;
                try {
                    // Static method, so the receiver passed is null.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) { // a <merge> layout: inflate(inflater, parent)
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    // A merge layout has no root of its own and needs a parent to inflate into.
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
                }
                assertTrue(binding.getRoot() != null);
                inflated++;
            } catch (InvocationTargetException e) {
                // Walks to the deepest cause, so the message shows the innermost error rather than
                // the reflection wrapper.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                // a view class the layout names that is not in the build is a failure too
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Koin is stopped before the asserts, so it stops even when they fail.
        SdkKoin.INSTANCE.stop();
        // Without this, a wrong or empty directory would pass with zero failures.
        assertTrue("bindings found in " + dir + ": " + inflated, inflated > 700);
        // The message lists every broken binding at once.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
