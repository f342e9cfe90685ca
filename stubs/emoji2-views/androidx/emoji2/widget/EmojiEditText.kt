// Stand-in for androidx.emoji2:emoji2-views, which no registry here serves: an edit text that shows its text with
// emoji. AppCompatEditText already handles emoji through EmojiCompat (emoji2, on the class path).
package androidx.emoji2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class EmojiEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
