/*
 * Renders a control that either offers to show one extra member detail or, once a detail is
 * chosen, offers to hide it again. A click while nothing is selected opens a popup with birth date
 * and address (admins only) and the custom fields this user may see. Picking an entry stores the
 * choice, refreshes the label and tells the listener. A click while something is selected clears
 * the choice back to NONE. The popup reads admin and customFields when it is prepared, so both
 * must be set before the click for their values to count.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;
import com.bellenor.bellenor.R;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.menus.PopupContextMenu;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class MemberDetailsSpinner extends FrameLayout {

    public enum SelectType {
        NONE, BIRTH_DATE, ADDRESS, CUSTOM_FIELD
    }

    public interface OnItemSelectedListener {
        void onItemSelected(SelectType type, CustomMemberFieldDef field);
    }

    /**
     * May be null, which every method here treats as having no custom fields.
     */
    private List<CustomMemberFieldDef> customFields;
    private boolean admin;
    /**
     * NONE means no extra detail is shown; selectedField is set to a field only when an entry of
     * type CUSTOM_FIELD is picked.
     */
    private SelectType selectedType = SelectType.NONE;
    private CustomMemberFieldDef selectedField;
    private TextView textView;
    private View iconView;
    private OnItemSelectedListener itemSelectedListener;

    public MemberDetailsSpinner(Context context) {
        super(context);
        init(context);
    }

    public MemberDetailsSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberDetailsSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MemberDetailsSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot makes the layout's views children of this FrameLayout, so
        // the findViewById calls below can find them. updateContent needs both views and must run
        // after these lookups.
        LayoutInflater.from(context).inflate(R.layout.member_details_spinner, this, true);
        textView = findViewById(R.id.text);
        iconView = findViewById(R.id.icon);

        updateContent();

        // Set listener
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSpinner();
            }
        });
    }

    /**
     * Admins see every custom field; other users see only fields whose visibility is ALL.
     */
    private boolean isFieldVisible(CustomMemberFieldDef field) {
        return (admin || field.getVisibility() == MemberFieldVisibility.ALL);
    }

    private void onClickSpinner() {
        if (selectedType == SelectType.NONE) {
            // getFieldsCount only sets the starting capacity: it counts both fixed entries and
            // every custom field, so it is never below the number of entries actually added.
            final ArrayList<Pair<SelectType, CustomMemberFieldDef>> items = new ArrayList<>(getFieldsCount());
            final PopupContextMenu contextMenu = new PopupContextMenu(getContext()) {
                @Override
                public void onPrepareContextMenu(ContextMenuDialog menu) {
                    menu.title(R.string.event_recipients_select_field_to_show_title);

                    // Birth date and address
                    if (admin) {
                        items.add(new Pair<SelectType, CustomMemberFieldDef>(SelectType.BIRTH_DATE, null));
                        // Each menu id is the list size just after the add, so id N maps to
                        // items.get(N - 1). Ids stay tied to their pairs in whatever order sort()
                        // leaves the displayed entries.
                        menu.addItem(items.size(), R.string.general_birth_date);

                        items.add(new Pair<SelectType, CustomMemberFieldDef>(SelectType.ADDRESS, null));
                        menu.addItem(items.size(), R.string.general_address);
                    }

                    // Custom fields
                    if (customFields != null) {
                        for (CustomMemberFieldDef field : customFields) {
                            if (isFieldVisible(field)) {
                                items.add(new Pair<SelectType, CustomMemberFieldDef>(SelectType.CUSTOM_FIELD, field));
                                menu.addItem(items.size(), field.getName());
                            }
                        }
                    }

                    menu.sort();
                }

                @Override
                public void onContextMenuItemSelected(int selectedId) {
                    // Ids outside 1..items.size(), such as 0, match no entry and are ignored.
                    if (selectedId > 0 && selectedId <= items.size()) {
                        Pair<SelectType, CustomMemberFieldDef> item = items.get(selectedId - 1);
                        onItemSelected(item.first, item.second);
                    }
                }
            };
            contextMenu.show();
        } else {
            // A second click hides the shown detail and reports NONE with a null field.
            onItemSelected(SelectType.NONE, null);
        }
    }

    /**
     * State is updated before the listener runs, so a listener that calls getSelectedType or
     * getSelectedField already sees the new choice.
     */
    private void onItemSelected(SelectType selectType, CustomMemberFieldDef field) {
        setSelected(selectType, field);
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectType, field);
        }
    }

    /**
     * Both branches use the same colour; only the label changes, and the icon shows only in the
     * "show more" state.
     */
    private void updateContent() {
        if (selectedType == SelectType.NONE) {
            textView.setTextColor(getResources().getColor(R.color.text_primary));
            textView.setText(R.string.event_recipients_show_more_information_action);
            iconView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_primary));
            textView.setText(R.string.event_recipients_hide_extra_information_action);
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 2 plus the size of the custom field list, with no admin or visibility filter. For
     * example, 3 custom fields give 5, even when getMenuItemCount is smaller.
     */
    public int getFieldsCount() {
        // Birthdate + address + custom fields
        int count = 2 + (customFields != null ? customFields.size(): 0);
        return count;
    }

    /**
     * Uses the same filter as the popup. For 3 custom fields of which one has visibility ALL, a
     * non-admin gets 1 and an admin gets 5.
     */
    public int getMenuItemCount() {
        // Birthdate + Address (if admin)
        int count = (admin ? 2 : 0);

        // Custom fields
        if (customFields != null) {
            for (CustomMemberFieldDef field : customFields) {
                if (isFieldVisible(field)) {
                    count++;
                }
            }
        }

        return count;
    }

    public CustomMemberFieldDef getSelectedField() {
        return selectedField;
    }

    public SelectType getSelectedType() {
        return selectedType;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * A custom field selection survives only if the new list has a field with the same id
     * (TextUtils.equals also accepts two nulls). Otherwise, or when the list is null, the
     * selection resets to NONE and the listener is told. Birth date and address selections are not
     * checked here.
     */
    public void setCustomFields(List<CustomMemberFieldDef> customFields) {
        this.customFields = customFields;

        // Reset selected field if invalid
        if (selectedType == SelectType.CUSTOM_FIELD && selectedField != null) {
            boolean validField = false;
            if (customFields != null) {
                for (CustomMemberFieldDef field : customFields) {
                    if (TextUtils.equals(selectedField.getId(), field.getId())) {
                        validField = true;
                        break;
                    }
                }
            }
            if (!validField) {
                onItemSelected(SelectType.NONE, null);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Changes the state and the label without calling the listener; only selections made through
     * clicks and setCustomFields notify it.
     */
    public void setSelected(SelectType type, CustomMemberFieldDef field) {
        selectedType = type;
        selectedField = field;
        updateContent();
    }

}
