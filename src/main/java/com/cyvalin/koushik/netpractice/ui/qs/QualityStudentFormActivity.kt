/*
 * Lets the signed-in Firebase user record a qualified exam result in the Firestore
 * "QualifiedStudents" collection. On create, getQualifiedUserData queries that collection by the
 * user's email. Its result sets isUserQualified and switches the button between UPLOAD and UPDATE,
 * and a match prefills the form through setDetails. A tap on upload runs checkData and then
 * uploadData, which either overwrites the matched document or adds a new one and re-queries. Two
 * spinners each reveal a free-text field at one fixed position.
 */
package com.cyvalin.koushik.netpractice.ui.qs

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.ActivityQualityStudentFormBinding
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

class QualityStudentFormActivity : AppCompatActivity() {
    private lateinit var binding : ActivityQualityStudentFormBinding
    private lateinit var database: FirebaseFirestore
    private var user: FirebaseUser? = null
    /**
     * Set only by getQualifiedUserData, so it stays false until that query succeeds; uploadData
     * reads it to choose between overwriting and creating.
     */
    private var isUserQualified = false
    /**
     * Holds the loaded record so that an update can carry its stored timestamp forward.
     */
    private var existingStudent : QualifyStudentModal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQualityStudentFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        user = FirebaseAuth.getInstance().currentUser
        database = FirebaseFirestore.getInstance()

        binding.upload.setOnClickListener {
            if(checkData()) {
                uploadData()
            }
        }
        binding.back.setOnClickListener {                //back button action
            super.onBackPressed()
        }
        binding.exam.onItemSelectedListener = object :  AdapterView.OnItemSelectedListener {

            override fun onItemSelected( parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long ) {

                // INVISIBLE rather than GONE keeps the field's space in the layout. setDetails
                // selects position 26 for exams not found in R.array.exam, so the two must use the
                // same index.
                if(position == 26){
                    binding.otherExamName.visibility = View.VISIBLE
                }
                else{
                    binding.otherExamName.visibility = View.INVISIBLE
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        binding.type.onItemSelectedListener = object :  AdapterView.OnItemSelectedListener {

            override fun onItemSelected( parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long ) {

                // The same pattern for the type spinner, at position 3; setDetails selects 3 for
                // types not found in R.array.examType.
                if(position == 3){
                    binding.otherType.visibility = View.VISIBLE
                }
                else{
                    binding.otherType.visibility = View.INVISIBLE
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        // Only a successful query hides the progress bar and shows the upload button, so the
        // button is made visible from this call.
        getQualifiedUserData()              //get previous student data for use
    }

    /**
     * Stops at the first failing check with one toast, in the order name, subject, year, other
     * exam, other type. isEmpty only rejects zero-length text, so a value of only spaces passes.
     * The free-text fields are checked only when the spinner's selected item equals "Other".
     */
    private fun checkData(): Boolean {

        if(binding.name.text.isEmpty()){
            shortToast("Please enter name")
            return false
        }
        else if(binding.subject.text.isEmpty()){
            shortToast("Please enter subject name")
            return false
        }
        else if(binding.year.text.isEmpty()){
            shortToast("Please enter year")
            return false
        }
        if(binding.exam.selectedItem == "Other"){
            if(binding.otherExamName.text.isEmpty()){
                shortToast("Please enter exam name")
                return false
            }
        }
        if(binding.type.selectedItem == "Other"){
            if(binding.otherType.text.isEmpty()){
                shortToast("Please enter exam type")
                return false
            }
        }
        return true
    }
    private fun uploadData(){

        // Uses the typed text when "Other" is selected and the spinner's own item otherwise; the
        // cast assumes the spinner holds String items.
        val exam = if(binding.exam.selectedItem == "Other"){
            binding.otherExamName.text.toString()
        }
        else{
            binding.exam.selectedItem as String
        }
        val type = if(binding.type.selectedItem == "Other"){
            binding.otherType.text.toString()
        }
        else{
            binding.type.selectedItem as String
        }

        // In the update path the model is rebuilt from the form, with existingStudent's timestamp;
        // if existingStudent is null, the timestamp passed is null.
        if(isUserQualified){
            val qualifyStudentModal = QualifyStudentModal(
                email = user?.email!!,
                name = binding.name.text.toString(),
                profileUrl = user?.photoUrl?.toString(),
                subject = binding.subject.text.toString(),
                exam = exam,
                type = type,
                year = binding.year.text.toString(),
                month = binding.month.selectedItem.toString(),
                timestamp = existingStudent?.timestamp
            )

            // The document is found again by email instead of by a stored id. If the query
            // succeeds but finds nothing, no write happens and no toast is shown.
            database.collection("QualifiedStudents").whereEqualTo(
                "email", user?.email
            ).get().addOnCompleteListener { task ->
                if(task.isSuccessful &&task.result.documents.isNotEmpty()){

                    // If several documents share the email, only the first returned is
                    // overwritten. set() replaces the whole document with the model's fields.
                    val documentId = task.result.documents[0].id

                    database.collection("QualifiedStudents").document(documentId).set(qualifyStudentModal).addOnCompleteListener { it ->
                        if(it.isSuccessful){
                            shortToast("Details Updated successfully")
                        }
                    }
                        .addOnFailureListener {
                            shortToast("Some Error occurred while updating details, Please try after some time")
                        }
                }
            }
                .addOnFailureListener{
                    shortToast("Some Error occurred, Please try after some time")
                }
        }
        else{
            // In the create path no timestamp argument is passed.
            val qualifyStudentModal = QualifyStudentModal(
                email = user?.email!!,
                name = binding.name.text.toString(),
                profileUrl = user?.photoUrl?.toString(),
                subject = binding.subject.text.toString(),
                exam = exam,
                type = type,
                year = binding.year.text.toString(),
                month = binding.month.selectedItem.toString()
            )

            // document() with no path gets a newly generated id. After a successful write,
            // getQualifiedUserData runs again and sets isUserQualified, so a second tap updates
            // instead of adding another document.
            database.collection("QualifiedStudents").document().set(qualifyStudentModal).addOnCompleteListener { it ->
                if(it.isSuccessful){
                    shortToast("Details Uploaded successfully")
                    getQualifiedUserData()
                }
            }
                .addOnFailureListener{
                    shortToast("Some Error occurred while uploading details, Please try after some time")
                }
        }
    }
    /**
     * limit(1) asks for a single document, since only the first match is used.
     */
    private fun getQualifiedUserData(){
        database.collection("QualifiedStudents").whereEqualTo(
            "email", user?.email
        ).limit(1).get().addOnCompleteListener { task ->
            if(task.isSuccessful){
                // These visibility changes happen only when the query succeeds; on failure there
                // is just a toast.
                binding.progressBar.visibility = View.GONE
                binding.upload.visibility = View.VISIBLE

                if(task.result.documents.isNotEmpty()){
                    isUserQualified = true
                    binding.upload.text = "UPDATE"

                    val snapshot = task.result.documents[0]
                    // Each field is read by its name. A missing field gives null from getString or
                    // getDate.
                    val student = QualifyStudentModal(
                        name = snapshot.getString("name"),
                        exam = snapshot.getString("exam"),
                        email = snapshot.getString("email"),
                        profileUrl = snapshot.getString("profileUrl"),
                        subject = snapshot.getString("subject"),
                        year = snapshot.getString("year"),
                        month = snapshot.getString("month"),
                        type = snapshot.getString("type"),
                        timestamp = snapshot.getDate("timestamp")
                    )
                    existingStudent = student

                    // The spinner selections made in setDetails also fire their item listeners,
                    // which set the same visibility again.
                    setDetails(student)

                }
                else{
                    isUserQualified = false
                    binding.upload.text = "UPLOAD"
                }
            }
        }
            .addOnFailureListener {
                shortToast("Some error occurred, Please try after some time")
            }
    }

    private fun setDetails(student: QualifyStudentModal) {
        val examArray = resources.getStringArray(R.array.exam)
        val examTypeArray = resources.getStringArray(R.array.examType)
        val monthArray = resources.getStringArray(R.array.month)

        // indexOf gives -1 when a stored value is not in the resource array. For example, a stored
        // exam "XYZ" gives index -1, so position 26 is selected and "XYZ" is put into the
        // free-text field.
        val index = examArray.indexOf(student.exam)
        val typeIndex = examTypeArray.indexOf(student.type)
        val monthIndex = monthArray.indexOf(student.month)

        if(index == -1){
            binding.exam.setSelection(26)
            binding.otherExamName.visibility = View.VISIBLE
            binding.otherExamName.setText(student.exam)
        }
        else{
            binding.exam.setSelection(index)
            binding.otherExamName.visibility = View.INVISIBLE
        }
        // Handled like the exam: an unknown type selects position 3 and fills otherType with the
        // stored text.
        if(typeIndex == -1){
            binding.type.setSelection(3)
            binding.otherType.visibility = View.VISIBLE
            binding.otherType.setText(student.type)
        }
        else{
            binding.type.setSelection(typeIndex)
            binding.otherType.visibility = View.INVISIBLE
        }
        binding.subject.setText(student.subject)
        binding.year.setText(student.year)
        binding.month.setSelection(monthIndex)
        binding.name.setText(student.name)
    }
}
