/*
 * Maps a station genre id to the string resource of its tab title; the companion method is static
 * for Java callers.
 */
package unnamed

import com.garlemex.radio.R

/**
 * Tab titles of the station genres seeded in station_genre (LocalDatabaseConfig).
 */
class GenreNames {
    companion object {
        @JvmStatic
        fun getNameRes(genreId: Int): Int = when (genreId) {
            132 -> R.string.dz_radiogenre_title_pop_radio
            214 -> R.string.dz_radiogenre_title_talk_radio
            116 -> R.string.dz_radiogenre_title_hiphop_radio
            106 -> R.string.dz_radiogenre_title_electro_radio
            152 -> R.string.dz_radiogenre_title_rock_radio
            129 -> R.string.dz_radiogenre_title_jazz_radio
            98 -> R.string.dz_radiogenre_title_classical_radio
            84 -> R.string.dz_radiogenre_title_country_radio
            197 -> R.string.dz_radiogenre_title_latin_radio
            75 -> R.string.dz_radiogenre_title_brazilian_radio
            else -> throw IllegalArgumentException("No title for genre $genreId")
        }
    }
}
