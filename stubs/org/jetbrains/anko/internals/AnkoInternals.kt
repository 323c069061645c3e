// Stand-in for Anko (org.jetbrains.anko, not served): starts an activity with the given extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // Only Int and String extras work here, whereas Anko also accepts Long, Boolean,
            // Serializable, arrays and null.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type")
            }
        }
        ctx.startActivity(intent)
    }
}
