/*
 * A text view that shows a money amount formatted by a Currency obtained through CurrencyLoader.
 * setAmount stores the amount and currency code and starts a load. When the target receives data,
 * it formats the amount in the current mode and passes the text through an optional TextFormatter.
 * The mode comes from the format XML attribute, and changing it later reloads the currency.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.bellenor.R

class CurrencyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    enum class FormatMode {
        SIMPLE, FULL, EXACT
    }

    private var amount: Long? = null
    private var currency: String? = null

    private var formatter: TextFormatter? = null
    private var formatMode = FormatMode.SIMPLE

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CurrencyTextView)
            try {
                // A value of 0 maps to SIMPLE, 1 to FULL and any other value to EXACT. A missing
                // attribute gives SIMPLE.
                val mode = a.getInt(R.styleable.CurrencyTextView_format, 0)
                formatMode = when (mode) {
                    0 -> FormatMode.SIMPLE
                    1 -> FormatMode.FULL
                    else -> FormatMode.EXACT
                }
            } finally {
                a.recycle()
            }
        }
    }

    fun interface TextFormatter {
        fun format(amount: String): CharSequence
    }

    private val currencyTarget: DataTarget<Currency> = object : SimpleDataTarget<Currency>(true) {
        override fun onDataUpdated(currency: Currency?) {
            // A null amount or currency yields an empty string, which still goes through the
            // formatter if one is set.
            val str =
                if (amount != null && currency != null) {
                    when (formatMode) {
                        FormatMode.SIMPLE -> currency.simpleFormat(currency.toPresent(amount!!))
                        FormatMode.FULL -> currency.fullFormat(currency.toPresent(amount!!))
                        FormatMode.EXACT -> currency.exactFormat(currency.toPresent(amount!!))
                    }
                } else ""
            formatter?.apply {
                this@CurrencyTextView.text = format(str)
            } ?: run {
                this@CurrencyTextView.text = str
            }
        }
    }

    private fun loadCurrency() {
        // A null or empty currency code clears the target rather than starting a load.
        if (amount == null || TextUtils.isEmpty(currency)) {
            CurrencyLoader.clear(currencyTarget)
            return
        }
        CurrencyLoader.instance.load(currency).into(currencyTarget)
    }

    fun setAmount(amount: Long, currency: String?) {
        this.amount = amount
        this.currency = currency
        loadCurrency()
    }

    fun setFormatMode(mode: FormatMode) {
        // Skips the reload when the mode is unchanged.
        if (formatMode != mode) {
            formatMode = mode
            loadCurrency()
        }
    }

    /**
     * Takes effect only on the next data update and does not redraw the current text.
     */
    fun setTextFormatter(formatter: TextFormatter?) {
        this.formatter = formatter
    }
}
