/*
 * Callback that MMITThread calls on each loop pass with its thread number.
 */
package com.selbelor.findtheway;

public interface IMmitThreadInterface {
	public void MMITThreadNotificationCallback(int aNumber);
}
