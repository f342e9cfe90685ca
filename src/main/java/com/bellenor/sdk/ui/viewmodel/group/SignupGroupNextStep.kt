/*
 * Names the three steps a group signup can move to next.
 */
package com.bellenor.sdk.ui.viewmodel.group

enum class SignupGroupNextStep {
    EXISTING_MEMBERS,
    EXTRA_INFO,
    SUBMIT_DIRECTLY
}
