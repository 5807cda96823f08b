package aws.sdk.kotlin.services.sqs.model

/**
 * Immutable attribute value with a dataType and string or binary content, either single or list.
 * The fields are copied from the Builder without checks, so any combination, including all null,
 * can be built.
 */
class MessageSystemAttributeValue private constructor(builder: Builder) {
    val binaryListValues: List<ByteArray>? = builder.binaryListValues
    /**
     * The constructor keeps the same array reference as the Builder, so later writes to that array
     * show through.
     */
    val binaryValue: ByteArray? = builder.binaryValue
    val dataType: String? = builder.dataType
    val stringListValues: List<String>? = builder.stringListValues
    val stringValue: String? = builder.stringValue

    companion object {
        operator fun invoke(block: Builder.() -> Unit): MessageSystemAttributeValue = Builder().apply(block).build()
    }

    class Builder {
        var binaryListValues: List<ByteArray>? = null
        var binaryValue: ByteArray? = null
        var dataType: String? = null
        var stringListValues: List<String>? = null
        var stringValue: String? = null

        fun build(): MessageSystemAttributeValue = MessageSystemAttributeValue(this)
    }
}
