/*
 * Stores two per-profile flags in the singular_tracking preferences file: whether the prompt was
 * shown and whether tracking is allowed. Each access builds its key from the current Me.profileId,
 * so after a profile switch a different pair is read, both false until set.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.session.Me

// Keys are scoped to the current profile.
@StabilityInferred(parameters = 0)
object SingularTrackingPreferences : Preferences("singular_tracking") {

    var promptShown: Boolean
        get() {
            // Example: with profileId "p1" the key is "p1_prompt_shown"; the setter must rebuild
            // the same key to match.
            val key = Me.profileId + "_prompt_shown"
            return getBoolean(key, false)
        }
        set(promptShown) {
            val key = Me.profileId + "_prompt_shown"
            setBoolean(key, promptShown)
        }

    var isAllowTracking: Boolean
        get() {
            // Example: with profileId "p1" the key is "p1_allow_tracking", kept apart from the
            // prompt flag by its suffix.
            val key = Me.profileId + "_allow_tracking"
            return getBoolean(key, false)
        }
        set(allowTracking) {
            val key = Me.profileId + "_allow_tracking"
            setBoolean(key, allowTracking)
        }
}
