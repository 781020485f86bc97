/*
 * Called by Checklist when its completed count reaches its action count.
 */
package com.cyvalin.koushik.netpractice.Tools.Checklist;

public interface ChecklistCompletedListener {
    void OnChecklistCompleter(ActionBundle actionBundle);
}
