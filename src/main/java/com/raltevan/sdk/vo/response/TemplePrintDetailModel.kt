/*
 * Groups a ticket number, quantity and total price with its pilgrim service lines.
 */
package com.raltevan.sdk.vo.response

import androidx.annotation.Keep

@Keep
data class TemplePrintDetailModel(var ticketNo: String? = null, var quantity: Int? = null, var totalPrice: Int? = null,
                                  var tmplPrintDataList: List<PilgrimServiceDetailModel>? = null)
