package com.cyvalin.koushik.netpractice.Tools.Checklist;

/**
 * Handed to the completed listeners of a Checklist.
 */
public class ActionBundle {
}
