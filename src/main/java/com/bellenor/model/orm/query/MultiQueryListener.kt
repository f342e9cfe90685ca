/*
 * Callback receiving a list of query results as an ArrayList.
 */
package com.bellenor.model.orm.query

import java.util.ArrayList

interface MultiQueryListener<T : Any> {

    fun onQueried(result: ArrayList<T>)
}
