package com.cyvalin.koushik.netpractice.Tools.Checklist;

/**
 * One step of a Checklist: addAction() starts the work, completed() reports it done (once).
 */
public abstract class Action {
    Checklist checklist;
    boolean done;

    public Action(Checklist checklist) {
        this.checklist = checklist;
    }

    public abstract void addAction();

    public void completed() {
        if (done)
            return;
        done = true;
        checklist.actionCompleted();
    }
}
