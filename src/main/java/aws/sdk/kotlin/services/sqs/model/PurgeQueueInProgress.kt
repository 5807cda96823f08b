package aws.sdk.kotlin.services.sqs.model

/**
 * Error type chosen for the code AWS.SimpleQueueService.PurgeQueueInProgress. It is built bare,
 * and the message, code and request ID are attached afterwards.
 */
class PurgeQueueInProgress private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): PurgeQueueInProgress = Builder().apply(block).build()
    }

    class Builder {
        fun build(): PurgeQueueInProgress = PurgeQueueInProgress(this)
    }
}
