/*
 * Checks TextListLinearLayoutView's update and click handling in an AppCompat-themed context.
 * Items pass through NAMES, which upper-cases them. The first test checks one child per item, the
 * shown text, and that clicking a row reports its item. The second checks that updating with null
 * after a non-empty list leaves no children.
 */
package com.bellenor.view.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The text list: one row per item, clicks report the row's item, a null list clears the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextListLinearLayoutViewTest {

    /**
     * Upper-cases each item, so a shown "B" proves the row's text came from getName and not from
     * the raw item.
     */
    private static final TextListLinearLayoutView.ItemAware<String> NAMES = new TextListLinearLayoutView.ItemAware<String>() {
        @Override
        public CharSequence getName(String item) {
            return item.toUpperCase();
        }
    };

    private TextListLinearLayoutView newView() {
        // Wraps the application in Theme_AppCompat, giving the view an AppCompat theme.
        return new TextListLinearLayoutView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat));
    }

    @Test
    public void updateShowsOneRowPerItemAndClickReportsTheItem() {
        TextListLinearLayoutView view = newView();
        List<Object> clicked = new ArrayList<>();
        // Each reported item is appended to clicked, so the list records clicks in order.
        view.setOnItemClickListener(clicked::add);
        view.update(Arrays.asList("a", "b"), NAMES);

        assertEquals(2, view.getChildCount());
        assertEquals("B", ((TextView) view.getChildAt(1)).getText().toString());
        view.getChildAt(1).performClick();
        // Only the clicked row's item, the raw "b", is reported, not its upper-cased text.
        assertEquals(Arrays.asList("b"), clicked);
    }

    @Test
    public void nullListClearsTheRows() {
        TextListLinearLayoutView view = newView();
        view.update(Arrays.asList("a"), NAMES);
        // Clears the one row that the previous update added.
        view.update(null, NAMES);
        assertEquals(0, view.getChildCount());
    }
}
