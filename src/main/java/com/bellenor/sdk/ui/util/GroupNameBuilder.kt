package com.bellenor.sdk.ui.util

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.bellenor.sdk.config.StringsConfig
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupReference
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import com.bellenor.sdk.ui.model.UiSubgroup

/**
 * Builder class for constructing formatted group names with optional subgroup information.
 * Supports colored subgroup indicators and various formatting options.
 * 
 * Usage example:
 * ```
 * val name = GroupNameBuilder(context, embeddedGroup)
 *     .expandSubgroups(true)
 *     .colorSize(12.dp(context))
 *     .sortSubgroupsByName()
 *     .build()
 * ```
 *
 * @property context Android context for resource access
 * @property mainGroupName The main group name
 */
class GroupNameBuilder(private val context: Context, private val mainGroupName: String) {
    
    /** Whether to show all subgroup names or just count */
    private var expandSubgroups = false
    
    /** Comparator for sorting subgroups */
    private var subgroupComparator: Comparator<UiSubgroup>? = null
    
    /** List of UI subgroups to display */
    private var subgroups: List<UiSubgroup> = emptyList()
    
    /** Maximum length for ellipsis truncation (0 = no truncation) */
    private var ellipsisLength = 15
    
    /** Size of the color indicator circle in pixels */
    private var colorSize = 6.sp(context)
    
    /**
     * Secondary constructor that initializes from an EmbeddedGroup
     * @param context Android context
     * @param embeddedGroup The group containing subgroup information
     */
    constructor(context: Context,embeddedGroup: EmbeddedGroup) : this(context,embeddedGroup.name) {
        // Only id, name and color of each subgroup are kept.
        subgroups = embeddedGroup.subgroups.map { UiSubgroup(it.id,it.name,it.color) }
    }
    
    /**
     * Build the formatted group name as a spannable string
     * @param separator Character to separate main name and subgroup info (default: '-')
     * @return Formatted group name with optional color indicators
     */
    @Suppress("unused")
    @JvmOverloads
    fun build(separator: Char = '-'): CharSequence {
        // Sort subgroups if comparator is set
        if (subgroupComparator != null && subgroups.size > 1) {
            // The sorted list replaces subgroups, so later builds keep this order.
            subgroups = subgroups.sortedWith(subgroupComparator!!)
        }
        
        val subgroupsSize = subgroups.size
        // With one subgroup its name is shown, and with several a count or joined names. With
        // none, the main name is returned without truncation.
        return if (subgroupsSize == 1) {
            // Single subgroup - show with color indicator when enabled
            val subgroup = subgroups[0]
            // A colorSize of 0 or less gives plain text with the separator. The colored form
            // always uses " -" and ignores separator.
            if (colorSize > 0) {
                buildColoredName(mainGroupName.ellipsis(), subgroup.name, subgroup.color)
            } else {
                "${mainGroupName.ellipsis()} $separator ${subgroup.name}"
            }
        } else if (subgroupsSize > 1) {
            // Multiple subgroups - show expanded list or count
            val subgroupsJoin = if (expandSubgroups) {
                joinSubgroupNames()
            } else {
                // With expandSubgroups false, only the count is shown, as worded by StringsConfig.
                StringsConfig.strings.xSubgroups(subgroupsSize)
            }
            "${mainGroupName.ellipsis()} $separator $subgroupsJoin" 
        } else {
            // No subgroups
            mainGroupName
        }
    }
    
    /**
     * Create a spannable string with colored subgroup indicator
     * @param mainName Main group name
     * @param subgroupName Subgroup name
     * @param color Color for the indicator dot
     * @return Spannable string with color indicator
     */
    private fun buildColoredName(mainName: String, subgroupName: String, color:Int): CharSequence {
        val sb = SpannableStringBuilder(mainName)
        sb.append(" -")  // Add separator
        // idx is the length just after " -", so idx - 1 is the dash's position.
        val idx = sb.length
        sb.append(" ")
        sb.append(subgroupName)
        
        // Create colored circle indicator and set it as a span
        val shape = ShapeDrawable(OvalShape())
        shape.paint.color = color
        // These bounds make the oval colorSize pixels square and fix how large the span draws it.
        shape.setBounds(0, 0, colorSize, colorSize)
        // ALIGN_CENTER exists only from API 29 (Q). Older versions align the dot to the baseline.
        val colorSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSpan(shape,android.text.style.DynamicDrawableSpan.ALIGN_CENTER)
        } else {
            ImageSpan(shape,android.text.style.DynamicDrawableSpan.ALIGN_BASELINE)
        }
        // The span covers the '-' appended above, so the dot is drawn in its place. For example,
        // with "Team" the text is "Team - Sub", idx is 6, and the span covers index 5.
        sb.setSpan(colorSpan, idx - 1, idx, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sb
    }
    
    /**
     * Truncate string with ellipsis if it exceeds the configured length
     * @return Truncated string with ellipsis, or original if short enough
     */
    private fun String.ellipsis(): String{
        // With ellipsisLength 15, a 20-character name becomes its first 15 characters plus "…", 16
        // in total. A value of 0 turns truncation off.
        return if (ellipsisLength>0 && this.length > ellipsisLength){
            "${this.substring(0,ellipsisLength)}…"
        }else{
            this
        }
    }

    /**
     * Join multiple subgroup names with commas, each truncated if needed
     * @return Comma-separated list of subgroup names
     */
    private fun joinSubgroupNames(): String {
        if (subgroups.isEmpty()) return ""
        // Each name is truncated separately, so the joined text can still be long.
        if (subgroups.size == 1) return subgroups[0].name.ellipsis()

        val sb = StringBuilder()
        for (subgroup in subgroups) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(subgroup.name.ellipsis())
        }
        return sb.toString()
    }

    /** 
     * Set the size of the subgroup color indicator
     * @param size Size in pixels (0 to hide indicator)
     */
    @Suppress("unused")
    fun colorSize(size:Int): GroupNameBuilder {
        this.colorSize = size
        return this
    }

    /** 
     * Set a custom comparator for sorting subgroups
     * @param comparator Comparator for UiSubgroup instances
     */
    @Suppress("unused")
    fun subgroupComparator(comparator: Comparator<UiSubgroup>): GroupNameBuilder {
        this.subgroupComparator = comparator
        return this
    }
    
    /** 
     * Sort subgroups by name using the built-in comparator
     */
    fun sortSubgroupsByName(): GroupNameBuilder {
        // This replaces any comparator set earlier; the last call wins.
        subgroupComparator = UiSubgroup.NameComparator()
        return this
    }

    /** 
     * Set the subgroups to display
     * @param subgroups List of domain Subgroup objects
     */
    @Suppress("unused")
    fun subgroups(subgroups:List<Subgroup>): GroupNameBuilder {
        this.subgroups = subgroups.map { UiSubgroup(it) }
        return this
    }

    /** 
     * Set the subgroups from group references
     * @param references Collection of SubgroupReference instances
     */
    fun subgroupReferences(references:Collection<SubgroupReference>): GroupNameBuilder {
        // References without a subgroup are dropped, so the displayed count can be lower than
        // references.size.
        this.subgroups = references.mapNotNull {
            it.subgroup?.let { subgroup-> 
                UiSubgroup(subgroup.id,subgroup.name,subgroup.color) 
            }
        }
        return this
    }
    
    /** 
     * Enable or disable expanded subgroup display
     * @param expand true to show all subgroup names, false to show count only
     */
    @Suppress("unused")
    fun expandSubgroups(expand:Boolean): GroupNameBuilder {
        this.expandSubgroups = expand
        return this
    }
}
