/*
 * Provides one shared callback that does nothing, used as VersionLabel's default.
 */
package app.debuginfo

internal object NoOpBlock : Function0<Unit> {
    override fun invoke() {}
}
