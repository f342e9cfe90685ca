// Stand-in for the picker of vanniktech emoji (com.vanniktech:emoji, EmojiPickerView), which no registry here
// serves at the version the app uses: a grid that lists the emoji of the Google emoji set (emoji-google, on the
// class path) and reports the one tapped.
package com.vanniktech.emoji

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vanniktech.emoji.google.GoogleEmojiProvider

class EmojiPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var listener: OnEmojiClickListener? = null
    private val emojis: List<String> = GoogleEmojiProvider().categories.flatMap { category -> category.emojis.map { it.unicode } }

    init {
        layoutManager = GridLayoutManager(context, COLUMNS)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = emojis.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(
                AppCompatTextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
            ) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val emoji = emojis[position]
                (holder.itemView as AppCompatTextView).text = emoji
                holder.itemView.setOnClickListener { listener?.onEmojiClick(emoji) }
            }
        }
    }

    fun setOnEmojiClickListener(listener: OnEmojiClickListener?) {
        this.listener = listener
    }

    fun interface OnEmojiClickListener {
        fun onEmojiClick(emoji: String)
    }

    private companion object {
        const val COLUMNS = 8
    }
}
