/*
 * Shows the online bonus partners as a list whose header holds a row of category filter chips.
 * onCreate reads the partners from the intent extra, or from storage if the extra is absent, then
 * adds the header and the adapter. When there are online partners it adds a checked "all" chip,
 * then one chip per used category sorted by name, and fills the list. Tapping a chip re-checks the
 * chips by comparing each chip's tag with the tapped category and refills the adapter with the
 * matching partners. createIntent writes the extra under the same key that onCreate reads back.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.persist.BonusPartnerStorage
import com.bellenor.model.pojo.bonus.BonusPartner
import com.bellenor.model.pojo.bonus.BonusPartners
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityBonusOnlinePartnersBinding
import com.bellenor.bellenor.databinding.BonusOnlinePartnersCategoriesBinding
import com.bellenor.view.activities.AbstractBellenorListActivity
import com.bellenor.view.adapters.fundraising.bonus.BonusPartnersAdapter
import java.text.Collator
import java.util.Collections
import java.util.HashSet
import java.util.Locale

class BonusOnlinePartnersActivity : AbstractBellenorListActivity() {

    private lateinit var binding: ActivityBonusOnlinePartnersBinding
    private lateinit var headerBinding: BonusOnlinePartnersCategoriesBinding
    private var partners: BonusPartners? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBonusOnlinePartnersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, false)

        // If both the extra and storage give null, partners stays null and the header gets no
        // chips.
        partners = intent.getParcelableExtra(EXTRA_PARTNERS)
        if (partners == null) {
            partners = BonusPartnerStorage.getInstance().loadValue()
        }

        headerBinding = BonusOnlinePartnersCategoriesBinding.inflate(layoutInflater, listView, false)
        // The header is added as not selectable, so the chip row does not act as a list item.
        listView?.addHeaderView(headerBinding.root, null, false)

        val adapter = BonusPartnersAdapter(this, ImageLoader.from(this), null, BonusPartner.Type.ONLINE, false)
        setListAdapter(adapter)

        // A null partners value counts as zero, so it is treated the same as having no online
        // partners.
        if (partners?.onlineCount ?: 0 > 0) {
            val categories = getCategories()
            Collections.sort(categories, CategoryComparator())
            // The "all" chip has a null category and starts checked, which matches the full online
            // list loaded just below.
            addCategoryView(layoutInflater, null, true)
            for (category in categories) {
                addCategoryView(layoutInflater, category, false)
            }
            adapter.update(partners?.online)
        }
    }

    private fun addCategoryView(inflater: LayoutInflater, category: BonusPartners.Category?, isChecked: Boolean) {
        val categoryView = inflater.inflate(R.layout.bonus_partner_category, headerBinding.categories, false) as TextView
        setCategoryChecked(categoryView, isChecked)
        if (category == null) {
            categoryView.setText(R.string.bonus_category_all)
        } else {
            categoryView.text = category.name
        }
        categoryView.setOnClickListener { onCategoryClick(category) }
        // The tag holds the category so that onCategoryClick can match chips with ==; the "all"
        // chip's null tag matches a null click.
        categoryView.tag = category
        headerBinding.categories.addView(categoryView)
    }

    /**
     * Keeps only categories that at least one online partner refers to, each once, in first-seen
     * order. Example: A has [x, y] and B has [y, z], with no category for z; the result is [x, y].
     */
    private fun getCategories(): ArrayList<BonusPartners.Category> {
        val partners = partners ?: return arrayListOf()
        val categories = partners.getCategories()
                ?.associateBy { it.id }
                ?: mapOf()

        val categoryIds = HashSet<String>(categories.size)
        val result = ArrayList<BonusPartners.Category>(categories.size)

        for (p in partners.getOnline()) {
            if (!p.categoryIds.isNullOrEmpty()) {
                for (id in p.categoryIds!!) {
                    // HashSet.add returns false for an id already seen, so duplicates are skipped.
                    // Unknown ids are recorded too, but they add nothing to the result.
                    if (categoryIds.add(id)) {
                        categories[id]?.let { result.add(it) }
                    }
                }
            }
        }
        return result
    }

    private fun onCategoryClick(category: BonusPartners.Category?) {
        for (i in 0 until headerBinding.categories.childCount) {
            val v = headerBinding.categories.getChildAt(i) as TextView
            setCategoryChecked(v, category == v.tag)
        }
        (getListAdapter() as? BonusPartnersAdapter)?.let {
            if (category == null) {
                it.update(partners?.getOnline())
            } else {
                it.update(partners?.getOnline(category.id))
            }
        }
    }

    private fun setCategoryChecked(categoryView: TextView, isChecked: Boolean) {
        if (isChecked) {
            categoryView.setTextColor(resources.getColor(R.color.text_on_foreground_primary))
            categoryView.setBackgroundResource(R.drawable.bg_bonus_partner_category_selected)
        } else {
            categoryView.setTextColor(resources.getColor(R.color.text_primary))
            categoryView.setBackgroundResource(R.drawable.bg_bonus_partner_category)
        }
    }

    /**
     * Sorts by name with a Collator for the default locale; a null name is compared as an empty
     * string.
     */
    private class CategoryComparator : Comparator<BonusPartners.Category> {
        private val cmp: Collator = Collator.getInstance(Locale.getDefault())
        override fun compare(lhs: BonusPartners.Category, rhs: BonusPartners.Category): Int {
            return cmp.compare(lhs.name ?: "", rhs.name ?: "")
        }
    }

    companion object {

        private const val EXTRA_PARTNERS = "partners"

        @JvmStatic
        fun createIntent(context: Context, partners: BonusPartners?): Intent {
            val intent = Intent(context, BonusOnlinePartnersActivity::class.java)
            // Leaving out the extra for null makes onCreate fall back to stored partners.
            if (partners != null) {
                intent.putExtra(EXTRA_PARTNERS, partners)
            }
            return intent
        }
    }
}
