package spice.mudra.konfettis

import spice.mudra.konfettis.models.Shape
import spice.mudra.konfettis.models.Size
import kotlin.random.Random

/**
 * One burst of confetti for a KonfettiView, set up through the chained setters and started by
 * streamFor: pieces of the given colours, shapes and sizes leave points in the given area in a
 * direction (degrees, 0 to the right, 90 down) and speed (px per frame) drawn at random between the
 * bounds, fall under a little gravity and live timeToLive ms, fading out at the end when asked.
 */
class ParticleSystem internal constructor(private val view: KonfettiView) {

    internal var colors: List<Int> = listOf(0xFFFF0000.toInt())
    internal var shapes: List<Shape> = listOf(Shape.Square)
    internal var sizes: List<Size> = listOf(Size(8))
    internal var minAngle = 0.0
    internal var maxAngle = 359.0
    internal var minSpeed = 1f
    internal var maxSpeed = 5f
    internal var fadeOut = false
    internal var timeToLive = 2000L
    internal var minX = 0f
    internal var maxX = 0f
    internal var minY = 0f
    internal var maxY = 0f
    internal var perSecond = 0
    internal var emittingTime = 0L
    internal var elapsed = 0L
    private var toEmit = 0f
    internal val particles = ArrayList<Particle>()

    fun addColors(colors: List<Int>): ParticleSystem {
        if (colors.isNotEmpty()) this.colors = colors
        return this
    }

    fun setDirection(minDegrees: Double, maxDegrees: Double): ParticleSystem {
        minAngle = minDegrees
        maxAngle = maxDegrees
        return this
    }

    fun setSpeed(minSpeed: Float, maxSpeed: Float): ParticleSystem {
        this.minSpeed = minSpeed
        this.maxSpeed = maxSpeed
        return this
    }

    fun setFadeOutEnabled(fade: Boolean): ParticleSystem {
        fadeOut = fade
        return this
    }

    fun setTimeToLive(timeInMs: Long): ParticleSystem {
        timeToLive = timeInMs
        return this
    }

    fun addShapes(vararg shapes: Shape): ParticleSystem {
        if (shapes.isNotEmpty()) this.shapes = shapes.toList()
        return this
    }

    fun addSizes(vararg sizes: Size): ParticleSystem {
        if (sizes.isNotEmpty()) this.sizes = sizes.toList()
        return this
    }

    fun setPosition(minX: Float, maxX: Float, minY: Float, maxY: Float): ParticleSystem {
        this.minX = minX
        this.maxX = maxX
        this.minY = minY
        this.maxY = maxY
        return this
    }

    /** Sends particlesPerSecond pieces a second for emittingTimeMs ms. */
    fun streamFor(particlesPerSecond: Int, emittingTimeMs: Long) {
        perSecond = particlesPerSecond
        emittingTime = emittingTimeMs
        view.start(this)
    }

    /** Moves the burst on by deltaMs; false once it has nothing left to show. */
    internal fun update(deltaMs: Long, density: Float): Boolean {
        elapsed += deltaMs
        if (elapsed <= emittingTime) {
            toEmit += perSecond * deltaMs / 1000f
            while (toEmit >= 1f) {
                particles.add(newParticle(density))
                toEmit -= 1f
            }
        }
        val frames = deltaMs / FRAME_MS
        val iterator = particles.iterator()
        while (iterator.hasNext()) {
            val p = iterator.next()
            p.age += deltaMs
            if (p.age >= timeToLive) {
                iterator.remove()
                continue
            }
            p.vy += GRAVITY * frames
            p.x += p.vx * frames
            p.y += p.vy * frames
            p.alpha = if (fadeOut && p.age > timeToLive - FADE_MS) {
                (255 * (timeToLive - p.age) / FADE_MS).toInt().coerceIn(0, 255)
            } else 255
        }
        return elapsed <= emittingTime || particles.isNotEmpty()
    }

    private fun newParticle(density: Float): Particle {
        val angle = Math.toRadians(between(minAngle, maxAngle))
        val speed = between(minSpeed.toDouble(), maxSpeed.toDouble())
        return Particle(
            x = between(minX.toDouble(), maxX.toDouble()).toFloat(),
            y = between(minY.toDouble(), maxY.toDouble()).toFloat(),
            vx = (Math.cos(angle) * speed).toFloat(),
            vy = (Math.sin(angle) * speed).toFloat(),
            color = colors[Random.nextInt(colors.size)],
            shape = shapes[Random.nextInt(shapes.size)],
            size = sizes[Random.nextInt(sizes.size)].sizeInDp * density
        )
    }

    private fun between(min: Double, max: Double): Double =
        if (max <= min) min else min + Random.nextDouble() * (max - min)

    internal class Particle(
        var x: Float,
        var y: Float,
        var vx: Float,
        var vy: Float,
        val color: Int,
        val shape: Shape,
        val size: Float,
        var age: Long = 0L,
        var alpha: Int = 255
    )

    private companion object {
        const val FRAME_MS = 16f
        const val GRAVITY = 0.05f
        const val FADE_MS = 500L
    }
}
