package aws.sdk.kotlin.services.sqs.model

/**
 * Immutable entry for one successfully handled batch item. It carries only the id, which the
 * DeleteMessageBatch deserializer reads from Id.
 */
class DeleteMessageBatchResultEntry private constructor(builder: Builder) {
    val id: String? = builder.id

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteMessageBatchResultEntry = Builder().apply(block).build()
    }

    class Builder {
        var id: String? = null

        fun build(): DeleteMessageBatchResultEntry = DeleteMessageBatchResultEntry(this)
    }
}
