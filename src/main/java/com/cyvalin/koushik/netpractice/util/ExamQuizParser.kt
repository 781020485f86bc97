/*
 * Reads the fields of one quiz question from a JSONObject, picking the Hindi or the default key
 * from the isHindi flag and returning fixed placeholder text when that key is absent. The answer
 * has no Hindi variant. Options come back as a JSONArray that getOption then indexes. Paragraph
 * text is found through a second object. The question total sits inside a nested Info object, not
 * at the top level.
 */
package com.cyvalin.koushik.netpractice.util

import org.json.JSONArray
import org.json.JSONObject

object ExamQuizParser {
    private const val TOTAL_KEY="Total"
    private const val INFO_KEY="Info"

    private const val QUESTION_KEY = "Q"
    private const val QUESTION_HINDI_KEY = "QH"

    private const val EXPLANATION_KEY = "E"
    private const val EXPLANATION_HINDI_KEY = "EH"

    private const val OPTION_KEY = "O"
    private const val OPTION_HINDI_KEY = "OH"

    private const val ANSWER_KEY="A"

    private const val QUESTION_IMAGE_KEY="QI"
    private const val QUESTION_IMAGE_HINDI_KEY="QIH"

    private const val PARAGRAPH_KEY="P"
    private const val PARAGRAPH_HINDI_KEY="PH"



    fun getExplanation(jsonObject: JSONObject, isHindi: Boolean): String{
        val key=if(isHindi)EXPLANATION_HINDI_KEY else EXPLANATION_KEY
        return if(jsonObject.has(key))jsonObject.getString(key) else "Explanation not available"
    }

    fun getOptionArray(jsonObject: JSONObject,isHindi: Boolean): JSONArray?{
        val key=if(isHindi)OPTION_HINDI_KEY else OPTION_KEY
        return if(jsonObject.has(key))jsonObject.getJSONArray(key) else null
    }

    /**
     * Index is zero-based; with four options, index 4 gives the placeholder instead of throwing.
     */
    fun getOption(optionArray: JSONArray, index: Int): String{

        return if(optionArray.length()>index){
            optionArray.getString(index)
        }else "Option not available"
    }

    fun getQuestion(jsonObject: JSONObject,isHindi: Boolean): String {
        val key=if(isHindi)QUESTION_HINDI_KEY else QUESTION_KEY
        return if(jsonObject.has(key))jsonObject.getString(key) else "Question not available"
    }

    fun getQuestionImageUrl(jsonObject: JSONObject,isHindi: Boolean): String {
        val key=if(isHindi)QUESTION_IMAGE_HINDI_KEY else QUESTION_IMAGE_KEY
        return if(jsonObject.has(key))jsonObject.getString(key) else ""
    }

    fun getAnswer(jsonObject: JSONObject): String {
        return if(jsonObject.has(ANSWER_KEY))jsonObject.getString(ANSWER_KEY) else "Answer not available"
    }

    /**
     * The question's P or PH field holds a key into paraObject, not the text itself; P = "p1"
     * returns paraObject["p1"]. Null if either lookup misses.
     */
    fun getParagraph(mainObject: JSONObject, paraObject:JSONObject,isHindi: Boolean): String? {
        val key= if(isHindi)PARAGRAPH_HINDI_KEY else PARAGRAPH_KEY
        if(mainObject.has(key)){
            val para=mainObject.getString(key)
            if(paraObject.has(para)){
                return paraObject.getString(para)
            }
        }
        return null
    }

    private fun getInfo(jsonObject: JSONObject): JSONObject?{
        return if(jsonObject.has(INFO_KEY))jsonObject.getJSONObject(INFO_KEY) else null
    }

    /**
     * Returns 0 when Info is absent or has no Total entry.
     */
    fun getTotalQuestion(mainObject: JSONObject): Int{
        val info=getInfo(mainObject)
        return if(info!=null && info.has(TOTAL_KEY)) info.getInt(TOTAL_KEY) else 0
    }

}
