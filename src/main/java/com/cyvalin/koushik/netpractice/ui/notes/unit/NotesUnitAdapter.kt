/*
 * Turns unit names into card rows and opens NotesTopic when a card is tapped. The intent uses the
 * same "notes_subject_name" and "notes_lang" keys that NotesUnit reads, and adds "notes_unit_name"
 * for the tapped unit.
 */
package com.cyvalin.koushik.netpractice.ui.notes.unit

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvalin.koushik.netpractice.databinding.CardNotesUnitBinding
import com.cyvalin.koushik.netpractice.ui.notes.home.NotesModal
import com.cyvalin.koushik.netpractice.ui.notes.topic.NotesTopic

class NotesUnitAdapter(var notesList: List<NotesModal>, val subjectName: String) :
    RecyclerView.Adapter<NotesUnitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardNotesUnitBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.notesUnit.text = notesList[position].notesName
    }

    override fun getItemCount() = notesList.size

    /**
     * This is an inner class, so the click handler can read the adapter's notesList and
     * subjectName.
     */
    inner class ViewHolder(val binding: CardNotesUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, not when the holder is bound. A
                // recycled holder therefore opens the unit it currently shows.
                var pos = adapterPosition

                val context = itemView.context

                val intent = Intent(context, NotesTopic::class.java)
                intent.putExtra("notes_subject_name",subjectName)
                intent.putExtra("notes_unit_name",notesList[pos].notesName)
                // The language comes from the row's own NotesModal, which NotesUnit filled with
                // the subject language.
                intent.putExtra("notes_lang",notesList[pos].notesLanguage)
                context.startActivity(intent)
            }
        }
    }
}
