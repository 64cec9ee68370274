/*
 * Uses BaseTopicsProvider as it is, with the TopicsManager taken from the context.
 */
package app.ads.topics

import android.adservices.topics.TopicsManager
import android.content.Context

class SimpleTopicsProvider(context: Context) :
    BaseTopicsProvider(context.getSystemService(TopicsManager::class.java))
