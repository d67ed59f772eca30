package query

import java.util.Locale

/**
 * The soundex code that keyword_soundex rows are stored and looked up under, so a misspelt search
 * word finds the recipe keywords that sound like it: "kylling" and "kyling" both give "K452".
 */
object KeywordQuery {
    private val codes = mapOf(
        "bfpv" to '1', "cgjkqsxz" to '2', "dt" to '3', "l" to '4', "mn" to '5', "r" to '6'
    ).flatMap { (letters, code) -> letters.map { it to code } }.toMap()

    fun build(word: String): String {
        val letters = word.lowercase(Locale("da", "DK")).filter { it.isLetter() }
        if (letters.isEmpty()) return ""
        val result = StringBuilder().append(letters[0].uppercaseChar())
        var previous = codes[letters[0]]
        for (letter in letters.drop(1)) {
            val code = codes[letter]
            // h and w keep the previous code, so equal codes on both sides of them count once.
            if (code != null && code != previous) result.append(code)
            if (letter != 'h' && letter != 'w') previous = code
            if (result.length == 4) break
        }
        return result.toString().padEnd(4, '0')
    }
}
