/*
 * Holds a mutable pair of nullable first and last names.
 */
package com.bellenor.utils

class FirstLastName(var firstName: String?, var lastName: String?)
