/*
 * Shows one guardian of a membership request. The public composable observes the view model's
 * request, sorts its guardians by name and picks one by index. It then passes a plain profile and
 * a loading flag to the internal composable, which does all the drawing. That composable shows a
 * spinner while the request is null. Otherwise it shows a header with avatar, status and call or
 * mail actions, followed by a phone row and an email row when those values qualify.
 */
package com.bellenor.compose.screens.membership

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.app.glide.AvatarText
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SmartImage
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.vm.MembershipRequestsViewModel

/**
 * The view model is obtained with memberRequestId as its key. index counts positions in the
 * name-sorted guardian list, not in the list as the request holds it.
 */
@Composable
fun ViewMemberRequestGuardianScreen(
    memberRequestId: String,
    index: Int,
    vm: MembershipRequestsViewModel = viewModelWithKey(key = memberRequestId) { MembershipRequestsViewModel(it) },
    onBackButtonClick: () -> Unit = {},
) {
    val request by vm.request.collectAsState()
    // remember is keyed on the guardians list, so sorting reruns only when that list changes.
    // getOrNull turns an out-of-range index into a null profile; for example, index 2 with two
    // guardians gives null.
    val guardians = remember(request?.guardians) { request?.guardians?.sortedWith(Person.NameComparator()) }
    // The spinner depends only on the request being null. Once it has loaded, a missing guardian
    // gives an empty body rather than endless loading.
    ViewMemberRequestGuardianScreen(
        isProgressVisible = request == null,
        profile = guardians?.getOrNull(index),
        onBackButtonClick = onBackButtonClick,
    )
}

@Composable
internal fun ViewMemberRequestGuardianScreen(
    isProgressVisible: Boolean,
    profile: MembershipRequest.Profile?,
    onBackButtonClick: () -> Unit,
) {
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(title = profile?.displayName, navigationIcon = onBackButtonClick)
        },
    ) {
        if (isProgressVisible) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            // A loaded request with no matching profile leaves the body blank, and the top bar
            // title is null.
            if (profile != null) {
                val context: Context = LocalContext.current
                // A phone counts as usable only if it is non-empty and
                // PhoneUtils.isGlobalPhoneNumber accepts it. The null check runs first, so the
                // validator never sees a null.
                val isPhoneVisible =
                    (!profile.phoneNumber.isNullOrEmpty()) && PhoneUtils.isGlobalPhoneNumber(profile.phoneNumber)
                // Email needs only to be non-empty; no format check is made.
                val isEmailVisible = !profile.email.isNullOrEmpty()
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    ProfileBasicInfoView(
                        modifier = Modifier.fillMaxWidth(),
                        avatar = profile.avatar?.url,
                        editable = false,
                        onSelect = {},
                        onClick = {},
                        label = profile.displayName,
                        fallbackContent = {
                            SmartImage(
                                model = AvatarText(profile.firstName, profile.lastName),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clip(CircleShape),
                            )
                        },
                        contentView = {
                            val contactMethod: ContactMethod? = when {
                                // Email wins when both values are set. These checks ignore
                                // isPhoneVisible, so a non-global number still yields PHONE even
                                // though calling stays disabled.
                                !profile.email.isNullOrEmpty() -> ContactMethod.EMAIL
                                !profile.phoneNumber.isNullOrEmpty() -> ContactMethod.PHONE
                                else -> null
                            }
                            ProfileStatusView(this, contactMethod)
                        },
                        enableMessage = false,
                        onMessage = {
                            if (isPhoneVisible) {
                                // Messaging is switched off by enableMessage = false. The handler
                                // still repeats the phone guard, so turning the flag on cannot
                                // send to an unusable number.
                                SysUtils.sendSms(context, profile.phoneNumber)
                            }
                        },
                        enableCall = isPhoneVisible,
                        onCall = {
                            if (isPhoneVisible) {
                                SysUtils.call(context, profile.phoneNumber)
                            }
                        },
                        enableMail = isEmailVisible,
                        onMail = {
                            if (isEmailVisible) {
                                SysUtils.sendMail(context, profile.email)
                            }
                        },
                    )
                    // phoneText stays null unless a number is formatted or the preview sample is
                    // used.
                    var phoneText: String? = null
                    if (LocalInspectionMode.current) {
                        // Sample number shown in previews
                        phoneText = "+47 987 65 432"
                    } else {
                        if (isPhoneVisible) {
                            // The formatted number is used only for display; the call and SMS
                            // actions receive the raw profile.phoneNumber.
                            phoneText = PhoneUtils.formatPhoneNumberWithSeparator(profile.phoneNumber)
                        }
                    }
                    // Both conditions are needed: in inspection mode phoneText is always set, so
                    // isPhoneVisible still decides whether the row appears.
                    if (isPhoneVisible && phoneText != null) {
                        HorizontalDivider(
                            thickness = Dimensions.divider,
                        )
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/profile_phones_root"),
                            vector = Icons.Filled.Phone,
                            title = phoneText,
                            iconTint = MaterialTheme.colorScheme.primary,
                        )
                    }

                    // Copying the property into a local val lets the null check smart-cast it, so
                    // it can be passed as a non-null title.
                    val email = profile.email
                    if (isEmailVisible && (email != null)) {
                        HorizontalDivider(
                            thickness = Dimensions.divider,
                        )
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/profile_emails_root"),
                            vector = Icons.Filled.Mail,
                            title = email,
                            iconTint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview renders only the loading state, because isProgressVisible is true and no profile is
 * supplied.
 */
@Preview(showBackground = true)
@Composable
private fun ViewMemberRequestGuardianScreenPreview() {
    BellenorTheme {
        ViewMemberRequestGuardianScreen(
            isProgressVisible = true,
            profile = null,
            onBackButtonClick = {},
        )
    }
}
