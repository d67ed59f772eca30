package formatting

/** One report entry as "key: value". */
fun Pair<String, String>.toReportLine(): String = "$first: $second"
