package com.alibaba.android.arouter.core

import com.alibaba.android.arouter.facade.Postcard

internal object RouterUtils {

  /**
   * Returns true if the path is already in Warehouse.routes, or if its group class could be
   * created and its routes loaded.
   */
  fun hasRouter(postcard: Postcard): Boolean {
    if (Warehouse.routes[postcard.path] == null) {
      val groupClass = Warehouse.groupsIndex[postcard.group]
      // Any failure to create or load the group returns false instead of throwing.
      try {
        val routeGroup = groupClass?.getConstructor()?.newInstance()
        if (routeGroup != null) {
          routeGroup.loadInto(Warehouse.routes)
          // Dropping the index entry keeps a group from loading twice; later misses for that group
          // return false.
          Warehouse.groupsIndex.remove(postcard.group)
          return true
        }
      } catch (ignore: Throwable) {
      }
      return false
    }
    return true
  }
}
