/*
 * Returns the same fixed parse-failure message on every call.
 */
package remoteconfig

object QaParseFailureMessage : () -> String {
    override fun invoke() = "jsonQAParams parse failed"
}
