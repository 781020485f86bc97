/*
 * Collects a free-text complaint about one question and writes it, together with the signed-in
 * user's email, as a new auto-id document. The send button is disabled while the write runs and is
 * re-enabled only if the write fails, so repeated taps during a write cannot add duplicate
 * reports. Success thanks the user and closes the dialog.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the user write what is wrong with the current question. The report is stored as one
 * document in the Firestore collection "Reports", with the subject, paper and question JSON.
 */
public class ReportDialog extends Dialog {

    /**
     * Context from the constructor, used for the toasts shown from the write callback.
     */
    Context THIS;
    String subName, paperName, question;
    EditText reportEdit;
    Button sendButton;

    public ReportDialog(Context context, String subName, String paperName, String question) {
        super(context);
        THIS = context;
        this.subName = subName;
        this.paperName = paperName;
        this.question = question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.report_dialog);
        reportEdit = findViewById(R.id.reportEdit);
        sendButton = findViewById(R.id.reportSend);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String report = reportEdit.getText().toString().trim();
                // The text is trimmed, so whitespace-only input is refused with an inline error
                // and nothing is sent.
                if (report.isEmpty()) {
                    reportEdit.setError("Please write what is wrong");
                    return;
                }
                // These keys become the field names of each stored report document.
                Map<String, Object> doc = new HashMap<>();
                doc.put("subject", subName);
                doc.put("paper", paperName);
                doc.put("question", question);
                doc.put("report", report);
                // Takes the email of the signed-in FirebaseAuth user at the moment of sending.
                doc.put("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
                sendButton.setEnabled(false);
                // add() lets Firestore choose the document id, so each send creates a separate
                // document rather than overwriting one.
                FirebaseFirestore.getInstance().collection("Reports").add(doc).addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentReference> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(THIS, "Thank you, your report was sent", Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else {
                            // Re-enabled so the user can retry; the typed report stays in the
                            // field.
                            sendButton.setEnabled(true);
                            Toast.makeText(THIS, "Some error occurred", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
