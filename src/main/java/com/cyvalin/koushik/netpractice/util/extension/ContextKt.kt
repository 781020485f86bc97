/*
 * Extension helpers on Context for showing toasts and starting activities. Plain-function forms
 * take the Context as an argument and delegate to the extension forms, so each behaviour is
 * written once.
 */
package com.cyvalin.koushik.netpractice.util.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

fun Context.longToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.shortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

// Same JVM signature as the receiver form, so it needs its own JVM name.
@JvmName("shortToastWith")
fun shortToast(context: Context, message: String) {
    context.shortToast(message)
}

// example : openActivity(LoginActivity::class.java)
fun <T> Context.openActivity(it: Class<T>) {
    // Kotlin picks this overload when no lambda is passed, because it needs no default argument,
    // so the Intent carries no extras.
    startActivity(Intent(this, it))
}

// example : openActivity(LoginActivity::class.java){
//              putString("key","value")
//           }
fun <T> Context.openActivity(it: Class<T>, extras: Bundle.() -> Unit = {}) {
    val intent = Intent(this, it)
    val bundle = Bundle()
    // The lambda runs with the new Bundle as its receiver and fills it before it is attached; the
    // empty default leaves it empty.
    extras(bundle)
    intent.putExtras(bundle)
    startActivity(intent)
}

// example : openActivity(this, LoginActivity::class.java){
//              putString("key","value")
//           }
@JvmName("openActivityWith")
fun <T> openActivity(context: Context, it: Class<T>, extras: Bundle.() -> Unit = {}) {
    context.openActivity(it, extras)
}
