/*
 * Immutable CreateQueue input. The companion invoke applies a block to a new Builder, and the
 * constructor copies attributes, queueName and tags from it.
 */
package aws.sdk.kotlin.services.sqs.model

class CreateQueueRequest private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes
    val queueName: String? = builder.queueName
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateQueueRequest = Builder().apply(block).build()
    }

    class Builder {
        /**
         * Left null when unset; Example passes string values such as "45" for VisibilityTimeout.
         */
        var attributes: Map<String, String>? = null
        var queueName: String? = null
        var tags: Map<String, String>? = null

        fun build(): CreateQueueRequest = CreateQueueRequest(this)
    }
}
