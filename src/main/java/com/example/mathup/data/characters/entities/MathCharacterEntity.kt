/*
 * A row of math_characters keyed by id. The SerializedName annotations let Gson map JSON fields of
 * the same names onto these properties.
 */
package com.example.mathup.data.characters.entities

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "math_characters")
@StabilityInferred(parameters = 1) data class MathCharacterEntity(
  @PrimaryKey @SerializedName(value = "id") val id: Long,
  @SerializedName(value = "name") val name: String,
  @SerializedName(value = "achievement") val achievement: String,
  @SerializedName(value = "info") val info: String,
  @SerializedName(value = "imageName") val imageName: String,
)
