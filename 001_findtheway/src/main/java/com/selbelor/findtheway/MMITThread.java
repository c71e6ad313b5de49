/*
 * Runs a loop on its own thread that calls the notifier with its number, then sleeps, until
 * stopped.
 */
package com.selbelor.findtheway;

public class MMITThread extends Thread {
	private volatile boolean mThreadLoop;
	private IMmitThreadInterface mCallback;
	private volatile int mSleeptime;
	private int mThreadNumber;
	
	public MMITThread(IMmitThreadInterface aNotifier,int aNumber) {
		mCallback=aNotifier;
		mThreadLoop=true;
		mThreadNumber=aNumber;
	}

	public void StartThread(int aSleepTime){
		mSleeptime=aSleepTime;
		start();
	}

	public void SetSleepTime(int aSleepTime){
		mSleeptime=aSleepTime;
	}
	/**
	 * Only clears the flag; the loop ends after its current sleep finishes.
	 */
	public void StopThread(){
		mThreadLoop=false;
	}

	public void run() {
		int counter=0x00;
		while (mThreadLoop) {
			if (mCallback != null) {
				mCallback.MMITThreadNotificationCallback(mThreadNumber);
			}
			try {
				// Reads the volatile value each pass, so SetSleepTime takes effect at the next
				// sleep.
				Thread.sleep(mSleeptime);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
	}
}
