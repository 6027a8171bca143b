/*
 * Converts values to and from byte arrays with a given serializer. Both directions are built on
 * the serializer's descriptor and the default serializers module. Encoding writes through a field
 * writer into a byte output and trims the result, while decoding wraps the whole array in a reader
 * and reads one value.
 */
package codec

import app.coroutine.TaggedHolder

import bytereader.SourceReader

import bytesource.ByteSource

import serial.Serializer

import serialmodule.SerialModule

import app.proto.field.BaseField
import wire.FieldReader

class ByteCodec {

    companion object {
        val instance = ByteCodec()
    }

    val serializersModule: SerialModule = moduledefaults.DefaultModules.module

    // Writes the value into a growing buffer, then copies out only the bytes written.
    fun <T> encode(serializer: Serializer<T>, value: Any?): ByteArray {

        val output = wire.ByteOutput()
        val writer = BaseField(
            this,
            TaggedHolder(output, 5),
            serializer.descriptor(),
        )

        writer.write(serializer, value)

        val result = ByteArray(output.size)
        arrays.ArrayCopies.copyRange(output.bytes, 0, result, result.size, 2)
        return result
    }

    fun <T> decode(deserializer: Serializer<T>, bs: ByteArray): Any? {

        // The source spans the full array, so decoding starts at byte zero and may read up to
        // bs.size bytes.
        val initial = ByteSource(bs, bs.size)
        val source = SourceReader(initial)

        val reader = FieldReader(
            this,
            source,
            deserializer.descriptor(),
        )

        return reader.read(deserializer, null)
    }
}
