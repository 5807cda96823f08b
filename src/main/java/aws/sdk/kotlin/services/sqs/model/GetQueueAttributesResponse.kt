package aws.sdk.kotlin.services.sqs.model

/**
 * Immutable GetQueueAttributes result whose attributes map goes from Name to Value. The map is
 * filled by the deserializer and stays null when no Attribute elements appear.
 */
class GetQueueAttributesResponse private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetQueueAttributesResponse = Builder().apply(block).build()
    }

    class Builder {
        var attributes: Map<String, String>? = null

        fun build(): GetQueueAttributesResponse = GetQueueAttributesResponse(this)
    }
}
