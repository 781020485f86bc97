package com.cyvalin.koushik.netpractice;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads a set's JSON file from Storage. It then collects the questions stored under keys "1"
 * to Info.Total, plus the "P" object, before calling the callback.
 */
public class QuestionPreparer {

    /**
     * These values serve only as distinct switch labels in controlRoom.
     */
    private static final int START = 322;
    private static final int FETCH_UNTIL_FULL = 857;
    JSONObject object;
    List<JSONObject> QuestionSets;
    int total,totalQuestions = 0;
    FirebaseFirestore db;
    FirebaseStorage storage;
    JSONObject paragraphObject;
    String path,JSONData;
    DoneFetchingCallback callback;

    QuestionPreparer(String Path, DoneFetchingCallback callback)
    {
        this.callback = callback;
        db = FirebaseFirestore.getInstance();
        path = Path;
        QuestionSets = new ArrayList<>();
        controlRoom(START);
    }

    private void controlRoom(int code)
    {
        switch (code)
        {
            case START:
            fetchSet(path);
            break;

            case FETCH_UNTIL_FULL:
            try {
                fetchUntilFull();
            } catch (JSONException e) {
                e.printStackTrace();
                callback.doneFetching();
            }
        }
    }

    void fetchUntilFull() throws JSONException {
        int index = 0;
        // Keys are read from "1" upward. A missing key throws JSONException, which controlRoom
        // catches; it then calls doneFetching with the questions read so far.
        while (QuestionSets.size() < totalQuestions) {

            index++;
            QuestionSets.add(fetchQuestion(index));
        }

        // "P" is required; without it controlRoom calls doneFetching with paragraphObject null.
        paragraphObject = object.getJSONObject("P");
        callback.doneFetching();
    }


    /**
     * Returns the question stored under key n.
     */
    JSONObject fetchQuestion(int n) throws JSONException {
        return object.getJSONObject(Integer.toString(n));
    }

    private void fetchSet(String setPath)
    {
        storage = FirebaseStorage.getInstance();
        // 1024 * 1024 * 10 = 10,485,760 bytes. Larger files fail; a failed download, like a file
        // that is not JSON, calls back with no questions.
        final long TEN_MEGABYTES = 1024 * 1024 * 10;
        storage.getReferenceFromUrl(setPath).getBytes(TEN_MEGABYTES).addOnSuccessListener(bytes -> {
            JSONData = new String(bytes);
            try {
                object = new JSONObject(JSONData);
                totalQuestions = total = object.getJSONObject("Info").getInt("Total");
            } catch (JSONException e) {
                e.printStackTrace();
                callback.doneFetching();
                return;
            }
            controlRoom(FETCH_UNTIL_FULL);
        }).addOnFailureListener(e -> callback.doneFetching());
    }

    public interface DoneFetchingCallback
    {
        void doneFetching();
    }
}
