/*
 * Checks the SQS form-url request serializers against exact body strings, so a change in pair
 * order, numbering or encoding in the covered serializers fails a test. Most tests call the body
 * functions directly and decode their bytes. One runs the whole DeleteQueue operation serializer
 * inside runBlocking, because serialize suspends, and also checks the method, path and
 * Content-Type. Another drives the nested MessageSystemAttributeValue document serializer on a
 * bare FormUrlSerializer, and only its expected body lacks the leading Action and Version pairs.
 */
package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.services.sqs.model.CreateQueueRequest
import aws.sdk.kotlin.services.sqs.model.DeleteQueueRequest
import aws.sdk.kotlin.services.sqs.model.MessageSystemAttributeValue
import aws.sdk.kotlin.services.sqs.model.UntagQueueRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class SerializersTest {
    /**
     * An ExecutionContext with no state, shared by every test.
     */
    private val context = ExecutionContext()
    /**
     * Holds ':' and '/', so the expected bodies also check that a URL value is percent-encoded, as
     * in https%3A%2F%2F.
     */
    private val queueUrl = "https://queue.example.com/1/orders"

    @Test
    fun createQueueBody() {
        val input = CreateQueueRequest {
            queueName = "orders"
            attributes = mapOf("VisibilityTimeout" to "45", "DelaySeconds" to "5")
            tags = mapOf("team" to "payments")
        }
        // Map entries are numbered from 1 in mapOf's insertion order, so VisibilityTimeout becomes
        // Attribute.1 and DelaySeconds becomes Attribute.2.
        assertEquals(
            "Action=CreateQueue&Version=2012-11-05&Attribute.1.Name=VisibilityTimeout&Attribute.1.Value=45" +
                "&Attribute.2.Name=DelaySeconds&Attribute.2.Value=5&QueueName=orders&Tag.1.Key=team&Tag.1.Value=payments",
            serializeCreateQueueOperationBody(context, input).decodeToString(),
        )
    }

    @Test
    fun deleteQueueRequest(): Unit = runBlocking {
        // Inside the builder, a plain queueUrl names the request's own property, so the label is
        // needed to read the test's field.
        val request = DeleteQueueOperationSerializer().serialize(context, DeleteQueueRequest { queueUrl = this@SerializersTest.queueUrl })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/", request.url.path)
        assertEquals("application/x-www-form-urlencoded", request.headers["Content-Type"])
        assertEquals(
            "Action=DeleteQueue&Version=2012-11-05&QueueUrl=https%3A%2F%2Fqueue.example.com%2F1%2Forders",
            request.body.readAll()?.decodeToString(),
        )
        // With no members set, only the Action and Version pairs remain.
        val bare = DeleteQueueOperationSerializer().serialize(context, DeleteQueueRequest { })
        assertEquals("Action=DeleteQueue&Version=2012-11-05", bare.body.readAll()?.decodeToString())
    }

    @Test
    fun untagQueueBody() {
        val input = UntagQueueRequest {
            queueUrl = this@SerializersTest.queueUrl
            tagKeys = listOf("team", "env")
        }
        assertEquals(
            "Action=UntagQueue&Version=2012-11-05&QueueUrl=https%3A%2F%2Fqueue.example.com%2F1%2Forders&TagKey.1=team&TagKey.2=env",
            serializeUntagQueueOperationBody(context, input).decodeToString(),
        )
    }

    @Test
    fun messageSystemAttributeValueDocument() {
        val serializer = FormUrlSerializer()
        serializeMessageSystemAttributeValueDocument(serializer, MessageSystemAttributeValue {
            stringValue = "trace"
            binaryValue = byteArrayOf(1, 2)
            stringListValues = listOf("a", "b")
            binaryListValues = listOf(byteArrayOf(-5, -1))
            dataType = "String"
        })
        // Blobs go out as base64 and are then percent-encoded: bytes 1, 2 give AQI=, sent as
        // AQI%3D, and bytes -5, -1 (0xFB, 0xFF) give +/8=, sent as %2B%2F8%3D.
        assertEquals(
            "StringValue=trace&BinaryValue=AQI%3D&StringListValue.1=a&StringListValue.2=b&BinaryListValue.1=%2B%2F8%3D&DataType=String",
            serializer.toByteArray().decodeToString(),
        )
    }

    @Test
    fun nullMembersWriteNoKeyAndValuesAreEncoded() {
        val body = serializeCreateQueueOperationBody(context, CreateQueueRequest { queueName = "a&b=c/d e" })
        // '&', '=' and '/' are percent-encoded and the space becomes '+', while the unset
        // attributes and tags add no pairs.
        assertEquals("Action=CreateQueue&Version=2012-11-05&QueueName=a%26b%3Dc%2Fd+e", body.decodeToString())
    }
}
