package aws.sdk.kotlin.services.sqs.model

/**
 * Error type with no fields of its own. The DeleteMessageBatch throw function picks it by error
 * code, then attaches the message and metadata.
 */
class EmptyBatchRequest private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): EmptyBatchRequest = Builder().apply(block).build()
    }

    class Builder {
        fun build(): EmptyBatchRequest = EmptyBatchRequest(this)
    }
}
