// Stand-in for the runtime that the sources import: the form-url ("awsQuery") serializer and its
// traits. It writes flattened lists and maps, the only ones that the sources send.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import java.net.URLEncoder

data class FormUrlSerialName(val name: String) : FieldTrait

object FormUrlFlattened : FieldTrait

data class FormUrlMapName(val key: String, val value: String) : FieldTrait

/** A pair written into the body whatever the input holds. */
data class QueryLiteral(val key: String, val value: String) : FieldTrait

class FormUrlSerializer : Serializer {
    private val pairs = mutableListOf<String>()

    private fun write(name: String, value: String) {
        pairs += URLEncoder.encode(name, Charsets.UTF_8) + "=" + URLEncoder.encode(value, Charsets.UTF_8)
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        descriptor.traits.filterIsInstance<QueryLiteral>().forEach { write(it.key, it.value) }
        return object : StructSerializer {
            override fun field(descriptor: SdkFieldDescriptor, value: String) = write(descriptor.serialName, value)

            /**
             * Numbers items Name.1, Name.2 whatever the traits, so even a list without
             * FormUrlFlattened comes out flattened here, while the smithy-kotlin serializer writes
             * Name.member.1 for such a list.
             */
            override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
                var n = 0
                object : ListSerializer {
                    override fun serializeString(value: String) = write("${descriptor.serialName}.${++n}", value)
                }.block()
            }

            override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
                val names = descriptor.traits.filterIsInstance<FormUrlMapName>().first()
                var n = 0
                object : MapSerializer {
                    override fun entry(key: String, value: String) {
                        n++
                        write("${descriptor.serialName}.$n.${names.key}", key)
                        write("${descriptor.serialName}.$n.${names.value}", value)
                    }
                }.block()
            }
        }
    }

    override fun toByteArray(): ByteArray = pairs.joinToString("&").encodeToByteArray()
}

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<FormUrlSerialName>().first().name
