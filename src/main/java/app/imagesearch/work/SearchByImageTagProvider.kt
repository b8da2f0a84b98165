/*
 * Supplies one fixed tag string; every call returns the same value.
 */
package app.imagesearch.work

object SearchByImageTagProvider : () -> String {
    override fun invoke() = "searchByImage"
}
