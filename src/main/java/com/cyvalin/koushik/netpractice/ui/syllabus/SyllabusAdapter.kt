/*
 * Shows syllabus entries as cards. From each card the user can download a PDF, open a copy already
 * downloaded, or toggle a bookmark. onBindViewHolder fills in the name, progress and bookmark
 * icon. It then picks the download state or the complete state by asking Storage whether
 * "<name>.pdf" is in downloads. Downloads and bookmark changes go to the DownloadListener, which
 * gets a position and location, or a name and the new flag. filterSyllabus replaces the list, so
 * positions used at click time point into whichever list is current.
 */
package com.cyvalin.koushik.netpractice.ui.syllabus

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.cyvalin.koushik.netpractice.Interfaces.DownloadListener
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.CardSyllabusBinding
import com.cyvalin.koushik.netpractice.util.Storage

import java.util.ArrayList

class SyllabusAdapter(
    var listener: DownloadListener,
    var syllabusList: List<SyllabusModal>
) : RecyclerView.Adapter<SyllabusAdapter.ViewHolder>() {

    /**
     * Click handlers are set once per holder, so they read adapterPosition at click time instead
     * of the position the holder was bound with. A list just replaced by a search has no position
     * for the holder until the next layout, so such a tap is ignored.
     */
    inner class ViewHolder(val binding: CardSyllabusBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.fileDownload.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The file name comes from the card's displayed text, not the model. For example,
                // "Algebra" checks "Algebra.pdf". If the file already exists, the tap does
                // nothing.
                if (!Storage.isFilePresentInDownloads("${binding.syllabusName.text}.pdf")) {
                    Toast.makeText(
                        binding.root.context,
                        "Downloading ${binding.syllabusName.text} pdf",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Swaps the download button for the progress bar. The next rebind sets
                    // visibility again from the file check alone.
                    binding.fileDownload.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    listener.downloadSyllabus(
                        adapterPosition,
                        syllabusList[adapterPosition].location
                    )
                }
            }
            // Needs no position check because it only uses the displayed name.
            binding.syllabusName.setOnClickListener {
                val fileName = "${binding.syllabusName.text}.pdf"
                Storage.renameFile(fileName, fileName)
                if (Storage.isFilePresentInDownloads(fileName)) {
                    try {
                        // getUriForFile throws IllegalArgumentException for a file outside the
                        // provider's configured paths. That case lands in the catch below and
                        // shows "check file".
                        val uri = FileProvider.getUriForFile(
                            binding.root.context,
                            "com.cyvalin.koushik.netpractice.fileprovider",
                            Storage.getFile(fileName)
                        )
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uri, "application/pdf")
                            // NO_HISTORY keeps the viewer out of the back stack. The read grant
                            // lets the receiving app open the content URI.
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        binding.root.context.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(binding.root.context, "check file", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(binding.root.context, "Please download syllabus", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            binding.syllabusBookmark.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Changes the flag on the model object itself. Any list that holds the same
                // object, such as the full list behind a filter, will show the new state on
                // rebind.
                if (syllabusList[adapterPosition].isBookmark) {
                    syllabusList[adapterPosition].isBookmark = false
                    Toast.makeText(
                        binding.root.context,
                        "Removed ${syllabusList[adapterPosition].syllabusName} bookmark",
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.syllabusBookmark.setImageResource(R.drawable.bookmark_plus_icon)
                    listener.syllabusBookmarkStatus(
                        syllabusList[adapterPosition].syllabusName,
                        false
                    )
                } else {
                    syllabusList[adapterPosition].isBookmark = true
                    Toast.makeText(
                        binding.root.context,
                        "${syllabusList[adapterPosition].syllabusName} bookmarked",
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.syllabusBookmark.setImageResource(R.drawable.bookmark_fill_icon)
                    listener.syllabusBookmarkStatus(
                        syllabusList[adapterPosition].syllabusName,
                        true
                    )
                }
            }
            // The complete view is made visible only when the file exists in downloads, so this
            // handler opens that file in a PDF viewer.
            binding.complete.setOnClickListener {
                val uri = FileProvider.getUriForFile(
                    binding.root.context,
                    "com.cyvalin.koushik.netpractice.provider",
                    Storage.getFile("${binding.syllabusName.text}.pdf")
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                binding.root.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardSyllabusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.syllabusName.text = syllabusList[position].syllabusName
        // Sets progress from the model, which defaults to 45. Both branches below then hide the
        // bar until a download tap shows it.
        viewHolder.binding.progressBar.progress = syllabusList[position].progress
        if (syllabusList[position].isBookmark) {
            viewHolder.binding.syllabusBookmark.setImageResource(R.drawable.bookmark_fill_icon)
        } else {
            viewHolder.binding.syllabusBookmark.setImageResource(R.drawable.bookmark_plus_icon)
        }
        // Relies on the name text set at the top of this method, so that text must be bound before
        // this check.
        if (Storage.isFilePresentInDownloads("${viewHolder.binding.syllabusName.text}.pdf")) {
            viewHolder.binding.fileDownload.visibility = View.INVISIBLE
            viewHolder.binding.progressBar.visibility = View.INVISIBLE
            viewHolder.binding.complete.visibility = View.VISIBLE
        } else {
            viewHolder.binding.fileDownload.visibility = View.VISIBLE
            viewHolder.binding.progressBar.visibility = View.INVISIBLE
            viewHolder.binding.complete.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

    /**
     * Keeps the given list itself rather than a copy. notifyDataSetChanged rebinds every visible
     * row, and item counts come from the new list from now on.
     */
    fun filterSyllabus(filterList: ArrayList<SyllabusModal>) {
        syllabusList = filterList
        notifyDataSetChanged()
    }

}
