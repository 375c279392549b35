/*
 * Holds one pilgrim's service line: customer details, service, price, date, time, quantity and a
 * map of extra pilgrim data, all nullable with null defaults.
 */
package com.raltevan.sdk.vo.response

import androidx.annotation.Keep

@Keep
data class PilgrimServiceDetailModel(var ticketId: String? = null, var customerName: String? = null,
                                     var mobileNumber: String? = null, var gothram: String? = null, var aadhar: String? = null,
                                     var serviceName: String? = null, var servicePrice: Int? = null, var date: String? = null,
                                     var time: String? = null, var quantity: Int? = null, var pilgrimData: HashMap<String, String>? = null)
