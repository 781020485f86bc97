/*
 * Callbacks that pass along an item's text and report topic bookmark changes.
 */
package com.cyvalin.koushik.netpractice.Interfaces

interface TopicListener {
    fun itemText(text: String)
    fun topicBookmarkStatus(topicName: String, status: Boolean)
}
