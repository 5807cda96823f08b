// Stand-in for the runtime that the sources import: the per-call context that each operation's
// (de)serializer receives. The sources only pass it on.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
