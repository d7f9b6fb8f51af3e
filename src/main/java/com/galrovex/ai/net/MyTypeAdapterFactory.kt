/*
 * Supplies Gson adapters that read a JSON null as a default value instead of failing or leaving
 * null: an empty string for String and zero for Int, Long and Double. For the numeric types, they
 * also parse numbers sent as strings and fall back to zero when the text is unparsable. An adapter
 * is chosen only by an exact match on rawType; for any other type the factory returns null, so
 * Gson uses its own adapter. Writing is plain, with null written as JSON null.
 */
package com.galrovex.ai.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MyTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when (type.rawType) {
            String::class.java -> StringNullAdapter() as TypeAdapter<T>
            // Matches only primitive int; a nullable Int? field is typed as boxed Integer and
            // falls through to the else branch.
            Int::class.javaPrimitiveType -> {
                IntNullAdapter() as TypeAdapter<T>
            }
            Long::class.javaPrimitiveType -> {
                LongNullAdapter() as TypeAdapter<T>
            }
            Double::class.javaPrimitiveType -> {
                DoubleNullAdapter() as TypeAdapter<T>
            }
            else -> {
                null
            }
        }
    }

    class StringNullAdapter : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return ""// ""处理
            }
            // nextString also accepts a number token, so 5 is read as "5".
            return reader.nextString()
        }

        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }

    inner class IntNullAdapter : TypeAdapter<Int>() {
        override fun read(reader: JsonReader) = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0
            }
            // A string such as "12" becomes 12, while "abc" or "" yields 0 rather than an
            // exception.
            JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
            else -> {
                // Any other token goes to nextInt, which throws on booleans, objects or
                // non-integral numbers such as 1.5.
                reader.nextInt()
            }
        }

        override fun write(writer: JsonWriter, value: Int?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }

    inner class LongNullAdapter : TypeAdapter<Long>() {
        override fun read(reader: JsonReader) = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0L
            }
            JsonToken.STRING -> reader.nextString().toLongOrNull() ?: 0L
            else -> {
                reader.nextLong()
            }
        }

        override fun write(writer: JsonWriter, value: Long?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }

    inner class DoubleNullAdapter : TypeAdapter<Double>() {
        override fun read(reader: JsonReader) = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0.0
            }
            // A string such as "3.5" becomes 3.5, and unparsable text becomes 0.0.
            JsonToken.STRING -> reader.nextString().toDoubleOrNull() ?: 0.0
            else -> {
                reader.nextDouble()
            }
        }

        override fun write(writer: JsonWriter, value: Double?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }
}
