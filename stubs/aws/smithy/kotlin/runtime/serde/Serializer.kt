// Stand-in for the runtime that the sources import: the serializer interface that a format
// implements.
package aws.smithy.kotlin.runtime.serde

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer

    fun toByteArray(): ByteArray
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)

    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
}

interface ListSerializer {
    fun serializeString(value: String)
}

interface MapSerializer {
    fun entry(key: String, value: String)
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).block()
}
