// Stand-in for the runtime that the sources import: the deserializer interface that a format
// implements, read field by field.
package aws.smithy.kotlin.runtime.serde

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator
}

interface PrimitiveDeserializer {
    fun deserializeString(): String

    fun deserializeBoolean(): Boolean

    fun deserializeNull(): Nothing?
}

interface FieldIterator : PrimitiveDeserializer {
    /** Index of the next field, another index for an unknown one, null at the struct's end. */
    fun findNextFieldIndex(): Int?

    fun skipValue()
}

interface ElementIterator : PrimitiveDeserializer {
    fun hasNextElement(): Boolean

    fun nextHasValue(): Boolean
}

interface EntryIterator : PrimitiveDeserializer {
    fun hasNextEntry(): Boolean

    fun key(): String

    fun nextHasValue(): Boolean
}

fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()

class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
