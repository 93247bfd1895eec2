// Stand-in for the RecyclerView adapter library's item interface: the type of an item in a list.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    fun getItemType(): Int
}
