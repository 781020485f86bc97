package com.cyvalin.koushik.netpractice.Interfaces;

/**
 * Signals that one step of a fan-in is done.
 */
public interface DummyInterface {
    void DummyInterface();
}
