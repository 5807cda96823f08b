/*
 * Immutable record of one failed batch entry. It is built by the companion invoke, which runs a
 * block on a fresh Builder and copies the Builder's fields once at construction.
 */
package aws.sdk.kotlin.services.sqs.model

class BatchResultErrorEntry private constructor(builder: Builder) {
    val code: String? = builder.code
    val id: String? = builder.id
    val message: String? = builder.message
    /**
     * Unlike the nullable fields, senderFault is non-null and reads false when the source never
     * set it.
     */
    val senderFault: Boolean = builder.senderFault

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchResultErrorEntry = Builder().apply(block).build()
    }

    class Builder {
        var code: String? = null
        var id: String? = null
        var message: String? = null
        var senderFault: Boolean = false

        fun build(): BatchResultErrorEntry = BatchResultErrorEntry(this)
    }
}
