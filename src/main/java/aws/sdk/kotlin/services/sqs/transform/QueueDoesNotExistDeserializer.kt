package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.QueueDoesNotExist
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class QueueDoesNotExistDeserializer : HttpDeserialize<QueueDoesNotExist> {
    /**
     * Returns a bare instance; the operation's throw function attaches the message and metadata
     * afterwards through setAseErrorMetadata.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): QueueDoesNotExist =
        QueueDoesNotExist { }
}
