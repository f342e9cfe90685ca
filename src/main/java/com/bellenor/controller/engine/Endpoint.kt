package com.bellenor.controller.engine

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A collection of paths on a domain.
 *
 * @param routeMap a collection of special routes.
 */
class Endpoint private constructor(private val routeMap: Map<String, ApiRoute>) {

  // region REST API Session URLs

  /**
   * The base frc API URL for this endpoint.
   */
  val frcApiBaseUrl: String get() = urlOfPath("frc/v1/")

  /**
   * The base core API URL for this endpoint.
   */
  val coreApiBaseUrl: String get() = urlOfPath("core/v1/")

  // endregion
  // region Authentication

  /**
   * Get the token associated with this endpoint
   *
   * @return token.
   */
  val token: SessionToken? get() = SessionTokens[coreApiBaseUrl]?.second

  /**
   * Check if a session token exists for this endpoint
   *
   * @return true if token exists.
   */
  fun hasToken(): Boolean =
      SessionTokens.contains(coreApiBaseUrl)

  // endregion
  // region HTTP Interface

  fun httpPut(tag: String, path: String): HttpRequest.Builder =
      http(tag, path).put()

  fun httpPost(tag: String, path: String): HttpRequest.Builder =
      http(tag, path).post()

  fun httpGet(tag: String, path: String): HttpRequest.Builder =
      http(tag, path).get()

  fun httpDelete(tag: String, path: String): HttpRequest.Builder =
      http(tag, path).delete()

  private fun http(tag: String, path: String): HttpRequest.Builder =
      HttpRequest.Builder()
          .tag(tag)
          .urlBuilder(
              urlBuilderOfPath(path)
          )

  // endregion
  // region Helpers

  /**
   * Converts a raw path to an URL.
   */
  fun urlOfPath(path: String): String =
      urlBuilderOfPath(path).build()

  /**
   * Converts a raw path to an URL builder.
   */
  fun urlBuilderOfPath(path: String): UrlBuilder {
    // Builder stores route paths without a leading slash, so one is stripped here to let
    // "/core/v1/x" match route "core/v1".
    val cleanPath = if (path.startsWith('/')) path.substring(1) else path

    // Apply route maps to build url
    routeMap.values.forEach { route ->
      route.route(cleanPath)?.let { return it }
    }

    // No route matched, so the builder gets only the original path and no host.
    return UrlBuilder()
        .path(path)
  }


  fun urlOf(url: HttpUrl): HttpUrl {
    routeMap.values.forEach {
      it.route(url)?.let { result ->
        return result
      }
    }

    return url
  }
  // endregion

  private data class ApiRoute(
      val hostUrl: String,
      val routePath: String,
      val destPath: String?
  ) {

    val routeUrl by lazy {
      HttpUtil.concatUrl(hostUrl, routePath).toHttpUrl()
    }

    fun route(url: HttpUrl): HttpUrl? {
      val urlStr = url.toString()

      // With no destPath there is nothing to rewrite, so a URL already under routeUrl yields null.
      if (destPath == null && urlStr.startsWith(routeUrl.toString()))
        return null

      // The route path is searched anywhere in the full URL string, and the text after it is
      // appended to the destination.
      val index = urlStr.indexOf(routePath)
      if (index < 0)
        return null

      val leftPath = urlStr.substring(index + routePath.length, urlStr.length)
      val destUrl = HttpUtil.concatUrl(hostUrl, (destPath ?: routePath) + leftPath)

      return destUrl.toHttpUrl()
    }

    fun route(path: String): UrlBuilder? {
      // This is a plain string prefix test on the cleaned path.
      if (!path.startsWith(routePath))
        return null

      return UrlBuilder()
          .host(hostUrl)
          .path(
              if (destPath == null) {
                path
              } else {
                // The prefix was checked above, so the first match is the leading route path.
                path.replaceFirst(routePath, destPath)
              }
          )
    }
  }

  class Builder {

    private val routeMap = HashMap<String, ApiRoute>()

    fun build(): Endpoint =
        Endpoint(routeMap)

    fun route(routePath: String, hostUrl: String, basePath: String? = null): Builder = apply {
      val routePathFix = routePath.correctPath()
      val basePathFix = if (basePath != null) basePath.correctPath() else null
      // A base path equal to the route path is stored as null, so routed paths keep their text
      // unchanged.
      val destPathFix = if (basePathFix != routePathFix) basePathFix else null
      // Keyed by the cleaned path, so a later route for the same path replaces the earlier one.
      routeMap[routePathFix] = ApiRoute(hostUrl, routePathFix, destPathFix)
    }

    /**
     * Strips at most one slash from each end: "/core/v1/" becomes "core/v1".
     */
    private fun String.correctPath(): String {
      var path = this

      if (path.startsWith('/'))
        path = path.substring(1)

      if (path.endsWith('/'))
        path = path.substring(0, path.length - 1)

      return path
    }
  }
}
