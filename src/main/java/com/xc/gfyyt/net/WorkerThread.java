/*
 * Pool thread that repeatedly takes the head of its manager's task queue and starts a
 * TaskRunnerThread for it. It leaves a task whose priority exceeds its level at the head and drops
 * cancelled tasks. Around each launch it counts itself in activeWorkers and wakes or creates the
 * shared PollThread.
 */
package com.xc.gfyyt.net;

final class WorkerThread
    extends Thread
{
    WorkerThread(TaskManager owner, int level) {
        super();
        this.owner = owner;
        this.level = level;
    }

    public final void run() {
        do {
            try {
                sleep(50L);
            } catch(InterruptedException e) { }

            TransferTask task;
            synchronized(owner.taskQueue) {
                try {
                    // Waiting releases the queue monitor, so whatever adds tasks must notify
                    // taskQueue to wake workers; stopped ends the thread.
                    while(!owner.stopped && owner.taskQueue.isEmpty()) {
                        owner.taskQueue.wait();
                    }
                } catch(InterruptedException e) { }
                if(owner.stopped) {
                    return;
                }
                if(owner.taskQueue.isEmpty()) {
                    continue;
                }
                task = owner.taskQueue.firstElement();
                // leave tasks above this worker's level to other workers
                if(task.priority > level || task.priority > level) {
                    // Wakes other waiting workers so that one with a higher level can claim the
                    // task; priority 500 is skipped at level 0 but taken at level 100000.
                    owner.taskQueue.notifyAll();
                    continue;
                }
                owner.taskQueue.removeElementAt(0);
                if(task.cancelled) {
                    continue;
                }
            }
            synchronized(owner) {
                owner.activeWorkers++;
            }
            try {
				synchronized (owner) {
					// notify wakes a PollThread waiting on the manager; an absent or dead one is
					// replaced.
					if (owner.pollThread != null
							&& owner.pollThread.isAlive())
						owner.notify();
					else {
						owner.pollThread = new PollThread(owner, owner);
						owner.pollThread.start();
					}
				}
				TaskRunnerThread runner;
				runner = new TaskRunnerThread(this, task);
				runner.start();
            }
            catch(Throwable throwable1) {
                synchronized(owner) {
                    owner.activeWorkers--;
                }
                new WorkerThread(owner, level).start();
                break;
            }
            synchronized(owner) {
                owner.activeWorkers--;
            }
        } while(true);
    }

	final TaskManager owner;
    private int               level;
}
