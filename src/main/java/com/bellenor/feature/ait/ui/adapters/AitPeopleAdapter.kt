/*
 * Binds a searchable, sorted list of mentionable people into RecyclerView rows and reports taps
 * and empty searches through a Callback. setRawData stores the full source set plus an extra value
 * and a map of extended data, and filterData then picks the entries the current Filter accepts and
 * submits them as the shown list. Each row gets its name with the search keyword bolded, a
 * secondary name from the subclass, an avatar and a status line. Subclasses supply
 * buildSecondaryName and may swap the Filter or read the extra data and extended map.
 */
package com.bellenor.feature.ait.ui.adapters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.AvatarText
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.PersonItemViewBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.utils.idToString
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

abstract class AitPeopleAdapter<T>(
    private val reverse: Boolean,
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val callback: Callback
) : ListRecyclerAdapter<AitTag, AitPeopleAdapter.PersonViewHolder>() {

    interface Callback {
        fun onItemClick(aitSpan: AitTag)
        fun onNoDataHit()
    }

    /**
     * Defaults to matching on display name; subclasses can replace it with setFilter.
     */
    private var filter: Filter = NameFilter()

    override var coroutineScope: CoroutineScope? = null
    private val rawDataSet: MutableList<AitTag> = ArrayList()
    private var extra: T? = null
    private var extendedMap: Map<String, Any?>? = null
    private var keyWord = ""
    override var itemDiffCallback: DiffUtil.ItemCallback<AitTag>? = null
    /**
     * Orders rows by locale-aware display name, and negates the result when reverse is set so the
     * order flips to descending.
     */
    override val itemComparator = Comparator<AitTag> { o1, o2 ->
        val result = nameComparator.compare(o1, o2)
        if (reverse) -result else result
    }
    private val nameComparator =
        LocaleTextComparator<AitTag> { target -> target.displayName }

    /**
     * Returns null when both names are empty, so no generated avatar is requested.
     */
    private fun buildNameAvatar(firstName: String?, lastName: String?): String? {
        return if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            null
        } else AvatarText.toUrl(
            AvatarText.transcode(
                firstName,
                lastName
            )
        )
    }

    /**
     * A non-empty photo URI wins; otherwise the avatar falls back to one built from first and last
     * name.
     */
    private fun getAvatarUri(tag: AitTag): String? {
        val photoUri: String? = tag.photoUri
        return if (photoUri.isNullOrEmpty()) {
            buildNameAvatar(
                tag.firstName,
                tag.lastName
            )
        } else photoUri
    }

    protected open fun buildStatusText(item: AitTag): String? {
        if (item.isPendingPerson) {
            return R.string.profile_not_accepted_group_invite_title.idToString()
        }
        return null
    }

    /**
     * The shown list is rebuilt from rawDataSet on every call, so filters never narrow an
     * already-filtered list. A null key is stored as an empty keyword for bolding but passed
     * unchanged to the filter.
     */
    fun filterData(key: String?) {
        keyWord = key ?: ""
        val result: MutableList<AitTag> = ArrayList()
        for (tag in rawDataSet) {
            if (filter.filter(key, tag)) {
                result.add(tag)
            }
        }
        // onNoDataHit fires before the empty list is submitted, on every call whose result is
        // empty, including when rawDataSet itself is empty.
        if (result.isEmpty()) {
            callback.onNoDataHit()
        }
        submitList(result)
    }

    fun getExtendedMap(): Map<String, Any?>? {
        return extendedMap
    }

    fun getExtraData(): T? {
        return extra
    }

    fun setFilter(filter: Filter) {
        this.filter = filter
    }

    /**
     * Bolds only the first case-insensitive match at or after startIndex. For example, with name
     * "Anna Bell" and keyword "bell", the match is at index 5 and characters 5 to 9 are bolded.
     * With no keyword or no match the plain name is returned.
     */
    protected fun setKeywordBold(name: String?, startIndex: Int = 0): CharSequence? {
        if (name.isNullOrEmpty()) {
            return null
        }
        if (keyWord.isEmpty()) {
            return name
        }
        val boldSpan = StyleSpan(Typeface.BOLD)
        val index = name.indexOf(keyWord, startIndex, true)
        if (index < 0) {
            return name
        }

        val span = SpannableStringBuilder(name)
        span.setSpan(
            boldSpan, index, index + keyWord.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Replaces the source set but does not change the shown list; call filterData afterwards to
     * display the new data.
     */
    open fun setRawData(data: List<AitTag>?, extra: T?, extend: Map<String, Any?>?) {
        rawDataSet.clear()
        if (!data.isNullOrEmpty()) {
            rawDataSet.addAll(data)
        }
        this.extra = extra
        this.extendedMap = extend
    }

    protected abstract fun buildSecondaryName(tag: AitTag): CharSequence?

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val view = holder.binding.root
        val item = getItem(position)
        // Primary names are bolded with the keyword from the last filterData call.
        view.setPrimaryName(setKeywordBold(item.displayName))
        view.setSecondaryName(buildSecondaryName(item))
        view.setAvatar(imageLoader, getAvatarUri(item))
        view.setStatusText(buildStatusText(item))
        // Rows are shown disabled when the tag is not enabled, but the click listener below does
        // not check this.
        view.setDisabled(!item.isEnable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = PersonItemViewBinding.inflate(inflater, parent, false)
        binding.root.setBackgroundColor(
            parent.context.resources.getColor(R.color.md_theme_surface)
        )
        val holder = PersonViewHolder(binding)
        // The position is read when the click happens, and NO_POSITION is skipped so a row being
        // removed or not yet laid out does not call getItem with an invalid index.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                callback.onItemClick(getItem(position))
            }
        }
        return holder
    }

    interface Filter {

        fun filter(key: String?, tag: AitTag): Boolean
    }

    private class NameFilter : Filter {

        /**
         * An empty or null key accepts every tag, while a tag with no display name never matches a
         * non-empty key.
         */
        override fun filter(key: String?, tag: AitTag): Boolean {
            if (key.isNullOrEmpty()) {
                return true
            }
            val name = tag.displayName
            if (name.isNullOrEmpty()) {
                return false
            }
            return name.contains(key, true)
        }
    }

    class PersonViewHolder(binding: PersonItemViewBinding) :
        ViewBindingHolder<PersonItemViewBinding>(binding)
}
