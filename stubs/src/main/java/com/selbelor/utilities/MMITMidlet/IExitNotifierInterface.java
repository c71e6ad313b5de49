/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.MMITMidlet;

/**
 * Called when the Back command set by MMITMainMidlet.SetBackCommand is chosen.
 */
public interface IExitNotifierInterface {
    public void Exit();
}
