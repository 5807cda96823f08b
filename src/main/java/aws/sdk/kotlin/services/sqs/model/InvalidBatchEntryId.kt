package aws.sdk.kotlin.services.sqs.model

/**
 * Error type without fields of its own. The DeleteMessageBatch throw function chooses it for
 * AWS.SimpleQueueService.InvalidBatchEntryId and attaches the metadata afterwards.
 */
class InvalidBatchEntryId private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): InvalidBatchEntryId = Builder().apply(block).build()
    }

    class Builder {
        fun build(): InvalidBatchEntryId = InvalidBatchEntryId(this)
    }
}
