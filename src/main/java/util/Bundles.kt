package util

import analytics.AnalyticsParam
import android.os.Bundle

/** A Bundle keyed by each parameter's string value. */
fun bundleOf(vararg pairs: Pair<AnalyticsParam, Any?>): Bundle =
    androidx.core.os.bundleOf(*pairs.map { (param, value) -> param.value to value }.toTypedArray())
