package messages

/** Log messages built only when logged. */
object ErrorMessages {
    @JvmField val readStreamError: () -> String = { "read stream error" }
}
