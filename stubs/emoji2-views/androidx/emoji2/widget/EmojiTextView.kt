// Stand-in for androidx.emoji2:emoji2-views, which no registry here serves: a text view that shows its text with
// emoji. AppCompatTextView already draws emoji through EmojiCompat (emoji2, on the class path).
package androidx.emoji2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class EmojiTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
