package aws.sdk.kotlin.services.sqs.model

/**
 * Error type that adds nothing to SqsException. It is built through an empty Builder, and its
 * metadata is set afterwards.
 */
class OverLimit private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): OverLimit = Builder().apply(block).build()
    }

    class Builder {
        fun build(): OverLimit = OverLimit(this)
    }
}
