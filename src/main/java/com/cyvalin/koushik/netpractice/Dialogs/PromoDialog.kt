package com.cyvalin.koushik.netpractice.Dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.DialogPromoBinding

/**
 * Tells the user the promo is applied and how much it takes off the chosen plan.
 */
class PromoDialog(context: Context, private val discountAmount: String) : Dialog(context) {

    private lateinit var binding: DialogPromoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.congo.text = context.getString(R.string.promo_saved, discountAmount)
        binding.closeDialog.setOnClickListener { dismiss() }
    }
}
