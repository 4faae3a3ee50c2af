package detection

/** The rows [minY]..[maxY] a detected symbol spans. */
class BoundingBox(val minY: Int, val maxY: Int) {
    constructor(box: BoundingBox) : this(box.minY, box.maxY)
}
