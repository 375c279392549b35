package spice.mudra.story

/**
 * The story screens use the same gesture listener as the rest of the app.
 */
typealias OnSwipeTouchListener = spice.mudra.utils.OnSwipeTouchListener
