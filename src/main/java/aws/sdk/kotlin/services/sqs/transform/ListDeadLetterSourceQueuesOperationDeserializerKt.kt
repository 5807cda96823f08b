/*
 * Holds the two helpers behind the ListDeadLetterSourceQueues deserializer: one turns a failed
 * response into a thrown exception, the other fills a response builder from an XML success body.
 * The error path reads the body once, parses its error code and picks an exception by that code,
 * attaching metadata from the re-wrapped response. The body parser first steps through the
 * ListDeadLetterSourceQueuesResponse element into the ListDeadLetterSourceQueuesResult wrapper. It
 * then reads NextToken and the QueueUrl entries from that wrapper.
 */
@file:JvmName("ListDeadLetterSourceQueuesOperationDeserializerKt")

package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.sqs.model.ListDeadLetterSourceQueuesResponse
import aws.sdk.kotlin.services.sqs.model.SqsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Returns Nothing because every branch ends in a throw, so the caller's status check never
 * continues past it.
 */
internal suspend fun throwListDeadLetterSourceQueuesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // copy of the response with the already read payload, handed on to the error deserializers
    val resp = response.withPayload(payload)
    val errorDetails = try {
        // A null payload raises IllegalStateException here, so an empty body and unparseable XML
        // both end up as the same SqsException below.
        payload ?: error("unable to parse error from empty response")
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val err = SqsException("Failed to parse response as 'awsQuery' error", ex)
        setAseErrorMetadata(err, resp, null)
        throw err
    }
    when {
        // Only this code gets a dedicated exception; a response whose code is
        // "AWS.SimpleQueueService.NonExistentQueue" goes to QueueDoesNotExistDeserializer, and
        // every other code reaches the generic branch.
        errorDetails.code == "AWS.SimpleQueueService.NonExistentQueue" -> {
            val deserializer = QueueDoesNotExistDeserializer()
            // Given resp rather than response so it sees the payload that was already read above.
            val err = deserializer.deserialize(context, resp)
            setAseErrorMetadata(err, resp, errorDetails)
            throw err
        }
        else -> {
            val err = SqsException(errorDetails.message)
            setAseErrorMetadata(err, resp, errorDetails)
            throw err
        }
    }
}
internal fun deserializeListDeadLetterSourceQueuesOperationBody(builder: ListDeadLetterSourceQueuesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val wrapperDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListDeadLetterSourceQueuesResult"))
    // The outer struct is entered only to step past the response element; if its first field is
    // not the result wrapper, the XML shape is unexpected and parsing stops.
    run {
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                trait(XmlSerialName("ListDeadLetterSourceQueuesResponse"))
            field(wrapperDescriptor)
        }
        val wrapper = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
        if (wrapper.findNextFieldIndex() != wrapperDescriptor.index) throw DeserializationException("failed to unwrap ListDeadLetterSourceQueues response")
    }
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("NextToken"))
    // Flattened means QueueUrl elements sit directly under the result element, with no enclosing
    // list element around them.
    val QUEUEURLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("QueueUrl"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlNamespace("http://queue.amazonaws.com/doc/2012-11-05/"))
            trait(XmlSerialName("ListDeadLetterSourceQueuesResult"))
        field(NEXTTOKEN_DESCRIPTOR)
        field(QUEUEURLS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the result element; fields with
        // no matching descriptor are skipped rather than failing.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken  = deserializeString()
                QUEUEURLS_DESCRIPTOR.index -> builder.queueUrls =
                    deserializer.deserializeList(QUEUEURLS_DESCRIPTOR) {
                        // A fresh list is built and assigned whole to queueUrls.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null entries are consumed but not kept
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
