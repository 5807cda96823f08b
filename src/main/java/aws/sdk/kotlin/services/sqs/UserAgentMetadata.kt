package aws.sdk.kotlin.services.sqs

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata

// The version is the one in pom.xml.
internal val awsUserAgentMetadata = AwsUserAgentMetadata(clientName = "queue-protocol", clientVersion = "0.1.0", serviceName = "sqs")
