package spice.mudra.dynamicDash.dynamodels

/**
 * Background of a dashboard tile's top banner (the small label over a tile): yellow gets dark
 * text on the limit drawable, the green ones white text on green (see setDynamicTbBannerBackground).
 */
enum class TbBackColors {
    GREEN_SQUARE,
    GREEN_ROUND,
    YELLOW_ROUND
}
