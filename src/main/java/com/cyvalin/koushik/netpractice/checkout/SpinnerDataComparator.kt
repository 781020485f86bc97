package com.cyvalin.koushik.netpractice.checkout

// Orders entries by the number before the first "."
class SpinnerDataComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ("${(o1 as String).split(".")[0]}").toInt().compareTo(("${(o2 as String).split(".")[0]}").toInt())
    }
}
