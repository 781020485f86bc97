/*
 * Colors parsed into ARGB ints when the object is first used; DARK_GREY alone stays an unparsed
 * hex string.
 */
package com.cyvalin.koushik.netpractice.util.constants

import android.graphics.Color

object MyColor {
    var GREEN = Color.parseColor("#107314")
    var RED = Color.parseColor("#d50000")
    var ORANGE = Color.parseColor("#ff944d")
    var WHITE = Color.parseColor("#00000000")
    const val DARK_GREY = "#121212"
}
