/*
 * Stand-in for the maker's utility library (com.selbelor.utilities), written from its callers.
 */
package com.selbelor.utilities.buttonclass;

/**
 * Told the id of a ButtonClass that was pressed.
 */
public interface IButtonInterface {
    public void ButtonClickNotification(int aButtonId);
}
