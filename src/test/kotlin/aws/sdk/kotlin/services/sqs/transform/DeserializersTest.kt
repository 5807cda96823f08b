/*
 * Drives the operation deserializers and the error deserializers with in-memory HTTP responses.
 * The success tests parse sample XML and compare the extracted fields. The error tests route a
 * canned awsQuery error through each operation and check the exact exception class, the message,
 * the code and the request ID. One ExecutionContext is shared, and every response is built fresh,
 * so no test depends on another's body being read.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.EmptyBatchRequest
import aws.sdk.kotlin.services.sqs.model.InvalidBatchEntryId
import aws.sdk.kotlin.services.sqs.model.InvalidIdFormat
import aws.sdk.kotlin.services.sqs.model.InvalidMessageContents
import aws.sdk.kotlin.services.sqs.model.OverLimit
import aws.sdk.kotlin.services.sqs.model.PurgeQueueInProgress
import aws.sdk.kotlin.services.sqs.model.PurgeQueueResponse
import aws.sdk.kotlin.services.sqs.model.QueueDoesNotExist
import aws.sdk.kotlin.services.sqs.model.SqsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull

class DeserializersTest {
    /**
     * A single context is shared because the deserializers here only pass it along.
     */
    private val context = ExecutionContext()

    /**
     * A null body becomes HttpBody.Empty, which exercises the empty-payload path in the throw
     * functions.
     */
    private fun response(status: Int, body: String?) =
        HttpResponse(HttpStatusCode(status), Headers(), body?.let { ByteArrayContent(it.encodeToByteArray()) } ?: HttpBody.Empty)

    /**
     * Every error response has status 400, the message "says <code>" and the request ID req-1, and
     * assertError checks all three.
     */
    private fun errorResponse(code: String) = response(
        400,
        "<ErrorResponse><Error><Type>Sender</Type><Code>$code</Code><Message>says $code</Message></Error>" +
            "<RequestId>req-1</RequestId></ErrorResponse>",
    )

    /** Deserializes an error response for [code] and checks the exception's type, message and metadata. */
    private fun assertError(deserializer: HttpDeserialize<*>, code: String, type: KClass<out SqsException>) = runBlocking {
        // assertFailsWith also accepts subclasses, which is why the next line compares the exact
        // class.
        val ex = assertFailsWith<SqsException> { deserializer.deserialize(context, errorResponse(code)) }
        assertEquals(type, ex::class)
        assertEquals("says $code", ex.message)
        assertEquals(code, ex.errorCode)
        assertEquals("req-1", ex.requestId)
    }

    /**
     * These four deserializers are the ones run in a loop by the unknown-code and unparsable-body
     * tests.
     */
    private val operations = listOf(
        ListDeadLetterSourceQueuesOperationDeserializer(),
        PurgeQueueOperationDeserializer(),
        DeleteMessageBatchOperationDeserializer(),
        GetQueueAttributesOperationDeserializer(),
    )

    @Test
    fun listDeadLetterSourceQueues(): Unit = runBlocking {
        val xml = """
            <ListDeadLetterSourceQueuesResponse xmlns="http://queue.amazonaws.com/doc/2012-11-05/">
              <ListDeadLetterSourceQueuesResult>
                <QueueUrl>https://queue.example.com/1/a</QueueUrl>
                <QueueUrl>https://queue.example.com/1/b</QueueUrl>
                <NextToken>next</NextToken>
              </ListDeadLetterSourceQueuesResult>
              <ResponseMetadata><RequestId>req-1</RequestId></ResponseMetadata>
            </ListDeadLetterSourceQueuesResponse>"""
        // The two flattened QueueUrl elements must come back in document order, and NextToken must
        // be next.
        val result = ListDeadLetterSourceQueuesOperationDeserializer().deserialize(context, response(200, xml))
        assertEquals(listOf("https://queue.example.com/1/a", "https://queue.example.com/1/b"), result.queueUrls)
        assertEquals("next", result.nextToken)
    }

    @Test
    fun purgeQueue(): Unit = runBlocking {
        // An empty PurgeQueueResponse element still has to produce a response object.
        assertIs<PurgeQueueResponse>(PurgeQueueOperationDeserializer().deserialize(context, response(200, "<PurgeQueueResponse/>")))
    }

    @Test
    fun deleteMessageBatch(): Unit = runBlocking {
        // The success entries come before the error entry, and the error entry's children are out
        // of declared order, so this checks order-independent field matching.
        val xml = """
            <DeleteMessageBatchResponse>
              <DeleteMessageBatchResult>
                <DeleteMessageBatchResultEntry><Id>m1</Id></DeleteMessageBatchResultEntry>
                <DeleteMessageBatchResultEntry><Id>m2</Id></DeleteMessageBatchResultEntry>
                <BatchResultErrorEntry><Id>m3</Id><SenderFault>true</SenderFault>
                  <Code>ReceiptHandleIsInvalid</Code><Message>handle is invalid</Message></BatchResultErrorEntry>
              </DeleteMessageBatchResult>
              <ResponseMetadata><RequestId>req-1</RequestId></ResponseMetadata>
            </DeleteMessageBatchResponse>"""
        val result = DeleteMessageBatchOperationDeserializer().deserialize(context, response(200, xml))
        // Ids m1 and m2 must come back in document order.
        assertEquals(listOf("m1", "m2"), result.successful?.map { it.id })
        val failed = result.failed!!.single()
        assertEquals(listOf("m3", "ReceiptHandleIsInvalid", "handle is invalid"), listOf(failed.id, failed.code, failed.message))
        // The text true must become the Boolean true rather than staying at its default of false.
        assertEquals(true, failed.senderFault)
    }

    @Test
    fun getQueueAttributes(): Unit = runBlocking {
        val xml = """
            <GetQueueAttributesResponse>
              <GetQueueAttributesResult>
                <Attribute><Name>VisibilityTimeout</Name><Value>30</Value></Attribute>
                <Attribute><Name>DelaySeconds</Name><Value>0</Value></Attribute>
              </GetQueueAttributesResult>
              <ResponseMetadata><RequestId>req-1</RequestId></ResponseMetadata>
            </GetQueueAttributesResponse>"""
        val result = GetQueueAttributesOperationDeserializer().deserialize(context, response(200, xml))
        // Each Attribute pair becomes one map entry, so VisibilityTimeout maps to "30" and
        // DelaySeconds to "0".
        assertEquals(mapOf("VisibilityTimeout" to "30", "DelaySeconds" to "0"), result.attributes)
    }

    @Test
    fun typedErrorCodes() {
        // The same NonExistentQueue code must map to QueueDoesNotExist through both operations
        // that declare it.
        val nonExistent = "AWS.SimpleQueueService.NonExistentQueue"
        assertError(ListDeadLetterSourceQueuesOperationDeserializer(), nonExistent, QueueDoesNotExist::class)
        assertError(PurgeQueueOperationDeserializer(), nonExistent, QueueDoesNotExist::class)
        assertError(PurgeQueueOperationDeserializer(), "AWS.SimpleQueueService.PurgeQueueInProgress", PurgeQueueInProgress::class)
        assertError(DeleteMessageBatchOperationDeserializer(), "AWS.SimpleQueueService.EmptyBatchRequest", EmptyBatchRequest::class)
        assertError(DeleteMessageBatchOperationDeserializer(), "AWS.SimpleQueueService.InvalidBatchEntryId", InvalidBatchEntryId::class)
    }

    @Test
    fun unknownCodeGivesSqsException() {
        // An unknown code must give exactly the base SqsException for all four operations,
        // including those with typed errors.
        for (operation in operations) assertError(operation, "AWS.SimpleQueueService.Unknown", SqsException::class)
    }

    @Test
    fun unparsableBodyGivesSqsExceptionWithCause(): Unit = runBlocking {
        for (operation in operations) {
            // There are three failure shapes: an empty body, text that is not XML, and XML with no
            // error structure. Each must fail to parse.
            for (body in listOf(null, "not xml", "<Other/>")) {
                val ex = assertFailsWith<SqsException> { operation.deserialize(context, response(500, body)) }
                // Parse failures must not be mapped to a typed subclass, even by operations that
                // have typed errors.
                assertEquals(SqsException::class, ex::class)
                assertEquals("Failed to parse response as 'awsQuery' error", ex.message)
                // The parser's exception must be kept as the cause.
                assertNotNull(ex.cause)
            }
        }
    }

    @Test
    fun errorDeserializersGiveTheirOwnTypes(): Unit = runBlocking {
        // The code "any" matches no error type, so this shows that these deserializers return
        // their own type whatever the body holds.
        val response = errorResponse("any")
        assertIs<OverLimit>(OverLimitDeserializer().deserialize(context, response))
        assertIs<InvalidIdFormat>(InvalidIdFormatDeserializer().deserialize(context, response))
        assertIs<InvalidMessageContents>(InvalidMessageContentsDeserializer().deserialize(context, response))
        assertIs<PurgeQueueInProgress>(PurgeQueueInProgressDeserializer().deserialize(context, response))
    }
}
