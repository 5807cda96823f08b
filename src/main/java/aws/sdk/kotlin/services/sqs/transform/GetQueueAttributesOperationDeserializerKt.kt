/*
 * Turns GetQueueAttributes HTTP responses into a thrown SqsException or a filled response builder.
 * The error path reads the body once and attaches the parsed metadata. The success path enters
 * GetQueueAttributesResponse and then GetQueueAttributesResult on a single XmlDeserializer, in
 * that order. It then collects the flattened Attribute entries into a string map.
 */
@file:JvmName("GetQueueAttributesOperationDeserializerKt")

package aws.sdk.kotlin.services.sqs.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.sqs.model.GetQueueAttributesResponse
import aws.sdk.kotlin.services.sqs.model.SqsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlMapName
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Reads the body once and always throws; this operation has no typed error, so every code becomes
 * an SqsException with the parsed message.
 */
internal suspend fun throwGetQueueAttributesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // An empty body makes readAll return null, which checkNotNull turns into the parse-failure
    // exception below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        checkNotNull(payload) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (e: Exception) {
        // A failed parse yields a message-only SqsException that keeps the cause, with metadata
        // set from wrappedResponse and no error details.
        throw SqsException("Failed to parse response as 'awsQuery' error", e)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }
    // The exception carries the parsed message, and setAseErrorMetadata adds the code and request
    // ID from the same details.
    throw SqsException(errorDetails.message).apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal fun deserializeGetQueueAttributesOperationBody(builder: GetQueueAttributesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val wrapperDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GetQueueAttributesResult"))
    // Result fields sit under GetQueueAttributesResponse/GetQueueAttributesResult.
    run {
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("GetQueueAttributesResponse"))
            field(wrapperDescriptor)
        }
        // The first field of GetQueueAttributesResponse must be GetQueueAttributesResult; anything
        // else throws before the result is read.
        val wrapper = deserializer.deserializeStruct(OBJ_DESCRIPTOR)
        if (wrapper.findNextFieldIndex() != wrapperDescriptor.index) throw DeserializationException("failed to unwrap GetQueueAttributes response")
    }
    // Each flattened Attribute element holds one entry, as a Name and a Value element.
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, XmlSerialName("Attribute"), XmlMapName("Name", "Value"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://queue.amazonaws.com/doc/2012-11-05/"))
        trait(XmlSerialName("GetQueueAttributesResult"))
        field(ATTRIBUTES_DESCRIPTOR)
    }
    // Reads the inner result struct, which the unwrap step has already positioned the deserializer
    // at.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes =
                    deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            // The key is read before the value is checked, so an entry whose value
                            // is nil is dropped along with its key.
                            val k0 = key()
                            val v0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                continue
                            }
                            // A repeated Name overwrites the earlier value, so the map keeps the
                            // last one; for example, two VisibilityTimeout entries of 30 and 45
                            // leave 45.
                            map0[k0] = v0
                        }
                        map0
                    }
                // A null index marks the end of the result struct; ResponseMetadata falls outside
                // it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
