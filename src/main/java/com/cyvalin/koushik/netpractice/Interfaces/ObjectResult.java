package com.cyvalin.koushik.netpractice.Interfaces;

/**
 * Completion callback that carries one result object.
 */
public interface ObjectResult {
    void getObject(Object o);
}
