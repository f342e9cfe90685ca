/*
 * Shows campaign themes as a horizontal, one-card-at-a-time carousel with a dots indicator, and
 * switches between progress, failure and content panels according to the load state. setThemes
 * builds the list given to the adapter, puts the chosen theme first and writes it back into the
 * EditableCampaign. When a scroll settles, the snapped position updates the dots and is passed to
 * the OnThemePickedListener. Each measure pass may pad the RecyclerView once, using the card's
 * aspect ratio, so that a single card sits centred.
 */
package com.bellenor.view.widgets.fundraising.campaign

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewSelectCampaignThemeBinding
import com.bellenor.view.adapters.fundraising.campaign.CampaignThemesAdapter
import com.bellenor.view.adapters.fundraising.campaign.ThemeViewHolder

class SelectCampaignThemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutInflater = LayoutInflater.from(context)
    private val binding = ViewSelectCampaignThemeBinding.inflate(layoutInflater, this)
    private var themesAdapter: CampaignThemesAdapter? = null
    /**
     * Created once, only to read the card image's width-to-height ratio; once it is non-null, the
     * padding counts as already computed.
     */
    private var tempViewHolder: ThemeViewHolder? = null

    private var onThemePickedListener: OnThemePickedListener? = null

    /**
     * onStateChanged is not called in init, so the panels keep their layout-defined visibility
     * until setLoading or setLoadState runs.
     */
    private var currentState = ThemesState.LOADING

    init {
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.c16))

        initThemeCards()
    }

    /**
     * Runs on every measure but does its work only once, and only after the list has a non-zero
     * size. Example: width 1080, height 400 and ratio 1.5 give a content width of 600, so 240 px
     * of padding goes on each side to centre one card. If the card is at least as wide as the
     * list, no padding is set.
     */
    private fun calcThemeCardsPadding() {
        val w = binding.headerImagesCards.measuredWidth
        val h = binding.headerImagesCards.measuredHeight
        if (tempViewHolder == null && w > 0 && h > 0) {
            tempViewHolder =
                themesAdapter!!.createViewHolder(binding.headerImagesCards, 0) as ThemeViewHolder
            val contentWidth = (h * tempViewHolder!!.imageView.widthToHeightRatio).toInt()
            if (contentWidth < w) {
                val v = (w - contentWidth) / 2
                binding.headerImagesCards.setPadding(v, 0, v, 0)
            }
        }
    }

    private fun initThemeCards() {
        val rv = binding.headerImagesCards
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        rv.addItemDecoration(ThemeCardDecoration(rv.context))
        themesAdapter = CampaignThemesAdapter(layoutInflater)
        rv.adapter = themesAdapter
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(rv)
        // This value is recomputed on each idle state before it is read.
        var snapView = pagerSnapHelper.findSnapView(rv.layoutManager)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when scrolling settles, so a fling produces one pick rather than one
                // per frame.
                if (themesAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapView = pagerSnapHelper.findSnapView(rv.layoutManager)
                    (recyclerView.layoutManager as? LinearLayoutManager)?.also {
                        val snapPosition =
                            if (snapView != null) it.getPosition(snapView!!) else it.findFirstVisibleItemPosition()
                        // Rejects NO_POSITION (-1) and any position beyond the current list size.
                        if (snapPosition >= 0 && snapPosition < themesAdapter!!.itemCount) {
                            binding.dotsView.setSelectedIndex(snapPosition)
                            onThemePickedListener?.onThemePicked(
                                themesAdapter!!.getItem(
                                    snapPosition
                                ) as CampaignTheme
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Exactly one of the three panels is visible for each state.
     */
    private fun onStateChanged() {
        binding.headerImagesContent.visibility =
            if (currentState == ThemesState.LOADED) View.VISIBLE else View.GONE
        binding.headerImagesFailure.visibility =
            if (currentState == ThemesState.FAILED) View.VISIBLE else View.GONE
        binding.headerImagesProgress.visibility =
            if (currentState == ThemesState.LOADING) View.VISIBLE else View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so the RecyclerView's measured size is available.
        calcThemeCardsPadding()
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        themesAdapter?.imageLoader = imageLoader
    }

    fun setLoadState(isLoadSuccess: Boolean) {
        currentState = if (isLoadSuccess) ThemesState.LOADED else ThemesState.FAILED
        onStateChanged()
    }

    fun setLoading() {
        currentState = ThemesState.LOADING
        onStateChanged()
    }

    fun setOnReloadClickListener(onClickListener: OnClickListener?) {
        binding.headerImagesFailureAction.setOnClickListener(onClickListener)
    }

    fun setOnThemePickedListener(onThemePicked: OnThemePickedListener?) {
        onThemePickedListener = onThemePicked
    }

    /**
     * The selection comes from request.theme first, then selectedTheme. Its id match is removed
     * from themes and reinserted at index 0, so it appears once and comes first. Example: themes
     * [A, B, C] with B selected gives [B, A, C] at position 0.
     */
    fun setThemes(
        request: EditableCampaign,
        themes: List<CampaignTheme>,
        selectedTheme: CampaignTheme?,
        isCreating: Boolean,
        isApproving: Boolean
    ) {
        val themeSize = themes.size
        var itemListPosition: Int
        var itemListToSubmit: List<CampaignTheme>
        var selectedThemeOut: CampaignTheme?
        val selectedThemeExits = request.theme ?: selectedTheme
        if (selectedThemeExits != null) {
            val itemList = ArrayList<CampaignTheme>(themeSize + 1)
            var index = -1
            for (i in 0 until themeSize) {
                val t = themes[i]
                if (TextUtils.equals(t.id, selectedThemeExits.id)) {
                    index = i
                } else {
                    itemList.add(t)
                }
            }
            // The selected id is not among the themes. When creating or approving, it is dropped
            // and the first remaining theme is chosen. Otherwise it is kept at the front, so
            // editing with X selected over [A, B] shows [X, A, B].
            if (index < 0) {
                if (isApproving || isCreating) {
                    if (itemList.isNotEmpty()) {
                        selectedThemeOut = itemList[0]
                        itemListPosition = 0
                    } else {
                        selectedThemeOut = selectedThemeExits
                        itemListPosition = -1
                    }
                } else {
                    selectedThemeOut = selectedThemeExits
                    itemListPosition = 0
                    itemList.add(0, selectedThemeExits)
                }
            } else {
                selectedThemeOut = selectedThemeExits
                itemListPosition = 0
                itemList.add(0, selectedThemeExits)
            }
            itemListToSubmit = itemList
        } else {
            // With no prior selection, the first theme is chosen, or nothing when the list is
            // empty.
            selectedThemeOut = if (themeSize > 0) themes[0] else null
            itemListPosition = if (selectedThemeOut != null) 0 else -1
            itemListToSubmit = themes
        }
        themesAdapter?.submitList(itemListToSubmit)
        binding.dotsView.setCount(itemListToSubmit.size)
        // request.theme is written only when a valid position was chosen; the != check uses
        // equals, so an equal theme is not reassigned.
        if (selectedThemeOut != null && itemListPosition >= 0) {
            binding.dotsView.setSelectedIndex(itemListPosition)
            if (request.theme != selectedThemeOut) {
                request.theme = selectedThemeOut
            }
        }
    }

    enum class ThemesState {
        LOADING,
        FAILED,
        LOADED
    }

    /**
     * Adds a left gap of the c8 dimension before every card after the first; position 0 and
     * unattached views (-1) get the default offsets.
     */
    class ThemeCardDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dividerWidth =
            context.resources.getDimensionPixelSize(R.dimen.c8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.set(dividerWidth, 0, 0, 0)
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    /**
     * Being a fun interface, it can be set with a Kotlin lambda.
     */
    fun interface OnThemePickedListener {
        fun onThemePicked(theme: CampaignTheme)
    }
}
