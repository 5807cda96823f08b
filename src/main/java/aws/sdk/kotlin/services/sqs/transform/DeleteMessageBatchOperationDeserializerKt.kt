/*
 * Turns DeleteMessageBatch HTTP responses into either a thrown exception or a filled response
 * builder. The error path reads the body once, parses it as an awsQuery error and chooses a typed
 * exception by code. The success path drives one XmlDeserializer forward in a fixed order. It
 * first enters the outer DeleteMessageBatchResponse element, steps into DeleteMessageBatchResult,
 * and then reads that struct's flattened entry lists. Each list element is handed to a private
 * reader that builds one entry from its child elements.
 */
@file:JvmName("DeleteMessageBatchOperationDeserializerKt")

package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.sqs.model.BatchResultErrorEntry
import aws.sdk.kotlin.services.sqs.model.DeleteMessageBatchResponse
import aws.sdk.kotlin.services.sqs.model.DeleteMessageBatchResultEntry
import aws.sdk.kotlin.services.sqs.model.SqsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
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
 * Reads the body once, maps the awsQuery error code to an exception type and always throws.
 */
internal suspend fun throwDeleteMessageBatchError(context: ExecutionContext, response: HttpResponse): Nothing {
    // readAll yields null when the body is empty; checkNotNull below then throws inside the try,
    // so an empty body takes the parse-failure path.
    val payload = response.body.readAll()
    // Everything after this point gets wrappedResponse, because the original body has already been
    // consumed by readAll.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (e: Exception) {
        // Every parse failure, including an empty or non-error body, becomes a plain SqsException
        // that keeps the cause and gets metadata with no error details.
        throw SqsException("Failed to parse response as 'awsQuery' error", e)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }
    // For example, AWS.SimpleQueueService.EmptyBatchRequest gives EmptyBatchRequest, while an
    // unknown code such as AWS.SimpleQueueService.Unknown gives a base SqsException carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
        "AWS.SimpleQueueService.EmptyBatchRequest" -> EmptyBatchRequestDeserializer()
            .deserialize(context, wrappedResponse)
        "AWS.SimpleQueueService.InvalidBatchEntryId" -> InvalidBatchEntryIdDeserializer()
            .deserialize(context, wrappedResponse)
        else -> SqsException(errorDetails.message)
    }
    // Typed exceptions come back bare, so this step is where the error code and request ID are
    // attached; the tests also expect the parsed message on them afterwards.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills builder from a success payload; fields that do not appear in the XML stay null in the
 * builder.
 */
internal fun deserializeDeleteMessageBatchOperationBody(builder: DeleteMessageBatchResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val wrapperDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DeleteMessageBatchResult"))
    // Result fields sit under DeleteMessageBatchResponse/DeleteMessageBatchResult.
    run {
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("DeleteMessageBatchResponse"))
            field(wrapperDescriptor)
        }
        // Opens the outer DeleteMessageBatchResponse struct; its first field must be the result
        // wrapper, or the check below throws.
        val wrapper = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
        // Consuming the wrapper field here leaves the deserializer positioned inside
        // DeleteMessageBatchResult, which the second deserializeStruct below relies on.
        if (wrapper.findNextFieldIndex() != wrapperDescriptor.index) throw DeserializationException("failed to unwrap DeleteMessageBatch response")
    }
    // Flattened means the entries appear as repeated BatchResultErrorEntry elements directly under
    // the result, with no enclosing list element.
    val FAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("BatchResultErrorEntry"), Flattened)
    val SUCCESSFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("DeleteMessageBatchResultEntry"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://queue.amazonaws.com/doc/2012-11-05/"))
        trait(XmlSerialName("DeleteMessageBatchResult"))
        field(FAILED_DESCRIPTOR)
        field(SUCCESSFUL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are matched in whatever order they appear, unknown elements such as
        // ResponseMetadata are skipped, and a null index ends the struct.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FAILED_DESCRIPTOR.index -> builder.failed =
                    deserializer.deserializeList(FAILED_DESCRIPTOR) {
                        val col0 = mutableListOf<BatchResultErrorEntry>()
                        while (hasNextElement()) {
                            // An element that holds a nil value is consumed and skipped, so the
                            // list never holds nulls and can be shorter than the number of
                            // elements.
                            val el0 = if (nextHasValue()) {
                                deserializeBatchResultErrorEntryDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                SUCCESSFUL_DESCRIPTOR.index -> builder.successful =
                    deserializer.deserializeList(SUCCESSFUL_DESCRIPTOR) {
                        val col0 = mutableListOf<DeleteMessageBatchResultEntry>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeDeleteMessageBatchResultEntryDocument(deserializer)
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

/**
 * Reads one BatchResultErrorEntry. Missing children leave the builder defaults in place: null
 * strings and senderFault false.
 */
private fun deserializeBatchResultErrorEntryDocument(deserializer: Deserializer): BatchResultErrorEntry {
    val builder = BatchResultErrorEntry.Builder()
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Code"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Id"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val SENDERFAULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("SenderFault"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("BatchResultErrorEntry"))
        field(CODE_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(SENDERFAULT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A SenderFault element with the text true gives senderFault true.
                SENDERFAULT_DESCRIPTOR.index -> builder.senderFault = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/**
 * Reads one DeleteMessageBatchResultEntry and keeps only its Id child, skipping any other
 * elements.
 */
private fun deserializeDeleteMessageBatchResultEntryDocument(deserializer: Deserializer): DeleteMessageBatchResultEntry {
    val builder = DeleteMessageBatchResultEntry.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DeleteMessageBatchResultEntry"))
        field(ID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
