package aws.sdk.kotlin.services.sqs.model

/**
 * Error type that adds no fields to SqsException. It is built through the empty Builder, and the
 * error message and metadata are attached after construction.
 */
class InvalidMessageContents private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): InvalidMessageContents = Builder().apply(block).build()
    }

    class Builder {
        fun build(): InvalidMessageContents = InvalidMessageContents(this)
    }
}
