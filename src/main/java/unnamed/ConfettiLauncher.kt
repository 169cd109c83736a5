/*
 * Sets up one confetti emission. A single Random feeds both the position and velocity generators.
 * The setters replace the size and shape arrays and drop nulls. attachEmitter hands the current
 * arrays, colors and configs to a new emitter and registers the launcher with the view. Run the
 * setters before attachEmitter, because the emitter is given the arrays that exist at that moment
 * and a later reassignment of sizes or shapes does not change them.
 */
package unnamed

import android.graphics.Color
import java.util.Random

class ConfettiLauncher(val view: ConfettiView) {
    val positionGenerator: PositionModule
    val velocityGenerator: VelocityModule

    // Both generators share one random source.
    init {
        val random = Random()
        positionGenerator = PositionModule(random)
        velocityGenerator = VelocityModule(random)
    }

    var colors: IntArray = intArrayOf(Color.RED)
    var sizes: Array<ConfettiSize> = arrayOf(ConfettiSize(16))
    var shapes: Array<ConfettiShape> = arrayOf(ShapeDefaults.DEFAULT)
    val deactivateConfig = ConfettiConfig().apply { fadeOut = false }
    val acceleration = Vector2(0f, 0.01f)

    /**
     * Null entries are skipped, so passing only nulls leaves shapes as an empty array.
     */
    fun setShapes(vararg shapes: ConfettiShape?) {
        val shapeList = mutableListOf<ConfettiShape>()
        for (s in shapes) {
            if (s != null) {
                shapeList.add(s)
            }
        }
        this.shapes = shapeList.toTypedArray()
    }
    
    fun setSizes(vararg sizes: ConfettiSize?) {
        val sizeList = mutableListOf<ConfettiSize>()
        for (s in sizes) {
            if (s != null) {
                sizeList.add(s)
            }
        }
        this.sizes = sizeList.toTypedArray()
    }
    
    fun setVelocityRange() {
        val velocityConfig = velocityGenerator
        velocityConfig.minSpeed = 5f
        velocityConfig.maxSpeed = 10f
    }
    
    var emitter: nl.dionsegijn.konfetti.emitters.a? = null
    
    fun attachEmitter() {
        val availFi = EmitterConfig().apply { emissionRate = 1/700f }
        emitter = nl.dionsegijn.konfetti.emitters.a(positionGenerator, velocityGenerator, acceleration, sizes, shapes, colors, deactivateConfig, availFi)
        view.particleSystems.add(this)
        view.invalidate()
    }
}
