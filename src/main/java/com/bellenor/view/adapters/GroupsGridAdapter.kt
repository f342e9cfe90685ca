/*
 * Fills a sectioned grid of group cards with up to two sections: favourites first, then groups.
 * update rebuilds the sections, and the SectionListAdapter base asks for header and item views
 * through the two overrides. Header views keep a HeaderViewHolder in their tag so the title view
 * is found once per inflation. Item cells are GroupCardView instances that are reused and rebound
 * with the shared imageLoader.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.bellenor.R
import com.bellenor.view.components.GroupCard
import com.bellenor.view.widgets.GroupCardView

class GroupsGridAdapter(
    context: Context,
    private val imageLoader: ImageLoader
) : SectionListAdapter<GroupCard>(context) {

    class HeaderViewHolder {
        var titleView: TextView? = null
    }

    companion object {
        /**
         * Section ids: any id other than SECTION_FAVOURITES gets the groups title in
         * getSectionHeaderView.
         */
        private const val SECTION_FAVOURITES = "f"
        private const val SECTION_GROUPS = "g"
    }

    override fun getSectionHeaderView(sectionId: String, sectionIndex: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: HeaderViewHolder
        var view: View? = convertView
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.group_grid_header, parent, false)
            holder = HeaderViewHolder()
            holder.titleView = view.findViewById(R.id.title_text)
            view.tag = holder
        } else {
            // A recycled header already carries its holder in the tag, so no lookup by id is
            // repeated.
            holder = view.tag as HeaderViewHolder
        }

        val titleResId = if ((sectionId == SECTION_FAVOURITES)) R.string.general_favourites else R.string.general_title_groups
        holder.titleView?.setText(titleResId)

        return view
    }

    fun update(favorites: List<GroupCard>?, groups: List<GroupCard>?) {
        // Notify-on-change is switched off before the rebuild, and a single notifyDataSetChanged
        // follows once both sections are added.
        setNotifyOnChange(false)
        clear()

        // A null or empty list adds no section and so no header; for example, no favourites and 3
        // groups gives only the groups section.
        if (null != favorites && !favorites.isEmpty()) {
            addSection(SECTION_FAVOURITES, favorites)
        }

        if (null != groups && !groups.isEmpty()) {
            addSection(SECTION_GROUPS, groups)
        }

        notifyDataSetChanged()
    }

    override fun getSectionItemView(
        sectionId: String,
        sectionIndex: Int,
        positionInSection: Int,
        sectionSize: Int,
        item: GroupCard,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        val groupCardView: GroupCardView
        if (null == view) {
            groupCardView = GroupCardView(context)
            groupCardView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view = groupCardView
        } else {
            // A recycled cell is reused as is and only rebound to the new item below.
            groupCardView = view as GroupCardView
        }

        groupCardView.bind(imageLoader, item)

        return view
    }
}
