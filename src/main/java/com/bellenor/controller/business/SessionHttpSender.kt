/*
 * Builds HTTP requests by forwarding each verb to the session controller and sends them through
 * the controller's deliver, passing the isOutbound flag. The builder methods are final, so
 * subclasses can change only the flag, which is false unless overridden, and the send extension.
 */
package com.bellenor.controller.business

import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.HttpSender

open class SessionHttpSender(private val controller: SessionController) : HttpSender {
    final override fun httpGet(tag: String, path: String?): HttpRequest.Builder {
        return controller.httpGet(tag, path)
    }

    final override fun httpPost(tag: String, path: String?): HttpRequest.Builder {
        return controller.httpPost(tag, path)
    }

    final override fun httpPut(tag: String, path: String?): HttpRequest.Builder {
        return controller.httpPut(tag, path)
    }

    final override fun httpDelete(tag: String, path: String?): HttpRequest.Builder {
        return controller.httpDelete(tag, path)
    }

    open val isOutbound: Boolean
        get() = false

    override suspend fun HttpRequest.send(): HttpResponse {
        return controller.deliver(this, isOutbound)
    }
}
