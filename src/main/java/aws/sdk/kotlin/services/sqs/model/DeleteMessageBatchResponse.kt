/*
 * Immutable DeleteMessageBatch result, made through a Builder. It holds separate lists for failed
 * and successful entries, and either list stays null when the response has none.
 */
package aws.sdk.kotlin.services.sqs.model

class DeleteMessageBatchResponse private constructor(builder: Builder) {
    val failed: List<BatchResultErrorEntry>? = builder.failed
    val successful: List<DeleteMessageBatchResultEntry>? = builder.successful

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteMessageBatchResponse = Builder().apply(block).build()
    }

    class Builder {
        var failed: List<BatchResultErrorEntry>? = null
        var successful: List<DeleteMessageBatchResultEntry>? = null

        fun build(): DeleteMessageBatchResponse = DeleteMessageBatchResponse(this)
    }
}
