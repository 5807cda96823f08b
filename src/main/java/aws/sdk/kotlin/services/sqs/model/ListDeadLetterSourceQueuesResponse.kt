package aws.sdk.kotlin.services.sqs.model

/**
 * Immutable ListDeadLetterSourceQueues result. It holds the queue URLs from flattened QueueUrl
 * elements and a nextToken for the next page, and both stay null when absent.
 */
class ListDeadLetterSourceQueuesResponse private constructor(builder: Builder) {
    val nextToken: String? = builder.nextToken
    val queueUrls: List<String>? = builder.queueUrls

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListDeadLetterSourceQueuesResponse = Builder().apply(block).build()
    }

    class Builder {
        var nextToken: String? = null
        var queueUrls: List<String>? = null

        fun build(): ListDeadLetterSourceQueuesResponse = ListDeadLetterSourceQueuesResponse(this)
    }
}
