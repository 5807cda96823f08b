package aws.sdk.kotlin.services.sqs.model

/**
 * Result of PurgeQueue, which carries no fields. Even an empty PurgeQueueResponse element yields
 * an instance.
 */
class PurgeQueueResponse private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): PurgeQueueResponse = Builder().apply(block).build()
    }

    class Builder {
        fun build(): PurgeQueueResponse = PurgeQueueResponse(this)
    }
}
