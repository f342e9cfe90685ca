/*
 * Gets a Facebook user's profile. It reuses the SDK's current access token or, failing that,
 * starts a login for the public_profile permission, then asks the Graph "me" request for id, names
 * and a large picture. Both SDK callbacks are wrapped in suspendCancellableCoroutine so
 * getUserInfoFromFacebook can await them in order inside viewModelScope. One lazily created
 * CallbackManager is kept for every login. Errors are logged and toasted, a cancelled login is
 * only logged, and userInfo is set only when both steps succeed.
 */
package com.bellenor.vm

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bellenor.controller.engine.BellenorException
import com.bellenor.utils.Logger
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FacebookViewModel : ViewModel() {

    companion object {
        private val logger = Logger("FacebookViewModel")
    }

    /**
     * Observers get a new value only after a token and a profile have both been obtained; a failed
     * attempt leaves the previous value in place.
     */
    val userInfo: MutableLiveData<FacebookUser> = MutableLiveData()
    /**
     * Created on the first login that needs it and reused by later ones, so every
     * SuspendFacebookCallback registers against the same manager.
     */
    private var facebookCallbackManager: CallbackManager? = null

    data class FacebookUser(
        val id: String,
        val firstName: String,
        val lastName: String,
        val picture: String
    )

    fun getUserInfoFromFacebook(activityResultRegistryOwner: ActivityResultRegistryOwner) {
        viewModelScope.launch {
            val accessToken = try {
                getFacebookAccessToken(activityResultRegistryOwner)
            } catch (e: CancellationException) {
                logger.loge(e)
                null
            } catch (e: Exception) {
                logger.loge(e)
                ToastHelper.toastError(e)
                null
            }
            // A null token means login failed or was cancelled, so no profile request is made.
            if (accessToken == null) {
                return@launch
            }
            logger.logi { "token: $accessToken" }
            // request user info
            val user = try {
                retrieveProfileFromFacebook(accessToken)
            } catch (e: Exception) {
                logger.loge(e)
                ToastHelper.toastError(e)
                null
            }
            logger.logi { "user info: $user" }
            if (user != null) {
                userInfo.value = user
            }
        }
    }

    /**
     * When the SDK already holds a token, it is returned at once and no login UI is shown.
     */
    private suspend fun getFacebookAccessToken(registry: ActivityResultRegistryOwner): AccessToken {
        val currentToken = AccessToken.getCurrentAccessToken()
        if (currentToken != null) {
            return currentToken
        }
        return registerCallbackAndGetToken(registry)
    }

    /**
     * Suspends until SuspendFacebookCallback resumes, fails or cancels c; the callback is
     * registered before the login starts, so the result cannot arrive unobserved.
     */
    private suspend fun registerCallbackAndGetToken(registry: ActivityResultRegistryOwner): AccessToken = suspendCancellableCoroutine { c ->
        if (facebookCallbackManager == null) {
            facebookCallbackManager = CallbackManager.Factory.create()
        }
        val manager = LoginManager.getInstance()
        val callbackManager = facebookCallbackManager!!
        manager.registerCallback(callbackManager, SuspendFacebookCallback(c, callbackManager))
        manager.logInWithReadPermissions(registry, callbackManager, listOf("public_profile"))
    }

    /**
     * Each path unregisters itself first, so a later login is not also delivered to this already
     * finished continuation.
     */
    private class SuspendFacebookCallback(
        private val coroutine: CancellableContinuation<AccessToken>,
        private val facebookCallbackManager: CallbackManager
    ) : FacebookCallback<LoginResult> {

        private fun unregisterCallback() {
            LoginManager.getInstance().unregisterCallback(facebookCallbackManager)
        }

        override fun onCancel() {
            logger.logd("callback onCancel")
            unregisterCallback()
            // The awaiting call then throws CancellationException, which getUserInfoFromFacebook
            // logs and treats as no token.
            coroutine.cancel()
        }

        override fun onError(error: FacebookException) {
            logger.loge("callback onError", error)
            unregisterCallback()
            coroutine.resumeWithException(error)
        }

        override fun onSuccess(result: LoginResult) {
            logger.logd("callback onSuccess: $result")
            unregisterCallback()
            coroutine.resume(result.accessToken)
        }

    }

    /**
     * executeAsync returns at once; the coroutine resumes when the callback receives a null
     * object, which is an error, or a JSON user.
     */
    private suspend fun retrieveProfileFromFacebook(accessToken: AccessToken): FacebookUser = suspendCancellableCoroutine { c ->
        val request = GraphRequest.newMeRequest(accessToken) { obj, response ->
            logger.logd("GraphResponse: $response")
            if (obj == null) {
                // Without the Graph error's own exception, a generic BellenorException is thrown
                // instead.
                c.resumeWithException(response?.error?.exception ?: BellenorException(8, "get data from facebook error"))
            } else {
                val user = parseFacebookUserJson(obj)
                c.resume(user)
            }
        }
        val parameters = bundleOf("fields" to "id,first_name,last_name,picture.type(large),gender")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * optString yields an empty string for absent keys, so {"id":"42","first_name":"Ann"} becomes
     * id "42", firstName "Ann", lastName "" and picture "".
     */
    private fun parseFacebookUserJson(obj: JSONObject): FacebookUser {
        val id = obj.optString("id")
        val firstName = obj.optString("first_name")
        val lastName = obj.optString("last_name")
        val picture = parseJsonPicture(obj) ?: ""

        return FacebookUser(id, firstName, lastName, picture)
    }

    /**
     * Reads picture.data.url; if any nested level is missing or of the wrong type, the exception
     * is logged and null is returned.
     */
    private fun parseJsonPicture(obj: JSONObject): String? {
        return try {
            if (obj.has("picture")) {
                obj.getJSONObject("picture").getJSONObject("data").getString("url")
            } else {
                null
            }
        } catch (e: Exception) {
            logger.loge("unknown picture", e)
            null
        }
    }

}
