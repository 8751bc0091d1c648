/*
 * Holds the shared task queue and the state flags for a worker pool that its constructor starts:
 * one worker at level 0 and two at level 100000. Workers take tasks from taskQueue, count
 * themselves in activeWorkers and start PollThread. PollThread then reads progress text built from
 * prefix and currentTask.
 */
package com.xc.gfyyt.net;

import java.util.Vector;

public final class TaskManager {

	final Vector<TransferTask> taskQueue = new Vector<TransferTask>();
	boolean stopped = false;
	boolean shutdown = false;
	boolean paused = false;
	protected int sleepInterval = 200;
	String prefix;
	private int progress = 0;
	int activeWorkers = 0;
	ProgressNotifier notifier = new ProgressNotifier();
	PollThread pollThread;
	TransferTask currentTask;

	public TaskManager() {
		startWorkers();
	}

	final String getProgressText() {
		String pText = prefix;
		// Long arithmetic keeps doneSize*100 from overflowing int; 512 of 2048 gives prefix plus
		// "25%", and a total of 0 or -1 keeps the bare prefix.
		if (currentTask.totalSize != 0 && currentTask.totalSize != -1)
			try {
				pText = new StringBuffer()
						.append(prefix)
						.append((long) currentTask.doneSize * 100
								/ currentTask.totalSize).append("%").toString();
			} catch (Exception e) {
			}
		return pText;
	}

	private void startWorkers() {
		int totalWorkers = 2 + 1;
        new WorkerThread(this, 0).start();
        
		// The first decrement takes totalWorkers from 3 to 2; each later non-zero result starts
		// one more worker, so two run at level 100000.
		for (final int level = 100000; --totalWorkers != 0; new WorkerThread(
				this, level).start()) {
		}
	}

	final void setProgress(int p) {
		progress = p;
	}

}
