/*
 * Builds a section header row from its inflated children: a title, an optional description, a
 * divider and a tri-state check view. The child views are looked up once in onFinishInflate, so
 * every setter here must run after inflation. updateCheck turns a section's item counts into the
 * checked, indeterminate or unchecked state and stores the section key as the check view's tag. A
 * click on the check then reports that tag to the registered listener.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bellenor.bellenor.R;
import com.bellenor.view.adapters.SectionAdapter;
import com.bellenor.view.adapters.SectionListPickerAdapter;

import org.jetbrains.annotations.Nullable;

public class ListSectionHeaderView extends LinearLayout {

    public interface OnCheckClickListener {
        /**
         * The key is null when the check view's tag is not a String, for example when updateCheck
         * has never set a tag.
         */
        void onSectionCheckClick(@Nullable String sectionKey);
    }

    private View headerDivider;
    private TextView headerTitle;
    private TextView headerDesc;
    private CheckView headerCheck;

    private OnCheckClickListener checkClickListener;

    @SuppressWarnings("UnusedDeclaration")
    public ListSectionHeaderView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ListSectionHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ListSectionHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("UnusedDeclaration")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ListSectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain all four ids, because the lines below dereference each lookup
        // without a null check.
        headerDivider = findViewById(R.id.header_divider);
        headerTitle = findViewById(R.id.header_title);
        headerDesc = findViewById(R.id.header_desc);
        headerCheck = findViewById(R.id.header_check);
        // The divider, description and check start hidden. Only setDividerVisible, setDescription
        // with non-empty text, and setCheckVisible show them again.
        headerDivider.setVisibility(GONE);
        headerDesc.setVisibility(GONE);
        headerCheck.setVisibility(GONE);
    }

    public void setCheckDeactivated(boolean deactivated) {
        headerCheck.setDeactivated(deactivated);
    }

    public void setCheckVisible(boolean visible) {
        headerCheck.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the visible check view's state or sets it to indeterminate state if {@code null} is
     * passed.
     *
     * @param checked {@code true} for checked, {@code false} for unchecked, {@code null} for
     *                indeterminate state
     */
    public void setChecked(Boolean checked) {
        CheckView check = headerCheck;
        if (checked == null) {
            check.setIndeterminate();
        } else {
            check.setChecked(checked);
        }
    }

    public void setDescription(CharSequence description) {
        // A null or empty description only hides the view, so the previous text stays set but is
        // not shown.
        if (TextUtils.isEmpty(description)) {
            headerDesc.setVisibility(GONE);
        } else {
            headerDesc.setVisibility(VISIBLE);
            headerDesc.setText(description);
        }
    }

    public void setDividerVisible(boolean visible) {
        headerDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnCheckClickListener(final OnCheckClickListener listener) {
        // The handler reads this field when a click happens, so the listener is never captured
        // directly by the handler.
        checkClickListener = listener;
        CheckView check = headerCheck;
        // Passing null detaches the click handler from the check view entirely, instead of leaving
        // a handler that does nothing.
        if (listener == null) {
            check.setOnClickListener(null);
        } else {
            check.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkClickListener != null) {
                        // The tag comes from updateCheck(String, ...), so the reported key is the
                        // one from the most recent update.
                        if (v.getTag() instanceof String) {
                            String sectionKey = (String)v.getTag();
                            checkClickListener.onSectionCheckClick(sectionKey);
                        } else {
                            checkClickListener.onSectionCheckClick(null);
                        }
                    }
                }
            });
        }
    }

    public void setTitle(int titleId) {
        headerTitle.setText(titleId);
    }

    public void setTitle(CharSequence title) {
        headerTitle.setText(title);
    }

    public void setTitleBold(boolean bold) {
        headerTitle.setTypeface((bold) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setTitleColor(int color) {
        headerTitle.setTextColor(color);
    }

    public void setTitleIcon(int iconResId) {
        // A missing resource is caught and treated as having no icon, which removes any left
        // drawable from the title.
        Drawable icon = null;
        try {
            icon = ContextCompat.getDrawable(getContext(), iconResId);
        } catch (Resources.NotFoundException e) {
            // Ignored
        }
        if (icon != null) {
            // setCompoundDrawables uses the drawable's own bounds, so the icon is drawn as a
            // square whose side is the c16 dimension in pixels.
            int size = (int)getResources().getDimension(R.dimen.c16);
            icon.setBounds(0, 0, size, size);
        }
        headerTitle.setCompoundDrawables(icon, null, null, null);
    }

    /**
     * Updates the checkbox state for a section view.
     *
     * @param adapter    the adapter containing data for the section
     * @param sectionKey the identifier for the section
     */
    public void updateCheck(SectionListPickerAdapter adapter, String sectionKey) {
        int selectable = adapter.getSectionSelectableCount(sectionKey);
        int selected = adapter.getSectionSelectedCount(sectionKey);
        int unselectable = adapter.getSectionDisabledCount(sectionKey);
        // Hidden items are counted through the same disabled-count query, with its extra flag set
        // to true.
        int hidden = adapter.getSectionDisabledCount(sectionKey, true);
        updateCheck(sectionKey, selectable, selected, unselectable, hidden);
    }

    /**
     * Updates the checkbox state for a section view.
     *
     * @param sectionKey   the identifier for the section
     * @param selectable   the number of selectable items in the section
     * @param selected     the number of selected items in the section
     * @param unselectable the number of unselectable items in the section
     * @param hidden       the number of hidden items in the section
     */
    public void updateCheck(String sectionKey, int selectable, int selected, int unselectable, int hidden) {
        CheckView check = headerCheck;
        check.setTag(sectionKey);
        // The check is deactivated whenever nothing is selected, whatever its checked state below
        // turns out to be.
        check.setDeactivated(selected < 1);
        // Example: selectable 3 and selected 3, with none hidden or unselectable, gives 3 >= 3, so
        // the check is checked. Selectable 3, selected 2, unselectable 1 and hidden 1 gives 3 < 4,
        // so the check is indeterminate. The > 0 guard keeps an all-zero section unchecked even
        // though 0 >= 0.
        if (selected + hidden > 0 && selected + hidden >= selectable + unselectable) {
            check.setChecked(true);
        } else {
            if (selected + hidden > 0) {
                check.setIndeterminate();
            } else {
                check.setChecked(false);
            }
        }
    }

    public void updateDivider(SectionAdapter adapter, int sectionIndex) {
        // The divider is shown only when the adapter reports at least one visible section ahead of
        // this one.
        setDividerVisible(adapter.getFrontVisibleSectionCount(sectionIndex) > 0);
    }
}
