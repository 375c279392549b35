/*
 * Pub/Sub project and topic names; GoogleCloudPubSubDataSource chooses each pair by
 * Constants.IS_PRODUCTION.
 */
@file:JvmName("GoogleCloudPubSubDataSourceKt")

package spice.mudra.utils.pubsub

const val PROJECT_NAME_STAG = "stg-clickstream"
const val PROJECT_NAME_PROD = "prod-clickstream"
const val TOPIC_STAG = "app_clickstream_data"
const val TOPIC_PROD = "prod-smapp-clicks"
