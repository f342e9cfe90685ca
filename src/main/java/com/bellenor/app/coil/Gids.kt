package com.bellenor.app.coil

/** The server's id of a membership. */
typealias MembershipGid = String

/** The server's id of a profile. */
typealias ProfileGid = String
