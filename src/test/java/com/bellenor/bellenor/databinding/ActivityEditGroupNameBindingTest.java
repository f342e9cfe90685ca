/*
 * Inflates ActivityEditGroupNameBinding under the app theme and checks the binding against the
 * views and resource ids it produces. The root view and contentRootView are the same object, and
 * nameEditor is the EditText inside nameInput. The ids match the pinned values in R and resolve to
 * their names.
 */
package com.bellenor.bellenor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.bellenor.bellenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The given binding class inflates its layout from the resources that aapt2 linked (tools/res.py). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityEditGroupNameBindingTest {

    @Test
    public void inflatesLayoutWithPinnedIds() {
        // The layout is inflated under the app's theme, so views that read theme attributes find
        // them.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Bellenor_Theme);
        ActivityEditGroupNameBinding binding = ActivityEditGroupNameBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.getRoot(), binding.contentRootView);
        assertSame(binding.nameEditor, binding.nameInput.getEditText());
        // the ids of the given R (R.java), kept by res/values/public.xml
        assertEquals(0x7f0a0676, R.id.name_editor);
        assertEquals(0x7f0a0677, R.id.name_input);
        assertEquals(R.id.name_editor, binding.nameEditor.getId());
        // Resolving the name checks that the id exists in the linked resources, not only in R.
        assertEquals("com.bellenor.bellenor:id/name_input", context.getResources().getResourceName(binding.nameInput.getId()));
    }
}
