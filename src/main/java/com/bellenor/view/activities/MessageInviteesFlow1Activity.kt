/*
 * Provides the shared first step of invitee messaging flows, offering either one group message or
 * separate messages. The choice is held in separateChecked and mirrored to two check boxes. The
 * extended FAB asks the subclass's createNextIntent for the next step and starts it for a result.
 * A RESULT_OK from that step is passed back and closes this activity.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.databinding.ActivityMessageInviteesFlow1Binding
import com.bellenor.view.helper.ActivityAnimation

abstract class MessageInviteesFlow1Activity : AbstractBellenorActivity() {
    private var separateChecked = false
    private lateinit var binding: ActivityMessageInviteesFlow1Binding

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NEXT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageInviteesFlow1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.optionGroupMessage.setOnClickListener {
            onGroupMessageClick()
        }
        binding.optionSeparateMessage.setOnClickListener {
            onSeparateMessageClick()
        }
        // Starting on group message keeps the flag and both check boxes in agreement from the
        // first frame.
        setSeparateChecked(false)
        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        eNext()
    }

    /**
     * Returning null means the subclass has nothing to open, and the FAB click then does nothing.
     */
    abstract fun createNextIntent(separate: Boolean): Intent?

    private fun eNext() {
        val nextIntent = createNextIntent(separateChecked)
        if (nextIntent != null) {
            ActivityAnimation.startFlowActivityForResult(this, nextIntent, REQUEST_NEXT)
        }
    }

    private fun onGroupMessageClick() {
        setSeparateChecked(false)
    }

    private fun onSeparateMessageClick() {
        setSeparateChecked(true)
    }

    private fun setSeparateChecked(separateChecked: Boolean) {
        this.separateChecked = separateChecked
        // The two boxes always get opposite values, so exactly one option shows as checked.
        binding.checkGroupMessage.isChecked = !separateChecked
        binding.checkSeparateMessage.isChecked = separateChecked
    }

    companion object {
        private const val REQUEST_NEXT = 3001
    }
}
