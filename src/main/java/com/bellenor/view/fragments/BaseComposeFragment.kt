package com.bellenor.view.fragments

import com.bellenor.view.activities.AbstractComposeActivity

/** A fragment that forwards its change state to its parent activity. */
class BaseComposeFragment : BaseFragment() {

    /**
     * Return whether the hosting activity reports changes.
     *
     * @return the activity's change state if it is an `AbstractComposeActivity`, `false` otherwise
     */
    fun hasChanges(): Boolean {
        // Returns false when the fragment is detached or hosted by another activity type;
        // setHasChanges is then ignored too.
        return (activity as? AbstractComposeActivity)?.hasChanges() ?: false
    }

    /**
     * Set the change state of the hosting activity, if it is an `AbstractComposeActivity`.
     *
     * @param changes the change state to pass to the activity
     */
    fun setHasChanges(changes: Boolean) {
        (activity as? AbstractComposeActivity)?.setHasChanges(changes)
    }
}
