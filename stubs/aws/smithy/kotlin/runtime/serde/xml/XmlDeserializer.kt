// Stand-in for the runtime that the sources import: the XML deserializer and its traits, on the
// JDK's DOM parser. It reads flattened lists and maps, the only ones that the sources receive.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import org.w3c.dom.Element
import org.xml.sax.helpers.DefaultHandler
import javax.xml.parsers.DocumentBuilderFactory

data class XmlSerialName(val name: String) : FieldTrait

data class XmlNamespace(val uri: String) : FieldTrait

data class XmlMapName(val key: String, val value: String) : FieldTrait

object Flattened : FieldTrait

class XmlDeserializer(payload: ByteArray) : Deserializer {
    /** The child elements of an entered element, and the position of the next one to read. */
    private class Level(val elements: List<Element>) {
        var next = 0
    }

    private val levels = ArrayDeque<Level>()

    init {
        val document = try {
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
                .apply { setErrorHandler(DefaultHandler()) }
                .parse(payload.inputStream())
        } catch (ex: Exception) {
            throw DeserializationException("invalid XML: ${ex.message}", ex)
        }
        levels.addLast(Level(listOf(document.documentElement)))
    }

    private fun peek(): Element? = levels.last().let { it.elements.getOrNull(it.next) }

    private fun take(): Element = peek()?.also { levels.last().next++ } ?: throw DeserializationException("no element left to read")

    private fun enter(children: List<Element>) = levels.addLast(Level(children))

    private open inner class Reader : PrimitiveDeserializer {
        override fun deserializeString(): String = take().textContent

        override fun deserializeBoolean(): Boolean =
            deserializeString().let { it.toBooleanStrictOrNull() ?: throw DeserializationException("not a boolean: $it") }

        override fun deserializeNull(): Nothing? {
            if (peek() != null) take()
            return null
        }

        fun nextHasValue(): Boolean = peek()?.hasChildNodes() == true
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        val element = take()
        val name = descriptor.traits.serialName
        if (name != null && name != element.localName) throw DeserializationException("expected <$name>, found <${element.localName}>")
        enter(element.childElements())
        return object : Reader(), FieldIterator {
            override fun findNextFieldIndex(): Int? {
                val next = peek() ?: return null.also { levels.removeLast() }
                return descriptor.fields.find { it.traits.serialName == next.localName }?.index ?: -1
            }

            override fun skipValue() {
                take()
            }
        }
    }

    /**
     * Lists are read only in flattened form: the Flattened trait is never checked, and each item
     * must itself carry the field's serial name. A wrapped list is therefore not split into its
     * member elements, unlike the library's XML deserializer, which reads both forms.
     */
    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator = object : Reader(), ElementIterator {
        override fun hasNextElement(): Boolean = peek()?.localName == descriptor.traits.serialName
    }

    /**
     * Maps are likewise read only flattened: each entry element must carry the field's name,
     * whereas the library also reads maps wrapped in entry elements.
     */
    override fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator = object : Reader(), EntryIterator {
        private val names = descriptor.traits.filterIsInstance<XmlMapName>().first()
        private var entry: Element? = null

        /** Enters the next entry, where only its value element is left to read. */
        override fun hasNextEntry(): Boolean {
            if (entry != null) levels.removeLast()
            entry = peek()?.takeIf { it.localName == descriptor.traits.serialName }
            entry?.let { take(); enter(it.childElements().filter { child -> child.localName == names.value }) }
            return entry != null
        }

        override fun key(): String = entry?.childElements()?.find { it.localName == names.key }?.textContent
            ?: throw DeserializationException("map entry without <${names.key}>")
    }
}

private val List<FieldTrait>.serialName: String?
    get() = filterIsInstance<XmlSerialName>().firstOrNull()?.name

private fun Element.childElements(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()
