// Stand-in for the runtime that the sources import: the descriptors that name each field on the
// wire, with their traits.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { Blob, Boolean, List, Map, String, Struct }

/** A wire detail of a field or an object, such as its name. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    val traits: List<FieldTrait> = traits.toList()

    /** Position in the object descriptor that holds this field. */
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val traits: List<FieldTrait>, val fields: List<SdkFieldDescriptor>) {
    companion object {
        fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = DslBuilder().apply(block).build()
    }

    class DslBuilder {
        private val traits = mutableListOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        fun trait(trait: FieldTrait) {
            traits += trait
        }

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }

        fun build(): SdkObjectDescriptor = SdkObjectDescriptor(traits, fields)
    }
}
