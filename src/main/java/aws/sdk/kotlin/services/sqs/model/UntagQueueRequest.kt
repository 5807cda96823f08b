package aws.sdk.kotlin.services.sqs.model

/**
 * Immutable UntagQueue input holding the queue URL and the tag keys to remove. Both are copied
 * from the Builder and both may be null.
 */
class UntagQueueRequest private constructor(builder: Builder) {
    val queueUrl: String? = builder.queueUrl
    val tagKeys: List<String>? = builder.tagKeys

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UntagQueueRequest = Builder().apply(block).build()
    }

    class Builder {
        var queueUrl: String? = null
        var tagKeys: List<String>? = null

        fun build(): UntagQueueRequest = UntagQueueRequest(this)
    }
}
