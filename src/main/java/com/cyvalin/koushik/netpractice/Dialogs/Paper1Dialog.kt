package com.cyvalin.koushik.netpractice.Dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cyvalin.koushik.netpractice.databinding.Paper1DialogBinding

/**
 * Lets the user pick Paper 1 in English or Hindi and hands the chosen subject id to onChosen.
 */
class Paper1Dialog(context: Context, private val onChosen: (Any) -> Unit) : Dialog(context) {

    private lateinit var binding: Paper1DialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Paper1DialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.paper1Eng.setOnClickListener { choose("0.Paper 1") }
        binding.paper1Hin.setOnClickListener { choose("0.Paper 01-Hindi Version") }
    }

    private fun choose(subject: String) {
        dismiss()
        onChosen(subject)
    }
}
