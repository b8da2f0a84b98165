package rawresource

/**
 * Returns the same fixed string on every call.
 */
object RawResourceNameSupplier : () -> String {
    override fun invoke() = "readRawResourceToOutputStream"
}
