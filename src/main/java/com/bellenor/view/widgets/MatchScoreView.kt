/*
 * Shows one team's row: a tinted shirt icon, a title and a score, laid out horizontally with a
 * transparent divider between children. The text size, shirt size and an image tint come from the
 * msv_ XML attributes in init, before the shirt drawable is installed. After that, callers change
 * the content only through the setters. In the layout editor preview, sample values are filled in
 * after inflation.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MatchScoreViewBinding
import com.bellenor.utils.dp
import com.bellenor.utils.isDarkMode
import com.bellenor.utils.toColor
import com.bellenor.view.widgets.drawable.TeamShirtDrawable

import java.util.Objects

import kotlin.jvm.JvmOverloads

class MatchScoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * These hold attribute values in pixels or as a colour int. They stay 0 until initAttribute
     * reads them.
     */
    private var textSize = 0
    private var shirtSize = 0
    private var teamColor = 0

    private val binding: MatchScoreViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.match_score_view, this)
        // bind can find the child views only because the inflate call above has already added them
        // to this view.
        binding = MatchScoreViewBinding.bind(this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // This must run before setupTeamShirt, because it sets the shirtSize passed there as the
        // icon size; called later, the drawable would be built with size 0.
        initAttribute(attributeSet)

        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.divider_transparent_c8)

        setupTeamShirt(context, binding.teamShirt, shirtSize)
    }

    private fun initAttribute(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MatchScoreView)
        // If the attribute is absent, the defaults are 16.dp() for text and 24.dp() for the shirt.
        textSize = a.getDimensionPixelSize(R.styleable.MatchScoreView_msv_textSize, 16.dp())
        shirtSize = a.getDimensionPixelSize(R.styleable.MatchScoreView_msv_shirtSize, 24.dp())
        // The default is 0 when msv_teamColor is absent. Either way the value is applied as the
        // ImageView's imageTintList below.
        teamColor = a.getColor(R.styleable.MatchScoreView_msv_teamColor, 0)

        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        binding.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // A square of shirtSize replaces any layout params from XML.
        binding.teamShirt.layoutParams = LinearLayout.LayoutParams(shirtSize, shirtSize)
        binding.teamShirt.imageTintList = ColorStateList.valueOf(teamColor)
        // The TypedArray is released only after every attribute has been read.
        a.recycle()
    }

    private fun setupTeamShirt(context: Context, imageView: ImageView, iconSize: Int) {
        val teamShirtDrawable = TeamShirtDrawable(
            Objects.requireNonNull<Drawable>(AppCompatResources.getDrawable(context, R.drawable.ic_team_shirt_filled)),
            Objects.requireNonNull<Drawable>(AppCompatResources.getDrawable(context, R.drawable.ic_team_shirt_bordered)),
            iconSize,
            isDarkMode(context)
        )
        teamShirtDrawable.setBounds(0, 0, teamShirtDrawable.intrinsicWidth, teamShirtDrawable.intrinsicHeight)
        imageView.setImageDrawable(teamShirtDrawable)
    }

    /**
     * isInEditMode is true only in the layout editor preview, so the sample score, title and red
     * shirt never appear at runtime.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            setScore(2)
            setTeamText("I'm the best")
            setTeamShirtColor("#ff0000")
        }
    }

    fun setScore(score: Int) {
        binding.score.text = score.toString()
    }

    fun setScoreVisible(visible: Boolean) {
        binding.score.isVisible = visible
    }

    /**
     * A null or unusable colour string makes toColor return null, which clears the drawable's
     * tint. This is separate from the ImageView tint set from msv_teamColor.
     */
    fun setTeamShirtColor(color: String?) {
        val colorInt = color.toColor()
        if (colorInt != null) {
            binding.teamShirt.drawable.setTintList(ColorStateList.valueOf(colorInt))
        } else {
            binding.teamShirt.drawable.setTintList(null)
        }
    }

    /**
     * This takes a View visibility constant, so callers can pass INVISIBLE to keep the shirt's
     * space. setScoreVisible(false) can only make the score GONE.
     */
    fun setTeamShirtVisible(visibility: Int) {
        binding.teamShirt.visibility = visibility
    }

    fun setTeamText(name: String) {
        binding.title.text = name
    }

    /**
     * Both typefaces are set on every call. Passing false resets to Typeface.DEFAULT, not to any
     * typeface from the layout.
     */
    fun setTextBold(isTitleBold: Boolean, isScoreBold: Boolean) {
        binding.score.paint.typeface = if (isScoreBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.title.paint.typeface = if (isTitleBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
