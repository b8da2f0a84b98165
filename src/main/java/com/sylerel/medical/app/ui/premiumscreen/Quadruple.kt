package com.sylerel.medical.app.ui.premiumscreen

/** Four values together: purchases, premium info, billing error, product details. */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
