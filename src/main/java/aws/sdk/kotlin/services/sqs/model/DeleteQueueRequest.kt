package aws.sdk.kotlin.services.sqs.model

/**
 * Immutable DeleteQueue input holding only the queue URL. It is built through the companion invoke
 * and Builder.
 */
class DeleteQueueRequest private constructor(builder: Builder) {
    val queueUrl: String? = builder.queueUrl

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteQueueRequest = Builder().apply(block).build()
    }

    class Builder {
        var queueUrl: String? = null

        fun build(): DeleteQueueRequest = DeleteQueueRequest(this)
    }
}
