@file:JvmName("TextFormatKt")

package unnamed

import java.util.Locale

/**
 * Removes separator characters, then capitalizes the first letter and lowercases the rest.
 * Example: "hip_hop"   =>    "Hiphop"
 */
fun String.toPascalCase(): String {
    // Strips $ , . _ space / and backslash, then cases with the default locale, so "hip_hop" gives
    // "Hiphop".
    val builder = replace("[$,._ /\\\\]".toRegex(), "")

    return if (builder.isNotEmpty()) {
        "${builder.uppercase(Locale.getDefault()).substring(0, 1)}${builder.lowercase(Locale.getDefault()).substring(1)}"
    } else {
        builder
    }
}
