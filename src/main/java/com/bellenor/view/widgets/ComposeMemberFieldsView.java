/*
 * A vertical Android form edits a group member's built-in profile fields and the group's custom
 * fields, then reads them back for saving. The built-in fields are birth date, gender,
 * nationality, country and address. Callers configure it from a group and membership with
 * setDefaultFields and setFieldDefs, which mark each built-in field as required
 * (requiredDefaultFields) and shown (visibleDefaultFields) and choose which custom fields appear.
 * Values given before their editors exist wait in pendingAddress and pendingCustomFields until
 * setAddressFormat or updateCustomFieldsView builds the editors. validateFields checks the current
 * input against those flags, and picking gender, nationality or country is handed to a Callback.
 */
package com.bellenor.view.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.MemberFieldsDef;
import com.bellenor.model.entities.Membership;
import com.bellenor.sdk.domain.model.Gender;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.LongMemberField;
import com.bellenor.sdk.domain.model.group.MemberField;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.StringMemberField;
import com.bellenor.bellenor.R;
import com.bellenor.utils.CountryUtils;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.dialogs.DatePickerDialog;
import com.bellenor.view.dialogs.SelectMemberFieldOptionsBottomDialog;
import com.bellenor.view.helper.UiHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import unnamed.StringAndPathHelpers;
import unnamed.ComposeMemberFieldsClickListener;
import unnamed.ComposeMemberFieldsDateListener;

public class ComposeMemberFieldsView extends LinearLayout {

    /**
     * Wraps one custom field's inflated row and its EditText, keeping the display name (null
     * becomes empty), the required flag that drives the hint, and the wasMissing flag read by
     * validation. Subclasses convert between the editor contents and a MemberField, returning null
     * for "no value".
     */
    public static abstract class CustomFieldLayout {

        /**
         * Row added to customFieldsView. When it is a TextInputLayout the hint goes on it;
         * otherwise the hint goes on the editor.
         */
        final View root;
        final EditText editor;

        private final String name;

        private boolean required;
        /**
         * Set by updateCustomFieldsView when editing an existing member whose stored value is
         * empty. isFieldValid then accepts the field even if it is required and still blank.
         */
        private boolean wasMissing;

        public CustomFieldLayout(View root, EditText editor, String name) {
            this.root = root;
            this.editor = editor;
            this.name = name != null ? name : "";
            // required is still false here, so the first hint is the bare name.
            updateHint();
        }

        /**
         * For a required field the name is followed by the localized required word in parentheses,
         * built by getRequiredString.
         */
        private String buildHint() {
            return required
                    ? StringAndPathHelpers.newStringBuilder(name).append(getRequiredString(root.getResources())).toString()
                    : name;
        }

        private void updateHint() {
            View root = this.root;
            if (root instanceof TextInputLayout) {
                TextInputLayout field = (TextInputLayout) root;
                // A name longer than 40 characters is moved to helper text, and the hint shows
                // only the required or optional label. A 41-character name on an optional field
                // therefore shows the optional label as hint with the full name below.
                if (name.length() > 40) {
                    field.setHint(required ? R.string.general_required : R.string.general_optional);
                    field.setHelperTextEnabled(true);
                    field.setHelperText(name);
                } else {
                    field.setHint(buildHint());
                    field.setHelperTextEnabled(false);
                }
            } else {
                editor.setHint(buildHint());
            }
        }

        public abstract MemberField<?> getInputValue();

        public boolean isRequired() {
            return required;
        }

        /**
         * The hint is rebuilt only when the flag actually changes, so repeated calls from
         * updateCustomFieldsView cost nothing.
         */
        public void setRequired(boolean required) {
            if (this.required != required) {
                this.required = required;
                updateHint();
            }
        }

        public abstract void setValue(MemberField<?> value);

        public void setWasMissing(boolean wasMissing) {
            this.wasMissing = wasMissing;
        }

        public boolean wasMissing() {
            return wasMissing;
        }
    }

    /**
     * Date custom field. The editor cannot be typed into; a click opens DatePickerDialog. The
     * chosen date is kept in date as a standard date string and shown in the date-of-birth display
     * format.
     */
    public static class DateFieldLayout extends CustomFieldLayout implements View.OnClickListener {

        /**
         * Standard-format date string returned by getInputValue; null or empty means no value.
         */
        private String date;

        private final DatetimeFormatter formatter = DatetimeFormatter.getDefault();

        public DateFieldLayout(View root, EditText editor, String name) {
            super(root, editor, name);
            EditText field = editor;
            // TYPE_NULL and disabled focus keep the soft keyboard closed, leaving the click
            // listener as the only way to change the value.
            field.setInputType(InputType.TYPE_NULL);
            field.setFocusable(false);
            field.setFocusableInTouchMode(false);
            field.setOnClickListener(this);
        }

        /**
         * Only the timestamp is used; day, month and year are ignored.
         */
        public static void onDateSelected(DateFieldLayout self, long timestamp, int day, int month, int year) {
            self.setDate(self.formatter.formatStandardDate(timestamp));
        }

        public static void onDateRemoved(DateFieldLayout self) {
            self.setDate(null);
        }

        /**
         * The raw string is stored before parsing. If parsing yields null, the editor is emptied
         * while date keeps what was passed in.
         */
        private void setDate(String date) {
            this.date = date;
            Date d = formatter.parseStandardDate(date);
            EditText editor = this.editor;
            if (d != null) {
                editor.setText(formatter.formatDateOfBirth(d));
            } else {
                editor.setText("");
            }
        }

        @Override
        public MemberField<?> getInputValue() {
            return !TextUtils.isEmpty(date) ? new StringMemberField(date) : null;
        }

        @Override
        public void onClick(View v) {
            // The picker opens preset to the current value, or with a null date when none is set.
            new DatePickerDialog.Builder(root.getContext())
                    .setDate(formatter.parseStandardDate(date))
                    .setDateSetListener(new DateFieldListener(this))
                    .setDateRemoveListener(new DateFieldListener(this))
                    .show();
        }

        @Override
        public void setValue(MemberField<?> value) {
            // The field's toString form is passed to setDate, which parses it as a standard date;
            // a null field clears the value.
            setDate(value != null ? value.toString() : null);
        }

    }

    /**
     * Numeric custom field producing a LongMemberField.
     */
    public static class NumberFieldLayout extends CustomFieldLayout {

        public NumberFieldLayout(View root, EditText editor, String name) {
            super(root, editor, name);
            editor.setInputType(InputType.TYPE_CLASS_NUMBER);
            // A 16-character limit keeps any digit string below Long.MAX_VALUE: 9999999999999999
            // has 16 digits, while the maximum has 19, so parseLong cannot overflow on digits
            // alone.
            editor.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        }

        @Override
        public MemberField<?> getInputValue() {
            // Any parse failure, such as pasted non-digits, yields null. Unparseable text is
            // therefore treated the same as an empty field by getCustomFields and validation.
            try {
                String s = editor.getText().toString().trim();
                return !TextUtils.isEmpty(s) ? new LongMemberField(Long.parseLong(s)) : null;
            } catch (Throwable ignore) {
                return null;
            }
        }

        @Override
        public void setValue(MemberField<?> value) {
            editor.setText(value != null ? value.toString() : "");
        }

    }

    /**
     * Single-choice custom field. A click opens a bottom dialog listing options, and the chosen
     * option becomes the editor text.
     */
    public static class OptionFieldLayout extends CustomFieldLayout implements View.OnClickListener {

        private final List<String> options;

        /**
         * options is held by reference and handed to the dialog on every click.
         */
        public OptionFieldLayout(View root, EditText editor, String name, List<String> options) {
            super(root, editor, name);
            this.options = options;
            EditText field = editor;
            field.setInputType(InputType.TYPE_NULL);
            field.setFocusable(false);
            field.setFocusableInTouchMode(false);
            field.setOnClickListener(this);
        }

        /**
         * Writes the picked option into the editor and returns null as the Unit result expected by
         * the dialog's callback.
         */
        public static Unit onOptionSelected(OptionFieldLayout self, String option) {
            self.editor.setText(option);
            return null;
        }

        /**
         * Trimmed editor text, or null when blank. It serves both as the stored value and as the
         * preselected choice in the dialog.
         */
        @Nullable
        private String getChoice() {
            String s = editor.getText().toString().trim();
            return !TextUtils.isEmpty(s) ? s : null;
        }

        @Override
        public MemberField<?> getInputValue() {
            String s = getChoice();
            return !TextUtils.isEmpty(s) ? new StringMemberField(s) : null;
        }

        @Override
        public void onClick(View v) {
            new SelectMemberFieldOptionsBottomDialog(root.getContext(), options, getChoice(), option -> OptionFieldLayout.onOptionSelected(this, option)).show();
        }

        @Override
        public void setValue(MemberField<?> value) {
            editor.setText(value != null ? value.toString() : "");
        }

    }

    /**
     * Free-text custom field with sentence capitalization and multi-line input.
     */
    public static class TextFieldLayout extends CustomFieldLayout {

        public TextFieldLayout(View root, EditText editor, String name) {
            super(root, editor, name);
            editor.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        @Override
        public MemberField<String> getInputValue() {
            // Surrounding whitespace is trimmed; whitespace-only input counts as empty and yields
            // null.
            String s = editor.getText().toString().trim();
            return !TextUtils.isEmpty(s) ? new StringMemberField(s) : null;
        }

        @Override
        public void setValue(MemberField<?> value) {
            editor.setText(value != null ? value.toString() : "");
        }

    }

    /**
     * One (component, editor) pair per address component, in the order of the last format given to
     * setAddressFormat. The first entry receives focus and the keyboard when the address expands.
     */
    private final ArrayList<Pair<Address.Component, EditText>> expandedAddresses = new ArrayList<>();
    /**
     * Custom field rows keyed by field definition id. Entries are created on demand and are never
     * removed, so a row built for an earlier definition list is still read by getCustomFields and
     * validateFields.
     */
    private final Map<String, CustomFieldLayout> customFieldLayouts = new HashMap<>();
    /**
     * Names of CoreMemberFieldDef.Type constants, such as "ADDRESS", whose value must be filled
     * in. It is shared by validation, getAddress and the address hints.
     */
    private final Set<String> requiredDefaultFields = new HashSet<>();
    /**
     * Names of built-in field types currently shown. A required built-in field is enforced by
     * isFieldValid only while it is also in this set.
     */
    private final Set<String> visibleDefaultFields = new HashSet<>();
    /**
     * Sorted custom field definitions currently displayed. setFieldDefs compares against this list
     * to skip redundant rebuilds.
     */
    private final List<CustomMemberFieldDef> fieldDefs = new ArrayList<>();

    private Callback callback;

    private View addressCollapsedView;
    /**
     * Birth date chosen or set; its year-month-day form is what getDateOfBirth returns.
     */
    private DateOfBirth dateOfBirth;
    private DobChecker dobChecker;
    private EditText birthDateView;
    private LayoutInflater inflater;
    private LinearLayout customFieldsView;
    private LinearLayout expandedAddressView;
    private SelectableInputLayout countryView;
    private SelectableInputLayout genderView;
    private SelectableInputLayout nationalityView;
    private TextInputLayout addressDateInput;
    private TextInputLayout birthDateInput;

    /**
     * Address waiting to be written into the component editors. fillAddress clears it only once
     * editors exist, and setAddressFormat also clears it when it finishes.
     */
    private Address pendingAddress;
    /**
     * Custom values waiting for their rows. It is cleared after being applied to a non-empty
     * definition list.
     */
    private CustomMemberFields pendingCustomFields;

    /**
     * Switches the rules to those for a new member: required fields become editable even when
     * locked, and empty values are not marked wasMissing. It must be set before setDefaultFields,
     * setFieldDefs and setCustomFields to affect them.
     */
    private boolean isCreation;

    public ComposeMemberFieldsView(Context context) {
        super(context);
        init(context, null);
    }

    public ComposeMemberFieldsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ComposeMemberFieldsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ComposeMemberFieldsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Public access to the same required suffix used for hints in this view.
     */
    public static String getRequiredSuffix(Resources resources) {
        return getRequiredString(resources);
    }

    /**
     * Produces a space, an opening parenthesis, the localized required text and a closing
     * parenthesis, ready to append to a label.
     */
    private static String getRequiredString(Resources resources) {
        return " (" + resources.getString(R.string.general_required) + ")";
    }

    /**
     * Character sequences are empty when null or zero-length; any other object is empty only when
     * null. An Address object therefore counts as filled even if all its parts are blank, and any
     * non-null Gender counts as filled.
     */
    private static boolean isFieldValueEmpty(Object value) {
        if (value instanceof CharSequence) {
            return TextUtils.isEmpty((CharSequence) value);
        } else {
            return (value == null);
        }
    }

    private static boolean isFieldValueNotEmpty(Object value) {
        return !isFieldValueEmpty(value);
    }

    public static void onBirthDateClick(ComposeMemberFieldsView self, View v) {
        self.pickBirthDate();
    }

    /**
     * Turns a stored country string into a display name through CountryUtils, using the
     * application context. Non-string data, including null, yields null.
     */
    public static String countryLabel(Object value) {
        if (value instanceof String) {
            return CountryUtils.getCountryName(com.bellenor.Runtime.getApplicationContext(), (String) value);
        } else {
            return null;
        }
    }

    /**
     * Without a callback a tap on the country row does nothing. The host receives the row so it
     * can update it after its own picker.
     */
    public static void onCountryClick(ComposeMemberFieldsView self, View v) {
        if (self.callback != null) {
            self.callback.onSelectCountryClick(self.countryView);
        }
    }

    /**
     * Any non-null gender other than FEMALE and MALE is shown with the non-binary/other label;
     * non-Gender data yields null.
     */
    public static String genderLabel(Context context, Object value) {
        if (value instanceof Gender) {
            Gender gender = (Gender) value;
            if (gender == Gender.FEMALE) {
                return context.getString(R.string.general_female);
            } else if (gender == Gender.MALE) {
                return context.getString(R.string.general_male);
            } else {
                return context.getString(R.string.onboarding_gender_non_binary_other);
            }
        } else {
            return null;
        }
    }

    public static void onGenderClick(ComposeMemberFieldsView self, View v) {
        if (self.callback != null) {
            self.callback.onSelectGenderClick(self.genderView);
        }
    }

    public static void onNationalityClick(ComposeMemberFieldsView self, View v) {
        if (self.callback != null) {
            self.callback.onSelectNationalityClick(self.nationalityView);
        }
    }

    /**
     * Expands the address form and opens the keyboard on the first component editor. Before any
     * format is set the list is empty, so only the visibility changes.
     */
    public static void onAddressExpandClick(ComposeMemberFieldsView self, View v) {
        self.expandAddresses();
        if (!self.expandedAddresses.isEmpty()) {
            UiHelper.showKeyboard(self.expandedAddresses.get(0).second);
        }
    }

    /**
     * Only the timestamp is used; it is stored as a standard date string through setDateOfBirth.
     */
    public static void onBirthDatePicked(ComposeMemberFieldsView self, long timestamp, int year, int monthOfYear, int dayOfMonth) {
        self.setDateOfBirth(DatetimeFormatter.getDefault().formatStandardDate(timestamp));
    }

    public static void onBirthDateRemoved(ComposeMemberFieldsView self) {
        self.setDateOfBirth(null);
    }

    /**
     * Inflates the form into this layout, looks up every built-in row, and wires labels and click
     * actions. All later setters rely on these references.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.compose_member_fields_view, this, true);

        // Initialize views
        birthDateInput = findViewById(R.id.birth_date_input);
        birthDateView = findViewById(R.id.birth_date_editor);
        genderView = findViewById(R.id.gender_view);
        nationalityView = findViewById(R.id.nationality_view);
        countryView = findViewById(R.id.country_view);
        EditText addressCollapsedView = findViewById(R.id.address_collapsed_editor);
        addressDateInput = findViewById(R.id.address_collapsed_input);
        this.addressCollapsedView = findViewById(R.id.address_collapsed);
        expandedAddressView = findViewById(R.id.address_expanded);
        customFieldsView = findViewById(R.id.custom_fields);
        // Custom fields stay hidden until updateCustomFieldsView finds at least one definition.
        customFieldsView.setVisibility(GONE);

        // The second listener argument selects the click action: 0 birth date, 1 gender,
        // 2 nationality, 3 country, 4 address expand
        birthDateView.setEnabled(false);
        // The birth date editor is disabled so it cannot be typed into; a separate clickable view
        // takes the taps.
        findViewById(R.id.birth_date_clickable).setOnClickListener(new ComposeMemberFieldsClickListener(this, 0));

        genderView.setDataMapper(value -> genderLabel(context, value));
        genderView.setOnClickListener(new ComposeMemberFieldsClickListener(this, 1));

        // Nationality and country share one mapper, so both rows display the country name for the
        // stored string.
        SelectableInputLayout.DataMapper dataMapper = ComposeMemberFieldsView::countryLabel;
        nationalityView.setDataMapper(dataMapper);
        nationalityView.setOnClickListener(new ComposeMemberFieldsClickListener(this, 2));
        countryView.setDataMapper(dataMapper);
        countryView.setOnClickListener(new ComposeMemberFieldsClickListener(this, 3));

        // The local addressCollapsedView here is the collapsed editor, which is disabled, while
        // the field of the same name holds its container row.
        addressCollapsedView.setEnabled(false);
        // In the layout preview the address row shows collapsed. At runtime it starts hidden and
        // is recorded as not visible until setAddressVisible(true) is called.
        setAddressVisible(isInEditMode(), false);
        findViewById(R.id.address_collapsed_clickable).setOnClickListener(new ComposeMemberFieldsClickListener(this, 4));
    }

    /**
     * During creation a required custom field is always editable, even if locked. Otherwise a
     * locked field is not editable, and an unlocked one follows its permission.
     */
    private boolean isCustomFieldEditable(Group group, Membership membership, CustomMemberFieldDef fieldDef) {
        if (isCreation && fieldDef.isRequired()) {
            return true;
        } else {
            if (fieldDef.isLocked()) {
                return false;
            } else {
                return isFieldEditable(group, membership, fieldDef.getPermission());
            }
        }
    }

    /**
     * Same rule for built-in fields. A group without field definitions or default-field
     * definitions makes every built-in field non-editable, so setDefaultFields hides it.
     */
    private boolean isDefaultFieldEditable(Group group, Membership membership, CoreMemberFieldDef.Type type) {
        MemberFieldsDef fieldsDef = group.getFieldsDef();
        if (fieldsDef == null) {
            return false;
        }
        DefaultMemberFieldsDef defaultFields = fieldsDef.getDefaultFields();
        if (defaultFields == null) {
            return false;
        } else if (isCreation && defaultFields.isFieldRequired(type)) {
            return true;
        } else if (defaultFields.isFieldLocked(type)) {
            return false;
        } else {
            return isFieldEditable(group, membership, defaultFields.getFieldPermission(type));
        }
    }

    /**
     * A built-in field counts as required only when its definition says so and the form is
     * creating a member or the member already has a value. For example, editing a member with no
     * gender under a required-gender rule leaves gender optional.
     */
    private boolean isDefaultFieldRequired(Group group, Membership membership, CoreMemberFieldDef.Type type) {
        MemberFieldsDef fieldsDef = group.getFieldsDef();
        if (fieldsDef == null) {
            return false;
        }
        DefaultMemberFieldsDef defaultFields = fieldsDef.getDefaultFields();
        return (defaultFields != null && defaultFields.isFieldRequired(type)
                && (isCreation || !isDefaultFieldValueEmpty(membership, type)));
    }

    /**
     * A null membership counts as empty; a type outside the switch leaves fieldValue null and so
     * also counts as empty.
     */
    private boolean isDefaultFieldValueEmpty(Membership membership, CoreMemberFieldDef.Type type) {
        if (membership == null) {
            return true;
        }
        Object fieldValue = null;
        switch (type) {
            case DOB:
                fieldValue = membership.getDateOfBirth();
                break;
            case GENDER:
                fieldValue = membership.getGender();
                break;
            case ADDRESS:
                fieldValue = membership.getAddress();
                break;
            case COUNTRY:
                fieldValue = membership.getCountry();
                break;
            case NATIONALITY:
                fieldValue = membership.getNationality();
                break;
        }
        return isFieldValueEmpty(fieldValue);
    }

    /**
     * Editability comes from the permission given the group type, admin status, whether the
     * membership is the user's own or managed by them, and whether it has guardians. A null
     * permission means not editable.
     */
    private boolean isFieldEditable(BaseGroup group, Membership membership, MemberFieldPermission permission) {
        GroupType groupType = group.getType();
        boolean isAdmin = group.isAdmin();
        boolean isSelf = membership != null && membership.isSelf();
        boolean isBehalfByMe = membership != null && membership.isBehalfByMe();
        boolean hasGuardians = membership != null && membership.getGuardiansCount() > 0;
        return permission != null && permission.isEditable(groupType, isAdmin, isSelf, isBehalfByMe, hasGuardians);
    }

    /**
     * A built-in field that is both required and visible must be non-empty. Any other name is
     * looked up as a custom field id, where unknown ids, optional fields and wasMissing fields
     * pass. The custom branch reads the row's own input rather than the value argument.
     */
    private boolean isFieldValid(String name, Object value) {
        if (requiredDefaultFields.contains(name) && visibleDefaultFields.contains(name)) {
            return isFieldValueNotEmpty(value);
        } else {
            CustomFieldLayout layout = customFieldLayouts.get(name);
            return layout == null || !layout.isRequired() || layout.wasMissing()
                    || isFieldValueNotEmpty(layout.getInputValue());
        }
    }

    private void markFieldRequired(String fieldName, boolean required) {
        Set<String> storage = requiredDefaultFields;
        if (required) {
            storage.add(fieldName);
        } else {
            storage.remove(fieldName);
        }
    }

    private void markFieldVisible(String fieldName, boolean visible) {
        Set<String> storage = visibleDefaultFields;
        if (visible) {
            storage.add(fieldName);
        } else {
            storage.remove(fieldName);
        }
    }

    /**
     * With no checker set the picker always opens; a checker returning false makes the tap do
     * nothing.
     */
    private void pickBirthDate() {
        DobChecker dc = dobChecker;
        if (dc == null || dc.canSetDob()) {
            new DatePickerDialog.Builder(getContext())
                    .setDate(dateOfBirth != null ? dateOfBirth.getDate() : null)
                    .setDateSetListener(new ComposeMemberFieldsDateListener(this))
                    .setDateRemoveListener(new ComposeMemberFieldsDateListener(this))
                    .show();
        }
    }

    /**
     * Rows are reused by id, so typed text survives rebuilds. The row class is chosen from the
     * type seen when the row is first created; DATE, NUMBER and SINGLE_OPTION get their own
     * classes and every other type becomes free text.
     */
    private CustomFieldLayout fetchCustomFieldLayout(CustomMemberFieldDef fieldDef) {
        Map<String, CustomFieldLayout> layouts = customFieldLayouts;
        CustomFieldLayout layout = layouts.get(fieldDef.getId());
        if (layout == null) {
            // Inflated without attaching; updateCustomFieldsView adds the row in definition order.
            View root = inflater.inflate(R.layout.input_editor, customFieldsView, false);
            EditText editor = root.findViewById(R.id.editor);
            String name = fieldDef.getName();
            switch (fieldDef.getType()) {
                case DATE:
                    layout = new DateFieldLayout(root, editor, name);
                    break;
                case NUMBER:
                    layout = new NumberFieldLayout(root, editor, name);
                    break;
                case SINGLE_OPTION:
                    layout = new OptionFieldLayout(root, editor, name, fieldDef.getOptions());
                    break;
                default:
                    layout = new TextFieldLayout(root, editor, name);
                    break;
            }
            layouts.put(fieldDef.getId(), layout);
        }
        return layout;
    }

    /**
     * Rebuilds the custom section from fieldDefs in order, updating each row's required flag and
     * applying any pending values. Pending values are cleared only when at least one definition
     * exists. Values for ids without a definition are dropped at that point, and with no
     * definitions they stay pending for a later call.
     */
    private void updateCustomFieldsView() {
        // Removing every row first lets each cached row be added again without already having a
        // parent.
        customFieldsView.removeAllViews();
        List<CustomMemberFieldDef> fieldDefs = this.fieldDefs;
        int count = fieldDefs.size();
        for (int i = 0; i < count; ++i) {
            CustomMemberFieldDef fieldDef = fieldDefs.get(i);
            CustomFieldLayout layout = fetchCustomFieldLayout(fieldDef);
            layout.setRequired(fieldDef.isRequired());
            customFieldsView.addView(layout.root);
            CustomMemberFields pendingValues = pendingCustomFields;
            if (pendingValues != null) {
                MemberField<?> field = pendingValues.getField(fieldDef.getId());
                layout.setValue(field);
                // wasMissing is only ever set here, never reset, so a field once found empty while
                // editing stays exempt from required validation.
                if (!isCreation && isFieldValueEmpty(field)) {
                    layout.setWasMissing(true);
                }
            }
        }
        if (count > 0) {
            pendingCustomFields = null;
            customFieldsView.setVisibility(VISIBLE);
        } else {
            customFieldsView.setVisibility(GONE);
        }
    }

    /**
     * Switches from the collapsed single row to the per-component editors and focuses the first
     * editor when one exists.
     */
    private void expandAddresses() {
        addressCollapsedView.setVisibility(GONE);
        expandedAddressView.setVisibility(VISIBLE);
        if (!expandedAddresses.isEmpty()) {
            expandedAddresses.get(0).second.requestFocus();
        }
    }

    /**
     * Writes the pending address into each component editor, or blanks it when nothing is pending.
     * Without editors nothing happens and the pending address waits for setAddressFormat.
     */
    private void fillAddress() {
        if (!expandedAddresses.isEmpty()) {
            for (Pair<Address.Component, EditText> p : expandedAddresses) {
                String value;
                if (pendingAddress != null) {
                    switch (p.first) {
                        case CITY:
                            value = pendingAddress.getCity();
                            break;
                        case ZIP:
                            value = pendingAddress.getZip();
                            break;
                        case STATE:
                            value = pendingAddress.getState();
                            break;
                        case STREET:
                            value = pendingAddress.getStreet();
                            break;
                        default:
                            value = "";
                            break;
                    }
                } else {
                    value = "";
                }
                p.second.setText(value);
            }
            pendingAddress = null;
        }
    }

    /**
     * Reads the expanded editors only; a collapsed or hidden address, or one without editors,
     * yields null. When the address is required, any blank component also yields null. For
     * example, with format STREET, CITY and a blank city, emptyCount becomes 1 and the result is
     * null. Components outside the format stay null, while blank ones present in the format become
     * empty strings.
     */
    public Address getAddress() {
        if (expandedAddressView.getVisibility() == VISIBLE && !expandedAddresses.isEmpty()) {
            int emptyCount = 0;
            String street = null;
            String city = null;
            String state = null;
            String zip = null;
            for (Pair<Address.Component, EditText> p : expandedAddresses) {
                String value = p.second.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ++emptyCount;
                }
                switch (p.first) {
                    case CITY:
                        city = value;
                        break;
                    case ZIP:
                        zip = value;
                        break;
                    case STATE:
                        state = value;
                        break;
                    case STREET:
                        street = value;
                        break;
                }
            }
            if (requiredDefaultFields.contains(CoreMemberFieldDef.Type.ADDRESS.name()) && emptyCount > 0) {
                return null;
            } else {
                return new Address(street, city, zip, state);
            }
        } else {
            return null;
        }
    }

    /**
     * Returns whatever string the country row currently holds; setCountry is the usual source.
     */
    public String getCountry() {
        return countryView != null ? (String) countryView.getData() : null;
    }

    /**
     * Collects the input of every cached row, with null for blank or unparseable ones, including
     * rows for definitions no longer displayed.
     */
    public CustomMemberFields getCustomFields() {
        Map<String, CustomFieldLayout> layouts = customFieldLayouts;
        Map<String, MemberField<?>> fields = new HashMap<>(layouts.size());
        for (Map.Entry<String, CustomFieldLayout> e : layouts.entrySet()) {
            fields.put(e.getKey(), e.getValue().getInputValue());
        }
        return new CustomMemberFields(fields);
    }

    /**
     * Year-month-day form of the stored date, or null when none was ever set.
     */
    public String getDateOfBirth() {
        return dateOfBirth != null ? dateOfBirth.getYearMonthDay(false) : null;
    }

    public Gender getGender() {
        return genderView != null ? (Gender) genderView.getData() : null;
    }

    public String getNationality() {
        return nationalityView != null ? (String) nationalityView.getData() : null;
    }

    /**
     * A non-null address expands the form. It is written now if editors exist, otherwise kept
     * until setAddressFormat; a null address with editors present blanks them.
     */
    public void setAddress(Address address) {
        if (address != null) {
            expandAddresses();
        }
        pendingAddress = address;
        fillAddress();
    }

    /**
     * Rebuilds one editor per component of format. When nothing is pending, the current input is
     * captured first so it carries over. ADDRESS is removed from the required set during that
     * capture, so getAddress does not discard a partly blank address, and the previous flag is
     * then restored.
     */
    public void setAddressFormat(List<Address.Component> format) {
        if (pendingAddress == null) {
            boolean required = requiredDefaultFields.remove(CoreMemberFieldDef.Type.ADDRESS.name());
            pendingAddress = getAddress();
            markFieldRequired(CoreMemberFieldDef.Type.ADDRESS.name(), required);
        }
        expandedAddressView.removeAllViews();
        expandedAddresses.clear();
        if (format != null && !format.isEmpty()) {
            // The collapsed row is shown only when the address may be shown (setAddressVisible) and
            // isn't already expanded, so an open form stays open and a hidden one stays hidden.
            if (expandedAddressView.getVisibility() == GONE && visibleDefaultFields.contains(CoreMemberFieldDef.Type.ADDRESS.name())) {
                addressCollapsedView.setVisibility(VISIBLE);
            }
            // Component hints get the required suffix only if ADDRESS is required at this moment;
            // a later setAddressRequired call leaves them unchanged.
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Address.Component component : format) {
                // Null entries are skipped. A component outside the four handled cases gets an
                // editor with no hint and no id.
                if (component != null) {
                    TextInputLayout root = (TextInputLayout) inflater.inflate(R.layout.input_editor, expandedAddressView, false);
                    EditText editor = root.findViewById(R.id.editor);
                    String componentName = null;
                    switch (component) {
                        case CITY:
                            componentName = getContext().getString(R.string.general_city);
                            editor.setId(R.id.address_city);
                            break;
                        case ZIP:
                            componentName = getContext().getString(R.string.general_zip_code);
                            editor.setId(R.id.address_zip);
                            break;
                        case STATE:
                            componentName = getContext().getString(R.string.general_state);
                            editor.setId(R.id.address_state);
                            break;
                        case STREET:
                            componentName = getContext().getString(R.string.general_street_address);
                            editor.setId(R.id.address_street);
                            break;
                    }
                    if (componentName != null) {
                        if (requiredDefaultFields.contains(CoreMemberFieldDef.Type.ADDRESS.name())) {
                            componentName = StringAndPathHelpers.newStringBuilder(componentName).append(getRequiredString()).toString();
                        }
                        root.setHint(componentName);
                    }
                    // Zip codes are free text with word capitalization and a 50-character limit,
                    // which allows letters in postal codes; other components use sentence
                    // capitalization.
                    if (component == Address.Component.ZIP) {
                        editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                        editor.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
                    } else {
                        editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    }
                    expandedAddressView.addView(root);
                    expandedAddresses.add(new Pair<>(component, editor));
                }
            }
            // Fills the new editors from the pending address, which is either the caller's
            // setAddress value or the input captured above.
            fillAddress();
        }
        // The pending address is cleared even when format is null or empty, so an address set
        // before an empty format is discarded.
        pendingAddress = null;
    }

    /**
     * Updates only the collapsed row's hint and the required set. Component hints built earlier by
     * setAddressFormat keep their previous suffix.
     */
    public void setAddressRequired(boolean required) {
        if (required) {
            addressDateInput.setHint(getResources().getString(R.string.general_address) + getRequiredString());
        } else {
            addressDateInput.setHint(getResources().getString(R.string.general_address));
        }
        markFieldRequired(CoreMemberFieldDef.Type.ADDRESS.name(), required);
    }

    /**
     * An already expanded address stays expanded when made visible. Otherwise expandAddress picks
     * between the expanded editors and the collapsed row, while hiding clears both views.
     */
    public void setAddressVisible(boolean visible, boolean expandAddress) {
        if (visible) {
            if (expandedAddressView.getVisibility() != VISIBLE) {
                addressCollapsedView.setVisibility(expandAddress ? GONE : VISIBLE);
                expandedAddressView.setVisibility(expandAddress ? VISIBLE : GONE);
            }
        } else {
            addressCollapsedView.setVisibility(GONE);
            expandedAddressView.setVisibility(GONE);
        }
        markFieldVisible(CoreMemberFieldDef.Type.ADDRESS.name(), visible);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCountry(String country) {
        countryView.setData(country);
    }

    /**
     * Only the base label is set as hint here; the country row itself is told whether it is
     * required.
     */
    public void setCountryRequired(boolean required) {
        countryView.setRequired(required);
        countryView.setHint(getResources().getString(R.string.general_country));
        markFieldRequired(CoreMemberFieldDef.Type.COUNTRY.name(), required);
    }

    public void setCountryVisible(boolean visible) {
        countryView.setVisibility(visible ? VISIBLE : GONE);
        markFieldVisible(CoreMemberFieldDef.Type.COUNTRY.name(), visible);
    }

    public void setCreation(boolean creation) {
        isCreation = creation;
    }

    /**
     * Values are applied immediately to rows matching the current definitions, or held until
     * definitions arrive.
     */
    public void setCustomFields(CustomMemberFields customFields) {
        pendingCustomFields = customFields;
        updateCustomFieldsView();
    }

    public void setDateOfBirth(String date) {
        setDateOfBirth(date, false);
    }

    /**
     * Replaces the stored birth date and shows it in short or long form according to longForm.
     */
    public void setDateOfBirth(String ymd, boolean longForm) {
        DateOfBirth dob = dateOfBirth = new DateOfBirth(ymd);
        birthDateView.setText(dob.format(longForm));
    }

    public void setDateOfBirthRequired(boolean required) {
        if (required) {
            birthDateInput.setHint(getResources().getString(R.string.general_birth_date) + getRequiredString());
        } else {
            birthDateInput.setHint(getResources().getString(R.string.general_birth_date));
        }
        markFieldRequired(CoreMemberFieldDef.Type.DOB.name(), required);
    }

    public void setDateOfBirthVisible(boolean visible) {
        findViewById(R.id.birth_date).setVisibility(visible ? VISIBLE : GONE);
        markFieldVisible(CoreMemberFieldDef.Type.DOB.name(), visible);
    }

    /**
     * Required flags are applied before visibility, and each built-in field is shown only when
     * editable. The address opens expanded when the member already has one.
     */
    public void setDefaultFields(Group group, Membership membership) {
        setGenderRequired(isDefaultFieldRequired(group, membership, CoreMemberFieldDef.Type.GENDER));
        setCountryRequired(isDefaultFieldRequired(group, membership, CoreMemberFieldDef.Type.COUNTRY));
        setNationalityRequired(isDefaultFieldRequired(group, membership, CoreMemberFieldDef.Type.NATIONALITY));
        setDateOfBirthRequired(isDefaultFieldRequired(group, membership, CoreMemberFieldDef.Type.DOB));
        setAddressRequired(isDefaultFieldRequired(group, membership, CoreMemberFieldDef.Type.ADDRESS));

        setGenderVisible(isDefaultFieldEditable(group, membership, CoreMemberFieldDef.Type.GENDER));
        setCountryVisible(isDefaultFieldEditable(group, membership, CoreMemberFieldDef.Type.COUNTRY));
        setDateOfBirthVisible(isDefaultFieldEditable(group, membership, CoreMemberFieldDef.Type.DOB));
        setNationalityVisible(isDefaultFieldEditable(group, membership, CoreMemberFieldDef.Type.NATIONALITY));
        setAddressVisible(isDefaultFieldEditable(group, membership, CoreMemberFieldDef.Type.ADDRESS), membership != null && membership.getAddress() != null);
    }

    public void setDobChecker(DobChecker dobChecker) {
        this.dobChecker = dobChecker;
    }

    /**
     * Keeps only the group's custom definitions that are editable for this membership and form
     * mode, then applies them.
     */
    public void setFieldDefs(Group group, Membership membership) {
        ArrayList<CustomMemberFieldDef> editableFieldDefs = new ArrayList<>();
        MemberFieldsDef fieldsDef = group.getFieldsDef();
        List<CustomMemberFieldDef> fieldDefs = fieldsDef != null ? fieldsDef.getCustomFields() : null;
        if (fieldDefs != null) {
            for (CustomMemberFieldDef fd : fieldDefs) {
                if (isCustomFieldEditable(group, membership, fd)) {
                    editableFieldDefs.add(fd);
                }
            }
        }
        setFieldDefs(editableFieldDefs);
    }

    /**
     * The incoming list is sorted and compared with the current one. An equal list returns early,
     * so pending custom values are not re-applied; null clears all definitions and hides the
     * section.
     */
    public void setFieldDefs(List<CustomMemberFieldDef> fieldDefs) {
        if (fieldDefs != null) {
            fieldDefs = CustomMemberFieldDef.sort(fieldDefs);
        }
        if (this.fieldDefs.equals(fieldDefs)) {
            return;
        }
        this.fieldDefs.clear();
        if (fieldDefs != null) {
            this.fieldDefs.addAll(fieldDefs);
        }
        updateCustomFieldsView();
    }

    public void setGender(Gender gender) {
        genderView.setData(gender);
    }

    public void setGenderRequired(boolean required) {
        genderView.setRequired(required);
        genderView.setHint(getResources().getString(R.string.general_gender));
        markFieldRequired(CoreMemberFieldDef.Type.GENDER.name(), required);
    }

    public void setGenderVisible(boolean visible) {
        genderView.setVisibility(visible ? VISIBLE : GONE);
        markFieldVisible(CoreMemberFieldDef.Type.GENDER.name(), visible);
    }

    public void setNationality(String nationality) {
        nationalityView.setData(nationality);
    }

    public void setNationalityRequired(boolean required) {
        nationalityView.setRequired(required);
        nationalityView.setHint(getResources().getString(R.string.general_nationality));
        markFieldRequired(CoreMemberFieldDef.Type.NATIONALITY.name(), required);
    }

    public void setNationalityVisible(boolean visible) {
        nationalityView.setVisibility(visible ? VISIBLE : GONE);
        markFieldVisible(CoreMemberFieldDef.Type.NATIONALITY.name(), visible);
    }

    /**
     * An empty or null note hides the note view; otherwise the note is shown.
     */
    public void setNote(CharSequence note) {
        TextView v = findViewById(R.id.custom_fields_note);
        if (TextUtils.isEmpty(note)) {
            v.setVisibility(GONE);
        } else {
            v.setVisibility(VISIBLE);
            v.setText(note);
        }
    }

    /**
     * Checks every cached custom row first, then the built-in fields in a fixed order, stopping at
     * the first failure. Hidden or optional built-in fields always pass.
     */
    public boolean validateFields() {
        for (Map.Entry<String, CustomFieldLayout> entry : customFieldLayouts.entrySet()) {
            if (!isFieldValid(entry.getKey(), entry.getValue().getInputValue())) {
                return false;
            }
        }
        return isFieldValid(CoreMemberFieldDef.Type.DOB.name(), getDateOfBirth()) &&
                isFieldValid(CoreMemberFieldDef.Type.ADDRESS.name(), getAddress()) &&
                isFieldValid(CoreMemberFieldDef.Type.GENDER.name(), getGender()) &&
                isFieldValid(CoreMemberFieldDef.Type.COUNTRY.name(), getCountry()) &&
                isFieldValid(CoreMemberFieldDef.Type.NATIONALITY.name(), getNationality());
    }

    private String getRequiredString() {
        return getRequiredString(getResources());
    }

    /**
     * Host-side pickers for fields this view cannot choose itself; each call passes the row the
     * result belongs to.
     */
    public interface Callback {
        void onSelectCountryClick(SelectableInputLayout countryView);
        void onSelectGenderClick(SelectableInputLayout genderView);
        void onSelectNationalityClick(SelectableInputLayout nationalityView);
    }

    /**
     * Consulted before opening the birth date picker; returning false blocks the picker.
     */
    public interface DobChecker {
        boolean canSetDob();
    }

}
