// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): a camera failure.
package io.fotoapparat.exception.camera

open class CameraException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
