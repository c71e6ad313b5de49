/*
 * Callback contract reporting a completed sound playback, identified by an integer.
 */
package com.selbelor.findtheway;

public interface IMmitSoundPlayerInterface {
  public void MMITSoundPlayCompleted(int aNumber);
}
