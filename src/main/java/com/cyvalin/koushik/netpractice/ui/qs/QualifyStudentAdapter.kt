/*
 * Fills one qualified-student row per QualifyStudentModal. It sets the name, the labelled subject,
 * year-month, type and exam, and loads the profile picture with Picasso. The list is fixed when
 * the adapter is built, and a reload in QualifyStudentActivity replaces the adapter.
 */
package com.cyvalin.koushik.netpractice.ui.qs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvalin.koushik.netpractice.databinding.ItemQualifiedStudentBinding
import com.squareup.picasso.Picasso

class QualifyStudentAdapter(private val qualifyStudents: List<QualifyStudentModal>) :
    RecyclerView.Adapter<QualifyStudentAdapter.StudentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentHolder {
        val binding = ItemQualifiedStudentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return StudentHolder(binding)
    }

    override fun getItemCount(): Int {
        return qualifyStudents.size
    }

    override fun onBindViewHolder(viewHolder: StudentHolder, position: Int) {
        val model = qualifyStudents[position]

        viewHolder.binding.apply {
            // Selecting these text views lets them run a marquee scroll, if the layout sets
            // marquee ellipsizing.
            subject.isSelected = true
            username.isSelected = true
            year.isSelected = true
            type.isSelected = true
            exam.isSelected = true
            username.text = model.name
            // A null field is printed in the template as "null", for example "Subject: null".
            subject.text = "Subject: ${model.subject}"
            // Year and month are joined with a hyphen. A null month therefore shows as "Year:
            // <year>-null".
            year.text = "Year: ${model.year}-${model.month}"
            type.text = "Type: ${model.type}"
            exam.text = "Exam: ${model.exam}"
        }

        // The image is skipped for null, empty, or the stored text "null"; Picasso rejects an
        // empty path. A recycled row then drops the picture of the student it showed before.
        if (model.profileUrl?.isNotEmpty() == true && model.profileUrl != "null")
            Picasso.get().load(model.profileUrl)
                .into(viewHolder.binding.profilePic)
        else {
            Picasso.get().cancelRequest(viewHolder.binding.profilePic)
            viewHolder.binding.profilePic.setImageDrawable(null)
        }

    }

    /**
     * The holder only keeps the binding, because all work happens in onBindViewHolder.
     */
    class StudentHolder(val binding: ItemQualifiedStudentBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
