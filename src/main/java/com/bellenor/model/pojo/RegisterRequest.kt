/*
 * Carries sign-up credentials, names, marketing opt-ins and locale, with registrationMethod
 * written as its constant name through MethodJsonAdapter.
 */
package com.bellenor.model.pojo

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

data class RegisterRequest(
    var phoneNumber: String?,
    var email: String?,
    var password: String?,
    var intMarketing: Boolean,
    var extMarketing: Boolean,
    var firstName: String?,
    var lastName: String?,
    @JsonAdapter(RegisterMethod.MethodJsonAdapter::class)
    var registrationMethod: RegisterMethod?,
    var locale: String?
): Serializable {

    companion object {
        /**
         * A fixed version id lets Java serialization read stored instances as long as the fields
         * stay compatible.
         */
        private const val serialVersionUID = 1098278516222969092L
    }
}
