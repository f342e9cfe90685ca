// Stand-in for androidx.emoji2:emoji2-views, which no registry here serves: like the library's widget, a platform
// EditText that shows its text with emoji through EmojiEditTextHelper (emoji2-views-helper, on the class path).
package androidx.emoji2.widget

import android.content.Context
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.emoji2.viewsintegration.EmojiEditTextHelper

open class EmojiEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    // Null while EditText's constructor runs (it sets a key listener before this class is initialized).
    private var helper: EmojiEditTextHelper? = null

    init {
        helper = EmojiEditTextHelper(this)
        setKeyListener(keyListener)
    }

    override fun setKeyListener(keyListener: KeyListener?) {
        val helper = helper
        super.setKeyListener(if (helper != null && keyListener != null) helper.getKeyListener(keyListener) else keyListener)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.let { helper?.onCreateInputConnection(it, outAttrs) ?: it }
}
