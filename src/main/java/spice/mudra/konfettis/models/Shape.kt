package spice.mudra.konfettis.models

/** The shape a confetti piece is drawn in. */
sealed class Shape {
    object Square : Shape()
    object Circle : Shape()
}
