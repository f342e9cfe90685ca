package com.bellenor.controller.engine

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The http sender that can send a request through the provided session.
 */
open class SessionHttpSender(
    private val sessionOwner: SessionOwner
) : HttpSender {

  // region Http

  final override fun httpPut(tag: String, path: String): HttpRequest.Builder =
      sessionOwner.session.httpPut(tag, path)

  final override fun httpPost(tag: String, path: String): HttpRequest.Builder =
      sessionOwner.session.httpPost(tag, path)

  final override fun httpGet(tag: String, path: String): HttpRequest.Builder =
      sessionOwner.session.httpGet(tag, path)

  final override fun httpDelete(tag: String, path: String): HttpRequest.Builder =
      sessionOwner.session.httpDelete(tag, path)

  // endregion
  // region Send

  /**
   * Sends this HTTP request through the session.
   *
   * @return the response.
   */
  override suspend fun HttpRequest.send(
      timeout: HttpTimeout?,
      errorFilter: SessionErrorFilter?
  ): HttpResponse {
    // The caller suspends until the session invokes one of the callbacks. A second resume would
    // throw.
    return suspendCancellableCoroutine {
      // The session is read on each send, so the owner's current session is used.
      sessionOwner.session.deliver(
          isOutbound(),
          this@send,
          timeout,
          errorFilter,
          null,
          object : Session.RequestCallback {
            override fun onFailure(error: BellenorError) {
              // Session errors surface to the caller as a thrown BellenorException.
              it.resumeWithException(
                  BellenorException(error)
              )
            }

            override fun onResponse(response: HttpResponse) {
              it.resume(response)
            }
          }
      )
    }
  }

  /**
   * Subclasses override this to mark their requests as outbound when delivered.
   */
  open fun isOutbound(): Boolean = false

  // endregion
}
