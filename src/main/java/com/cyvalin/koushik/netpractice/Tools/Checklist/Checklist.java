package com.cyvalin.koushik.netpractice.Tools.Checklist;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a set of actions and reports, on the thread that completes them, the percent done and then
 * the completion once every action has called completed().
 */
public class Checklist {
    List<Action> actions = new ArrayList<>();
    List<ChecklistProgressListener> progressListeners = new ArrayList<>();
    List<ChecklistCompletedListener> completedListeners = new ArrayList<>();
    ActionBundle actionBundle = new ActionBundle();
    int completedActions;

    public void addAction(Action action) {
        actions.add(action);
    }

    public void addChecklistProgressListener(ChecklistProgressListener listener) {
        progressListeners.add(listener);
    }

    public void addChecklistCompletedListener(ChecklistCompletedListener listener) {
        completedListeners.add(listener);
    }

    public void start() {
        for (Action action : new ArrayList<>(actions))
            action.addAction();
    }

    void actionCompleted() {
        completedActions++;
        for (ChecklistProgressListener listener : progressListeners)
            listener.OnProgress(completedActions * 100 / actions.size());
        if (completedActions == actions.size())
            for (ChecklistCompletedListener listener : completedListeners)
                listener.OnChecklistCompleter(actionBundle);
    }
}
