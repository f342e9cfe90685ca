/*
 * Lists the selectable backend servers and picks the default. That is the product server from
 * ServerConfig when AppConfig.PRODUCTION is set, and staging otherwise. Dev appears only in the
 * servers list.
 */
package com.bellenor.app

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.model.Server

object Servers {

  private val stagingServer = Server(
    "staging",
    "https://api-staging1.app.example/"
  )

  private val devServer = Server(
    "dev",
    "https://api-dev1.app.example/"
  )

  /**
   * Read from ServerConfig on each access rather than stored here.
   */
  private val productServer: Server
    get() = ServerConfig.productServer

  val defaultServer: Server
    get() {
      return if (AppConfig.PRODUCTION) productServer else stagingServer
    }

  val servers: List<Server>
    get() = listOf(productServer, stagingServer, devServer)
}
