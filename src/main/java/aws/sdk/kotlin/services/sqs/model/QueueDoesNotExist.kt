package aws.sdk.kotlin.services.sqs.model

/**
 * Error type produced for AWS.SimpleQueueService.NonExistentQueue. It is built bare, and the
 * metadata is added by the operation's throw function.
 */
class QueueDoesNotExist private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): QueueDoesNotExist = Builder().apply(block).build()
    }

    class Builder {
        fun build(): QueueDoesNotExist = QueueDoesNotExist(this)
    }
}
