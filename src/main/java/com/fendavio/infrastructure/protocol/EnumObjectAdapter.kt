package com.fendavio.infrastructure.protocol

import java.lang.reflect.Type
import unnamed.fd2
import unnamed.kd2
import unnamed.lc2
import unnamed.oc2

class EnumObjectAdapter {
    fun deserialize(
        json: oc2,
        typeOfT: Type,
        context: lc2
    ): Enum<*>? {
        // Only a plain Class passes this cast; other Type forms return null.
        val clazz = (typeOfT as? Class<Enum<*>>) ?: return null

        // An object node carries the constant's name as its first key
        val keyName: String? = when (json) {
            is fd2 -> {
                val members = json.X
                members.keys.firstOrNull()
            }
            is kd2 -> json.a()
            else -> null
        }

        // Match is exact and case-sensitive, and a null keyName matches no constant.
        clazz.enumConstants?.firstOrNull { it.name == keyName }?.let { return it }

        // Unknown names fall back to the first constant
        return clazz.enumConstants?.firstOrNull()
    }
}
