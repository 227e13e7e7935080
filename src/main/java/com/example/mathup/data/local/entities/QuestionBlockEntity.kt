package com.example.mathup.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A block of learning content; its tasks and formulas point at [blockID]. */
@Entity
data class QuestionBlockEntity(
    @PrimaryKey val blockID: Int,
    val name: String?,
    val videoLink: String?,
    val referenceMaterial: String?,
)
