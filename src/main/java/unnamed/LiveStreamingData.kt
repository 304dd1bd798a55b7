package unnamed

/**
 * The screens' name for a live stream (station): the Album2 that the gateway and the local
 * history hand out.
 */
typealias LiveStreamingData = Album2

/**
 * The search screen's name for the same station item.
 */
typealias ResultPage = Album2
