package aws.sdk.kotlin.services.sqs.model

/**
 * Error type that adds no fields to SqsException. Its message and metadata come from outside the
 * constructor, through its Builder-based factory.
 */
class InvalidIdFormat private constructor(builder: Builder) : SqsException() {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): InvalidIdFormat = Builder().apply(block).build()
    }

    class Builder {
        fun build(): InvalidIdFormat = InvalidIdFormat(this)
    }
}
