/*
 * Pairs a required report_id with its report_name as a subtype of Choose.
 */
package com.nb13.ht.data.net

data class FeedBack(
        val report_id: String,
        val report_name: String
) : Choose()
