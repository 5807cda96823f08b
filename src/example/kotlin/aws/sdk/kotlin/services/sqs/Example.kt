/*
 * Runs the SQS protocol layer by hand and prints what it produces. It serializes a DeleteQueue
 * request, then applies the header setter and the user-agent setter to it. It encodes the
 * CreateQueue and UntagQueue form bodies. It feeds canned XML responses to two operation
 * deserializers. The ListDeadLetterSourceQueues response is a 200 success that parses into a
 * result. The PurgeQueue response is a 403 error that is thrown as a typed exception and caught.
 * All of these calls share one ExecutionContext, and the order of steps only matters for the
 * DeleteQueue request, which must exist before its headers are changed and printed.
 */
package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.sqs.model.CreateQueueRequest
import aws.sdk.kotlin.services.sqs.model.DeleteQueueRequest
import aws.sdk.kotlin.services.sqs.model.SqsException
import aws.sdk.kotlin.services.sqs.model.UntagQueueRequest
import aws.sdk.kotlin.services.sqs.transform.DeleteQueueOperationSerializer
import aws.sdk.kotlin.services.sqs.transform.ListDeadLetterSourceQueuesOperationDeserializer
import aws.sdk.kotlin.services.sqs.transform.PurgeQueueOperationDeserializer
import aws.sdk.kotlin.services.sqs.transform.serializeCreateQueueOperationBody
import aws.sdk.kotlin.services.sqs.transform.serializeUntagQueueOperationBody
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking

// Does the runtime's part around the protocol layer: no request leaves this machine.
fun main(): Unit = runBlocking {
    // One context is passed to every serializer and deserializer call below.
    val context = ExecutionContext()
    val queueUrl = "https://queue.example.com/123456789012/orders"

    val request = DeleteQueueOperationSerializer().serialize(context, DeleteQueueRequest { this.queueUrl = queueUrl })
    // MutateHeaders wraps the request so the setter can change its headers; the Content-Type
    // printed below comes from this step.
    DeleteQueueHeaderSetter(MutateHeaders(request))
    // The setter fills staticMetadata on a fresh config, and the next line reads it back.
    val userAgent = UserAgent.Config().also { DeleteQueueUserAgentSetter(it) }
    // No middleware runs here, so the User-Agent header is copied from the config by hand; the !!
    // throws if the setter left staticMetadata null.
    request.headers["User-Agent"] = userAgent.staticMetadata!!.userAgent
    println("DeleteQueue: ${request.method} ${request.url.path}")
    println("  Content-Type: ${request.headers["Content-Type"]}")
    println("  User-Agent: ${request.headers["User-Agent"]}")
    // readAll returns a nullable byte array, and the !! assumes the serialized DeleteQueue request
    // has a non-empty body.
    println("  body: ${request.body.readAll()!!.decodeToString()}")

    val createQueue = CreateQueueRequest {
        queueName = "orders"
        // Attribute values are strings even when numeric, for example "45" seconds of visibility
        // timeout.
        attributes = mapOf("VisibilityTimeout" to "45", "DelaySeconds" to "5")
        tags = mapOf("team" to "payments")
    }
    // This call returns only the encoded body bytes, which are decoded here for printing.
    println("CreateQueue body: ${serializeCreateQueueOperationBody(context, createQueue).decodeToString()}")
    val untagQueue = UntagQueueRequest {
        this.queueUrl = queueUrl
        tagKeys = listOf("team", "env")
    }
    println("UntagQueue body: ${serializeUntagQueueOperationBody(context, untagQueue).decodeToString()}")

    // The response helper wraps the XML in a 200 response; the two flattened QueueUrl elements
    // become a two-item list, and NextToken becomes "page-2".
    val listed = ListDeadLetterSourceQueuesOperationDeserializer().deserialize(context, response(200, """
        <ListDeadLetterSourceQueuesResponse xmlns="http://queue.amazonaws.com/doc/2012-11-05/">
          <ListDeadLetterSourceQueuesResult>
            <QueueUrl>https://queue.example.com/123456789012/orders-a</QueueUrl>
            <QueueUrl>https://queue.example.com/123456789012/orders-b</QueueUrl>
            <NextToken>page-2</NextToken>
          </ListDeadLetterSourceQueuesResult>
          <ResponseMetadata><RequestId>1f0c5a6e-list</RequestId></ResponseMetadata>
        </ListDeadLetterSourceQueuesResponse>"""))
    println("ListDeadLetterSourceQueues: queueUrls=${listed.queueUrls} nextToken=${listed.nextToken}")

    try {
        // The 403 body carries the code AWS.SimpleQueueService.PurgeQueueInProgress, so the
        // deserializer throws rather than returning a result.
        PurgeQueueOperationDeserializer().deserialize(context, response(403, """
            <ErrorResponse>
              <Error><Type>Sender</Type><Code>AWS.SimpleQueueService.PurgeQueueInProgress</Code>
                <Message>Only one PurgeQueue operation on orders is allowed every 60 seconds.</Message></Error>
              <RequestId>7c2d9e4b-purge</RequestId>
            </ErrorResponse>"""))
    } catch (ex: SqsException) {
        // simpleName shows the concrete subclass that was chosen from the error code, while
        // errorCode and requestId come from the parsed error body.
        println("PurgeQueue: ${ex::class.simpleName} code=${ex.errorCode} requestId=${ex.requestId}: ${ex.message}")
    }
}

/**
 * trimIndent removes the indentation of the raw string before encoding, and the headers are left
 * empty.
 */
private fun response(status: Int, xml: String) =
    HttpResponse(HttpStatusCode(status), Headers(), ByteArrayContent(xml.trimIndent().encodeToByteArray()))
