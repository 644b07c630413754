/*
 * Deserializes Gson enum values that arrive either as a bare string or as an object whose first
 * key is the constant name. The name is matched exactly against the constants of the requested
 * class.
 */
package com.fendavio.infrastructure.protocol

import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class EnumObjectAdapter : JsonDeserializer<Enum<*>?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Enum<*>? {
        // A target type that is not a plain Class, such as a parameterized type, yields null.
        val clazz = (typeOfT as? Class<Enum<*>>) ?: return null

        // An object node carries the constant's name as its first key
        val keyName: String? = when (json) {
            is JsonObject -> {
                val members = json.asMap()
                // An empty object gives a null key, which matches no constant.
                members.keys.firstOrNull()
            }
            is JsonPrimitive -> json.asString
            else -> null
        }

        clazz.enumConstants?.firstOrNull { it.name == keyName }?.let { return it }

        // Unknown names fall back to the first constant
        return clazz.enumConstants?.firstOrNull()
    }
}
