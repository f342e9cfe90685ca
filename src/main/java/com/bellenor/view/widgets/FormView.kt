package com.bellenor.view.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Px
import androidx.appcompat.widget.TintTypedArray
import com.bellenor.bellenor.R

/**
 * A container contains a few input text views.
 */
open class FormView : LinearLayout {
    /**
     * Rows are looked up by key, so each key appears at most once per form.
     */
    interface Row {
        fun setLabel(label: CharSequence?)

        fun setPlaceholder(hint: CharSequence?)

        fun setPrefix(prefix: String?)

        fun setError(error: CharSequence?)

        fun setText(text: String?)

        fun getText(): String?

        fun setOnClickListener(listener: View.OnClickListener?)

        val key: String
    }

    /**
     * One validator is shared by every row of the form. Each row passes its own key, so a single
     * validator can apply different rules per row.
     */
    interface Validator {
        /**
         * @param value the value of the input
         * @return null to pass the validation or an error message if failed
         */
        fun validate(key: String, value: String): CharSequence?
    }

    /** Some input type for simplify the input creation */
    interface CommonInputType {
        companion object {
            const val TEXT: Int = InputType.TYPE_CLASS_TEXT
            const val NUMBER: Int = InputType.TYPE_CLASS_NUMBER
            const val PHONE: Int = InputType.TYPE_CLASS_PHONE

            const val EMAIL: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            const val TEXT_CAP_SENTENCES: Int =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            const val TEXT_CAP_WORDS: Int =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            const val TEXT_CAP_CHARACTERS: Int =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            /**
             * Multi-line text also capitalizes sentences.
             */
            const val TEXT_MULTI_LINE: Int =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
    }

    /**
     * Holds the stored options for a row until addPredefinedRow builds the view from them.
     */
    private class Predefine(
        val key: String,
        val label: String?,
        val hint: String?,
        val prefix: String?,
        val editable: Boolean,
        val allowEmpty: Boolean,
        val inputType: Int,
        val inputFilter: InputFilter?,
        val keyListener: KeyListener?,
        val textWatcher: TextWatcher?,
        val custom: ((TextInputView) -> Unit)?,
    )

    /**
     * A row with a label and an edit text where user can input the value for this row
     *
     * @param context
     * @param key Unique id to this row. Used for validation.
     * @param editable if the text of the row is editable by user
     * @param allowEmpty if this row is allowed to be empty
     * @param inputType set this to allow auto capitalize,
     * e.g. InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
     * @param inputFilter To add an input filter
     */
    private class RowView(
        context: Context,
        override val key: String,
        editable: Boolean,
        private val allowEmpty: Boolean,
        inputType: Int,
        inputFilter: InputFilter?,
        keyListener: KeyListener?,
        textWatcher: TextWatcher?,
    ) : TextInputView(context),
        Row {

        private var validator: Validator? = null

        init {
            setEditable(editable)
            // TYPE_NULL is the default, and it leaves the input type that TextInputView sets up on
            // its own.
            if (inputType != InputType.TYPE_NULL) {
                setInputType(inputType)
            }
            if (inputFilter != null) {
                setInputFilter(inputFilter)
            }
            if (keyListener != null) {
                setKeyListener(keyListener)
            }
            if (textWatcher != null) {
                setTextWatcher(textWatcher)
            }
        }

        fun setValidator(validator: Validator?) {
            this.validator = validator
        }

        /**
         * @param silent if true no error message will set to the row
         * @return true if pass the validation
         */
        fun validate(silent: Boolean = false): Boolean {
            val v = validator
            // When empty is allowed and there is no validator, there is nothing to check, so the
            // row passes.
            if (!allowEmpty || v != null) {
                val text = getText()
                // The required check runs before the validator, so the validator never sees an
                // empty value on a required row.
                if (!allowEmpty && (text == null || text.isEmpty())) {
                    if (!silent) {
                        this.setError(resources.getString(R.string.error_field_required))
                    }
                    return false
                }
                if (v != null) {
                    // A null text is passed as an empty string, so validators never receive null.
                    val e = v.validate(key, text ?: "")
                    // An empty message counts as a pass, the same as null.
                    if (e != null && e.isNotEmpty()) {
                        if (!silent) {
                            this.setError(e)
                        }
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * Both maps are keyed by row key. Their HashMap iteration order is unrelated to the on-screen
     * order of the rows.
     */
    private val predefineMap: MutableMap<String, Predefine> = HashMap()
    private val rowMap: MutableMap<String, RowView> = HashMap()

    @Px private var itemPaddingLeft = 0

    @Px private var itemPaddingTop = 0

    @Px private var itemPaddingRight = 0

    @Px private var itemPaddingBottom = 0
    private var validator: Validator? = null

    /**
     * Vertical is set after super, so any orientation given in XML is overridden.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init(context, attrs)
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
    ) {
        init(context, attrs)
        orientation = VERTICAL
    }

    /**
     * Only the item padding attributes are read, and each defaults to 0 when absent. They apply to
     * every row created afterwards.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a =
                TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.FormView)
            try {
                itemPaddingLeft =
                    a.getDimensionPixelSize(R.styleable.FormView_itemPaddingLeft, 0)
                itemPaddingRight =
                    a.getDimensionPixelSize(R.styleable.FormView_itemPaddingRight, 0)
                itemPaddingTop =
                    a.getDimensionPixelSize(R.styleable.FormView_itemPaddingTop, 0)
                itemPaddingBottom =
                    a.getDimensionPixelSize(R.styleable.FormView_itemPaddingBottom, 0)
            } finally {
                // The typed array is recycled in finally, so it is released even if a read throws.
                a.recycle()
            }
        }
    }

    /**
     * Predefine a row that will literally be appeared on a form. Rows will not be created
     * automatically until you call [addPredefinedRow] with the same key that you
     * once created here.
     *
     * @param key Unique id to this row. Used for validation.
     * @param label The label string of the row.
     * @param hint The hint string that will be displayed as the initial text of the edit text if it's null of empty.
     * @param prefix The prefix shows before user input.
     * @param editable if the text of the row is editable by user
     * @param allowEmpty if this row is allowed to be empty
     * @param inputType InputType.TYPE_CLASS_*
     * @param inputFilter To add an input filter.
     * @param textWatcher To add a text listener.
     * @param custom You can customize the edit text here.
     */
    @JvmOverloads
    fun addPredefine(
        key: String,
        label: String?,
        hint: String? = null,
        prefix: String? = null,
        editable: Boolean = true,
        allowEmpty: Boolean = true,
        inputType: Int = InputType.TYPE_NULL,
        inputFilter: InputFilter? = null,
        keyListener: KeyListener? = null,
        textWatcher: TextWatcher? = null,
        custom: ((TextInputView) -> Unit)? = null,
    ) {
        // A second call with the same key replaces the earlier options. Rows already built from
        // them stay as they are.
        predefineMap[key] =
            Predefine(
                key,
                label,
                hint,
                prefix,
                editable,
                allowEmpty,
                inputType,
                inputFilter,
                keyListener,
                textWatcher,
                custom,
            )
    }

    fun removePredefine(key: String) {
        // This only forgets the options; a row already added for this key stays.
        predefineMap.remove(key)
    }

    /** Remove all the predefine attributes for the rows that have not yet been added to the view */
    fun clearPredefine() {
        predefineMap.clear()
    }

    /**
     * Remove all the rows
     */
    fun clearRows() {
        // Predefines are kept, so the same rows can be added again after clearing. removeAllViews
        // also drops any children that are not rows.
        rowMap.clear()
        removeAllViews()
    }

    /**
     * It should be called after [addPredefine] with the key that associated to the predefine
     * attribute.
     * @return null if the key doesn't match one of the predefine keys before or
     * there is already a row added with the same key before
     */
    open fun addPredefinedRow(key: String): Row? {
        val predefine = predefineMap[key]
        return if (predefine == null) {
            null
        } else {
            // Predefined rows always start with no value; setValue fills them afterwards.
            addRow(
                key,
                predefine.label,
                predefine.hint,
                null,
                predefine.prefix,
                predefine.editable,
                predefine.allowEmpty,
                predefine.inputType,
                predefine.inputFilter,
                predefine.keyListener,
                predefine.textWatcher,
                predefine.custom,
            )
        }
    }

    fun getRow(key: String): Row? {
        return rowMap[key]
    }

    /**
     * Returns a copy in HashMap order, not in display order.
     */
    fun getRows(): ArrayList<Row> {
        return ArrayList<Row>(rowMap.values)
    }

    fun getRowCount(): Int {
        return rowMap.size
    }

    fun containsRow(key: String): Boolean {
        return rowMap.containsKey(key)
    }

    fun removeRow(key: String) {
        // An unknown key is a no-op.
        val view = rowMap.remove(key)
        if (view != null) {
            removeView(view)
        }
    }

    private fun addRow(
        key: String,
        label: CharSequence?,
        hint: CharSequence?,
        value: String?,
        prefix: String?,
        editable: Boolean,
        allowEmpty: Boolean,
        inputType: Int = InputType.TYPE_NULL,
        inputFilter: InputFilter? = null,
        keyListener: KeyListener? = null,
        textWatcher: TextWatcher? = null,
        custom: ((TextInputView) -> Unit)? = null,
    ): Row? {
        // An existing key returns null and leaves the existing row untouched.
        if (rowMap.containsKey(key)) {
            return null
        }
        val context = getContext()
        val row =
            RowView(
                context,
                key,
                editable,
                allowEmpty,
                inputType,
                inputFilter,
                keyListener,
                textWatcher,
            )
        row.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom)
        row.setLabel(label)
        // Rows take the form's current validator, and later setValidator calls update existing
        // rows too.
        row.setValidator(validator)
        // An empty hint, value or prefix is skipped, which leaves the view's own default in place.
        if (!hint.isNullOrEmpty()) {
            row.setPlaceholder(hint)
        }
        if (!value.isNullOrEmpty()) {
            row.setText(value)
        }
        if (!prefix.isNullOrEmpty()) {
            row.setPrefix(prefix)
        }

        // Runs after the defaults above and before the row is attached, so it can override any of
        // them.
        custom?.invoke(row)

        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        rowMap[key] = row
        return row
    }

    fun setValidator(validator: Validator?) {
        this.validator = validator
        for (row in rowMap.values) {
            row.setValidator(validator)
        }
    }

    /**
     * Validate all the children. Error message will set to the corresponding row
     * @return true if pass validation
     */
    fun validate(silent: Boolean = false): Boolean {
        // All errors are cleared first, so stale messages from a previous pass don't stay on rows
        // that now pass.
        val childCount = getChildCount()
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            if (child is RowView) {
                child.setError(null)
            }
        }
        // Rows are checked in child order, and the loop stops at the first failure, so only the
        // first failing row shows an error.
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            if (child is RowView) {
                if (!child.validate(silent)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Look up the row by the row key then set the text to the row.
     *
     * @return false if the row view with the given key is not found.
     */
    fun setValue(key: String, value: String?): Boolean {
        // A null value is passed on to the row as is.
        val row = getRow(key)
        if (row != null) {
            row.setText(value)
            return true
        }
        return false
    }
}
