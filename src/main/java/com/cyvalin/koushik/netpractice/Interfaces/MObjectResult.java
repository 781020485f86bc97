package com.cyvalin.koushik.netpractice.Interfaces;

/**
 * Completion callback that carries two result objects.
 */
public interface MObjectResult {
    void getMObject(Object a, Object b);
}
