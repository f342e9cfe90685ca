/*
 * Combines a name label, an editable score field and increase and subtract buttons, and reports
 * each parsed score through onScoreChange. Every change to the field passes through the
 * TextWatcher, whether it is typed or set by the buttons or by setScore. The watcher is the only
 * place where onScoreChange is invoked. The buttons step from the current score, treating no score
 * as 0, and clamp the result to 0–999. They then rewrite the text and, if the field has focus,
 * move the cursor to the end.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.EditScoreViewBinding

class EditScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the new score after each text change, or null when the field holds "-" or text that
     * does not parse as an integer.
     */
    var onScoreChange: ((Int?) -> Unit)? = null

    private val binding: EditScoreViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.edit_score_view, this)
        binding = EditScoreViewBinding.bind(this)


        orientation = VERTICAL

        binding.increase.setOnClickListener { v -> onIncreaseClick(this, v) }
        binding.subtract.setOnClickListener { v -> onSubtractClick(this, v) }

        binding.etScore.setOnFocusChangeListener { v, hasFocus -> onScoreFocusChange(this, v, hasFocus) }

        binding.etScore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    // An emptied field is refilled with "0" and the cursor is placed after it;
                    // this change runs the watcher again, and that pass reports 0.
                    binding.etScore.setText("0")
                    binding.etScore.setSelection(1)
                    return
                }

                if (s.toString() == "-") {
                    onScoreChange?.invoke(null)
                } else {
                    // A leading minus followed by more characters is removed in place, so "-5"
                    // becomes "5". Editing the Editable runs this watcher again, and the second
                    // pass reports 5.
                    if (s.length > 1 && s.toString().startsWith("-")) {
                        val idx = s.indexOf("-", 0, false)
                        s.replace(idx, idx + 1, "")
                    } else {
                        try {
                            val score = Integer.parseInt(s.toString())
                            onScoreChange?.invoke(score)
                        } catch (e: Exception) {
                            onScoreChange?.invoke(null)
                        }

                    }
                }
            }
        })
    }

    /**
     * Adds one to the current score, counting no score as 0 and stopping at MAX_SCORE, so 999
     * stays 999; setText makes the watcher report the new value.
     */
    private fun increaseScore() {
        val score = getScore()
        val currentScore = score ?: 0
        val newScore = Math.min(currentScore + 1, MAX_SCORE)
        binding.etScore.setText(newScore.toString())
        if (binding.etScore.hasFocus()) {
            binding.etScore.setSelection(newScore.toString().length)
        }
    }

    /**
     * Subtracts one without going below MIN_SCORE, so both 0 and no score give 0.
     */
    private fun subtractScore() {
        val score = getScore()
        val currentScore = score ?: 0
        val newScore = Math.max(MIN_SCORE, currentScore - 1)
        binding.etScore.setText(newScore.toString())
        if (binding.etScore.hasFocus()) {
            binding.etScore.setSelection(newScore.toString().length)
        }
    }

    fun getScore(): Int? {
        val scoreText = binding.etScore.text.toString().trim()
        // The text is trimmed before checking, so surrounding spaces are ignored; empty text, "-"
        // and unparseable text all return null.
        if (scoreText.isEmpty() || "-" == scoreText) {
            return null
        }

        try {
            return scoreText.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun setName(name: String) {
        binding.name.text = name
    }

    fun setScore(score: Int?) {
        // Null is shown as "-", and the watcher reports that back to the listener as null.
        val value = if (score != null) score.toString() else "-"

        binding.etScore.setText(value)
        binding.etScore.setSelection(value.length)
    }

    companion object {
        private const val MAX_SCORE = 999
        private const val MIN_SCORE = 0

        // Selects the whole score once the field has gained focus
        private fun onScoreFocusChange(editView: EditScoreView, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                // The selection is posted so it runs after the current focus event has been
                // handled, not inside this callback.
                editView.binding.getRoot().post { selectAllScoreText(editView) }
            }
        }

        private fun onSubtractClick(editView: EditScoreView, v: View) {
            editView.subtractScore()
        }

        private fun selectAllScoreText(editView: EditScoreView) {
            val scoreLength = if (editView.binding.etScore.text != null) editView.binding.etScore.text!!.length else 0
            if (scoreLength > 0) {
                editView.binding.etScore.setSelection(0, scoreLength)
            }
        }

        private fun onIncreaseClick(editView: EditScoreView, v: View) {
            editView.increaseScore()
        }
    }
}
