/*
 * Value holder for an EGL surface with its width and height; equality and hashing cover all three
 * fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int height;
    public final int width;

    /**
     * A null surface is logged, and then throw null raises a NullPointerException, so no instance
     * holds a null surface.
     */
    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        if (eglSurface != null) {
            this.eglSurface = eglSurface;
            this.width = width;
            this.height = height;
            return;
        }
        Logger2.error("Null eglSurface");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof OutputSurface) && this.eglSurface.equals(((OutputSurface) obj).eglSurface)) {
            OutputSurface outputSurface = (OutputSurface) obj;
            if (this.width == outputSurface.width && this.height == outputSurface.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three fields by XOR and multiplication by 1000003, so surfaces that differ
        // only in width or height usually hash differently.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override
    public String toString() {
        return "OutputSurface{eglSurface=" + this.eglSurface + ", width=" + this.width + ", height=" + this.height + "}";
    }
}
