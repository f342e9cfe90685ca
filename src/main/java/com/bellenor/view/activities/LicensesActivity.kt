/*
 * Shows a scrollable list of licenses with a header row above them, built from three parallel
 * string-array resources. onCreate pairs the arrays by index into title/summary/url triples and
 * hands them to the nested adapter. If the array lengths differ, it only logs an error and leaves
 * the list without an adapter. The adapter shifts every row down by one to make room for the
 * header, binds title and summary into item rows, and opens a row's URL in a browser when it is
 * tapped.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityLicensesBinding
import com.bellenor.bellenor.databinding.LicenseHeaderBinding
import com.bellenor.bellenor.databinding.LicenseItemBinding
import com.bellenor.utils.Logger
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.IntentHelper

class LicensesActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityLicensesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLicensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        val titles: Array<String> = resources.getStringArray(R.array.license_titles)
        val summaries: Array<String> = resources.getStringArray(R.array.license_summaries)
        val urls: Array<String> = resources.getStringArray(R.array.license_urls)
        // All three arrays must have the same length because each license reads the same index
        // from each one; a mismatch would otherwise throw an out-of-bounds error.
        if (titles.size == summaries.size && titles.size == urls.size) {
            var i = 0
            val licenses: MutableList<Triple<String, String, String>> = mutableListOf()
            for (title in titles) {
                // i++ runs after summaries[i] is read, so both reads use the same index: the first
                // title pairs with summaries[0] and urls[0], and then i becomes 1.
                licenses.add(Triple(title, summaries[i], urls[i++]))
            }
            val list = binding.list
            list.layoutManager = LinearLayoutManager(this)
            val inflater: LayoutInflater = LayoutInflater.from(this)
            list.adapter = LicensesAdapter(inflater, licenses)
        } else {
            Logger.loge(LicensesActivity::class.java.simpleName, "invalid licenses")
        }
    }

    /**
     * Adapter position p maps to licenses[p - 1], because the header takes position 0.
     */
    private class LicensesAdapter(
        private val inflater: LayoutInflater,
        private val licenses: List<Triple<String, String, String>>
    ) :
        RecyclerView.Adapter<ViewBindingHolder<ViewBinding>>() {

        /**
         * With 3 licenses, positions 0 to 3 give header, item, item, item.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) TYPE_HEADER else TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
            val itemBinding: ViewBinding = when (viewType) {
                TYPE_HEADER -> {
                    LicenseHeaderBinding.inflate(inflater, parent, false)
                }
                TYPE_ITEM -> {
                    LicenseItemBinding.inflate(inflater, parent, false)
                }
                else -> {
                    throw IllegalArgumentException("invalid view type")
                }
            }
            // The listener reads the holder's position when the tap happens instead of capturing
            // it now, so it stays correct after the holder is reused for another row.
            val holder = ViewBindingHolder(itemBinding)
            val clickListener = View.OnClickListener {
                // Position 0 is the header row
                val position = holder.bindingAdapterPosition - 1
                // A tap on the header gives -1, and a holder that is no longer bound gives a
                // negative value, so both fall outside the range and do nothing.
                if (position >= 0 && position < licenses.size) {
                    val url = licenses[position].third
                    if (url.isNotEmpty()) {
                        IntentHelper.openInBrowser(it.context, url)
                    }
                }
            }
            itemBinding.root.setOnClickListener(clickListener)
            return holder
        }

        override fun onBindViewHolder(holder: ViewBindingHolder<ViewBinding>, position: Int) {
            // Header rows have no data to bind.
            if (getItemViewType(position) == TYPE_ITEM) {
                val binding = holder.binding
                if (binding != null && binding is LicenseItemBinding) {
                    val itemBinding: LicenseItemBinding = binding as LicenseItemBinding
                    val license = licenses[position - 1]
                    itemBinding.title.text = license.first
                    itemBinding.summary.text = license.second
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra row for the header, so an empty license list still shows the header alone.
            return licenses.size + 1
        }

        companion object {
            private const val TYPE_HEADER = 0
            private const val TYPE_ITEM = 1
        }

    }
}
