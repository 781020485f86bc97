/*
 * Gets percent done after each completion; one of three gives 33.
 */
package com.cyvalin.koushik.netpractice.Tools.Checklist;

public interface ChecklistProgressListener {
    void OnProgress(int percent);
}
