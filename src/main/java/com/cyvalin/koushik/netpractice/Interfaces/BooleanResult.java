package com.cyvalin.koushik.netpractice.Interfaces;

/**
 * Completion callback that carries a boolean answer.
 */
public interface BooleanResult {
    void booleanResult(boolean b);
}
