package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/*
 * Stand-in for Cloud Firestore, which no package registry serves: only the members the app calls.
 * The store is the JSON file named by the system property "mathup.firestore.data", shaped
 * {"<collection>": {"<document id>": {"<field>": value, ...}, ...}, ...}; with the property unset
 * every collection is empty. Reads answer from the file as it is at the time of the call.
 */
class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        const val DATA_FILE_PROPERTY = "mathup.firestore.data"

        @JvmStatic
        fun getInstance(): FirebaseFirestore = FirebaseFirestore()
    }
}

class CollectionReference internal constructor(private val path: String) {

    /** A task already completed with the collection's documents, or failed if the file can't be read. */
    fun get(): Task<QuerySnapshot> = try {
        val path = System.getProperty(FirebaseFirestore.DATA_FILE_PROPERTY)
        val collection = path?.let { JsonParser.parseString(File(it).readText()).asJsonObject.getAsJsonObject(this.path) }
        Tasks.forResult(QuerySnapshot(collection?.entrySet()?.map { DocumentSnapshot(it.key, it.value.asJsonObject) } ?: emptyList()))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentSnapshot internal constructor(val id: String, private val fields: JsonObject) {

    fun getString(field: String): String? = value(field)?.asString

    /** The fields mapped by name onto a new [valueType], as Firestore does. */
    fun <T> toObject(valueType: Class<T>): T? = Gson().fromJson(fields, valueType)

    private fun value(field: String): JsonElement? = fields.get(field)?.takeUnless { it.isJsonNull }
}
