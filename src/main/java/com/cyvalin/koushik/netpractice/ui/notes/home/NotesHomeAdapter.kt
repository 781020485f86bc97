/*
 * Shows notes subjects as cards with an image, a name and a bookmark toggle. Tapping the name
 * opens NotesUnit or NotesTopic, depending on isUnitAvailable, and passes the subject name and
 * language as extras. Tapping the bookmark flips isBookmark on the model in place, swaps the icon
 * and reports the new state to NotesListener. The click handlers are set once per holder in init
 * and look up their row through adapterPosition. filterNotes swaps the backing list, so each click
 * indexes whichever list is current.
 */
package com.cyvalin.koushik.netpractice.ui.notes.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cyvalin.koushik.netpractice.Interfaces.NotesListener
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.CardNotesHomeBinding
import com.cyvalin.koushik.netpractice.ui.notes.topic.NotesTopic
import com.cyvalin.koushik.netpractice.ui.notes.unit.NotesUnit
import com.squareup.picasso.Picasso

/**
 * Bookmark taps change the model objects in the list that was passed in, so any other holder of
 * the same objects sees the new isBookmark value.
 */
class NotesHomeAdapter(var listener: NotesListener, var notesList: List<NotesModal>) :
    RecyclerView.Adapter<NotesHomeAdapter.ViewHolder>() {

    /**
     * Inner so that its click handlers can read the adapter's current notesList and listener.
     */
    inner class ViewHolder(val binding: CardNotesHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.notesSubject.setOnClickListener {

                // Taken at click time rather than at creation, because a holder is rebound to
                // different rows as it is recycled. A list just replaced has no position for it
                // until the next layout, so such a tap is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val context = itemView.context

                if (notesList[position].isUnitAvailable) { //if unit model is available
                    val intent = Intent(context, NotesUnit::class.java)
                    intent.putExtra("notes_subject_name", notesList[position].notesName)
                    intent.putExtra("notes_lang", notesList[position].notesLanguage)
                    context.startActivity(intent)
                } else { //if unit model is not available, go to the topic
                    val intent = Intent(context, NotesTopic::class.java)
                    intent.putExtra("notes_subject_name", notesList[position].notesName)
                    // No unit is chosen on this path, so the unit extra is the fixed string
                    // "none".
                    intent.putExtra("notes_unit_name", "none")
                    intent.putExtra("notes_lang", notesList[position].notesLanguage)
                    context.startActivity(intent)
                }
            }

            binding.notesBookmark.setOnClickListener {
                // Uses the same NO_POSITION guard as the subject click; the later reads of
                // adapterPosition come in the same click and give the same index.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (notesList[adapterPosition].isBookmark) {
                    Toast.makeText(itemView.context, notesList[adapterPosition].notesName + " bookmark removed", Toast.LENGTH_SHORT).show()
                    notesList[adapterPosition].isBookmark = false
                    // The icon is set here directly, not by rebinding, so it must match
                    // onBindViewHolder: filled means bookmarked, plus means not.
                    binding.notesBookmark.setImageResource(R.drawable.bookmark_plus_icon)
                    listener.notesBookmarkStatus(notesList[adapterPosition].notesName, false)
                } else {
                    Toast.makeText(itemView.context, notesList[adapterPosition].notesName + " bookmarked", Toast.LENGTH_SHORT).show()
                    notesList[adapterPosition].isBookmark = true
                    binding.notesBookmark.setImageResource(R.drawable.bookmark_fill_icon)
                    listener.notesBookmarkStatus(notesList[adapterPosition].notesName, true)
                }
            }
        }
    }

    /**
     * Keeps the reference rather than copying it, and redraws every row because the filtered list
     * can differ at any position.
     */
    fun filterNotes(filterList: ArrayList<NotesModal>) {
        notesList = filterList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CardNotesHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.notesSubject.text = notesList[position].notesName
        // Picasso loads the image asynchronously; loading into a recycled ImageView replaces any
        // request still pending for that view.
        Picasso.get().load(notesList[position].notesImg).into(holder.binding.notesImage)
        // Both branches are needed because a recycled holder may still show the icon from its
        // previous row.
        if (notesList[position].isBookmark)
            holder.binding.notesBookmark.setImageResource(R.drawable.bookmark_fill_icon)
        else
            holder.binding.notesBookmark.setImageResource(R.drawable.bookmark_plus_icon)
    }

    override fun getItemCount(): Int {
        return notesList.size
    }
}
