package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType

/**
 * True only for ACTIVITY routes; every other route type gives false.
 */
internal inline fun isTypeActivity(postcard: Postcard): Boolean {
  return postcard.getType() == RouteType.ACTIVITY
}
