package preview

import android.graphics.SurfaceTexture

/** Renders a camera preview into a TextureView; keeps the surface texture detached from it. */
class TextureViewRenderer {
    var detachedSurfaceTexture: SurfaceTexture? = null
}

/** The surface-texture listener of [owner]. */
class SurfaceTextureCallback(val owner: Any)
