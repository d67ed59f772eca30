package app.header

import g1.i0_2

class NoOpAction : i0_2 {
    /**
     * Does nothing, for callers that need an i0_2 but have no action to run.
     */
    override fun e() {
        // No-op
    }
}
