/*
 * Stores and looks up one color per image URL, passing each read and write straight to the image
 * color DAO.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.ImageColorDao
import com.bellenor.sdk.data.database.model.DbImageColor
import com.bellenor.sdk.domain.repository.ImageColorRepository

class ImageColorRepositoryImpl(private val colorDao: ImageColorDao) : ImageColorRepository {
  /**
   * Returns the DAO result for this URL unchanged.
   */
  override suspend fun queryColor(imageUrl: String) = colorDao.getColor(imageUrl)

  override suspend fun saveColor(imageUrl: String, color: Int) {
    // Upsert writes the pair whether or not a matching row already exists.
    colorDao.upsert(DbImageColor(imageUrl, color))
  }
}
