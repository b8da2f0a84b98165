/*
 * Supplies one of two fixed parse-failure messages, shared through the companion instances. Any
 * kind other than 0 gives the second message.
 */
package remoteconfig

class ParseFailureMessage(
    private val kind: Int,
) : () -> String {
    override fun invoke(): String =
        when (kind) {
            0 -> "jsonRewardByEnterAppConfig parse failed"
            else -> "jsonMenuAnimationsParams parse failed"
        }

    companion object {
        val rewardConfigFailure = ParseFailureMessage(0)
        val menuAnimationFailure = ParseFailureMessage(1)
    }
}
