/*
 * One ad entry; its Field type is this package's Field, which has no vals and is not Serializable.
 */
package spice.mudra.addtools.model.api_model.broadcast_config.newresponse

data class Ads(
    val bkgImg: BkgImg,
    val fields: List<Field>,
    val id: String,
    val msgTemplate: String,
    val title: String
)
