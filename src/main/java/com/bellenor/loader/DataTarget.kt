/*
 * Joins the target type with Reusable, so cancel reaches ActiveJobs.
 */
package com.bellenor.loader

import com.bellenor.loader.target.Reusable

interface DataTarget<DataType> : com.bellenor.loader.target.DataTarget<DataType>, Reusable
