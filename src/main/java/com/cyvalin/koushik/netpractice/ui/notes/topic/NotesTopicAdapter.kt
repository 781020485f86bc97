/*
 * Shows a list of NotesModal topics as card rows, each with the topic name, a completed marker and
 * a bookmark icon. Each ViewHolder sets up two click handlers when it is created. Tapping the name
 * reports it to the listener, then opens NotesContent with the adapter's subject and unit plus the
 * topic's fields as intent extras. Tapping the bookmark flips that item's flag in place, swaps the
 * icon, shows a toast and reports the new state to the listener.
 */
package com.cyvalin.koushik.netpractice.ui.notes.topic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.cyvalin.koushik.netpractice.Interfaces.TopicListener
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.CardNoteTopicBinding
import com.cyvalin.koushik.netpractice.db.UgcDatabase
import com.cyvalin.koushik.netpractice.ui.notes.home.NotesModal

class NotesTopicAdapter(
    var listener: TopicListener,
    var notesList: List<NotesModal>,
    val subjectName: String,
    val unitName: String
) :
    RecyclerView.Adapter<NotesTopicAdapter.ViewHolder>(){

    /**
     * Set from UgcDatabase.getInstance each time a ViewHolder is created, so every holder assigns
     * the same adapter-wide field.
     */
    private var db: UgcDatabase? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardNoteTopicBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.topicName.text = notesList[position].notesName

        // Views are recycled, so both branches are needed: a holder reused from a completed row
        // would otherwise keep showing the marker. INVISIBLE still keeps the marker's layout
        // space.
        if (notesList[position].isCompleted) {
            viewHolder.binding.topicCompleted.visibility = View.VISIBLE
        } else {
            viewHolder.binding.topicCompleted.visibility = View.INVISIBLE
        }

        // Sets the icon on every bind for the same recycling reason; a filled icon marks a
        // bookmarked topic.
        if (notesList[position].isBookmark) {
            viewHolder.binding.topicBookmark.setImageResource(R.drawable.bookmark_fill_icon)
        } else {
            viewHolder.binding.topicBookmark.setImageResource(R.drawable.bookmark_plus_icon)
        }
    }

    override fun getItemCount(): Int {
        return notesList.size
    }

    inner class ViewHolder(val binding: CardNoteTopicBinding) :
        RecyclerView.ViewHolder(binding.root){
            /**
             * The listeners are attached once per holder, not on each bind, so they read
             * adapterPosition at click time to find the row the holder currently shows.
             */
            init {
                db = UgcDatabase.getInstance(itemView.context)

                binding.topicName.setOnClickListener {
                    val position = adapterPosition
                    val context = itemView.context

                    listener.itemText(notesList[position].notesName)
                    // otherContentUrl is nullable, so that extra may be null.
                    val intent = Intent(context, NotesContent::class.java)
                    intent.putExtra("notes_subject_name", subjectName)
                    intent.putExtra("notes_unit_name", unitName)
                    intent.putExtra("notes_topic_name", notesList[position].notesName)
                    intent.putExtra("notes_completed", notesList[position].isCompleted)
                    intent.putExtra("notes_bookmark", notesList[position].isBookmark)
                    intent.putExtra("topic_content_url", notesList[position].contentUrl)
                    intent.putExtra(
                        "topic_other_content_url",
                        notesList[position].otherContentUrl
                    )
                    intent.putExtra("notes_lang", notesList[position].notesLanguage)
                    context.startActivity(intent)
                }

                binding.topicBookmark.setOnClickListener {
                    // This toggles from the current flag. For example, if isBookmark is true, it
                    // becomes false, the icon switches to the plus icon, and the listener gets
                    // (name, false).
                    if (notesList[adapterPosition].isBookmark) {
                        Toast.makeText(
                            itemView.context,
                            notesList[adapterPosition].notesName + " bookmark removed",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The shared NotesModal is changed directly, so a later rebind of this row
                        // shows the same bookmark state.
                        notesList[adapterPosition].isBookmark = false
                        binding.topicBookmark.setImageResource(R.drawable.bookmark_plus_icon)
                        listener.topicBookmarkStatus(notesList[adapterPosition].notesName, false)
                    } else {
                        Toast.makeText(
                            itemView.context,
                            notesList[adapterPosition].notesName + " bookmarked",
                            Toast.LENGTH_SHORT
                        ).show()
                        notesList[adapterPosition].isBookmark = true
                        binding.topicBookmark.setImageResource(R.drawable.bookmark_fill_icon)
                        listener.topicBookmarkStatus(notesList[adapterPosition].notesName, true)
                    }
                }
            }
        }
}
