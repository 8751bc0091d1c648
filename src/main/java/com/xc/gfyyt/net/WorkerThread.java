package com.xc.gfyyt.net;

import java.util.Vector;

final class WorkerThread
    extends Thread
{
    /**
     * level caps the priority of tasks this worker takes.
     */
    WorkerThread(TaskManager taskmanager, int worker) {
        super();
        owner = taskmanager;
        level = worker;
    }

    public final void run() {
        do {
            try {
                sleep(50L);
            } catch(InterruptedException interruptedexception) { }
            Vector vector = owner.taskQueue;

            TransferTask task;
            synchronized(vector) {
                try {
                    while(!owner.stopped && owner.taskQueue.isEmpty()) {
                        owner.taskQueue.wait();
                    }
                } catch(InterruptedException interruptedexception1) { }
                if(owner.stopped) {
                    return;
                }
                if(owner.taskQueue.isEmpty()) {
                    continue;
                }
                task = owner.taskQueue.firstElement();
                // leave tasks above this worker's level to other workers
                if(task.priority > level || task.priority > level) {
                    owner.taskQueue.notifyAll();
                    continue;
                }
                // Cancelled tasks are removed here and never run.
                owner.taskQueue.removeElementAt(0);
                if(task.cancelled) {
                    continue;
                }
            }
            synchronized(owner) {
                TaskManager taskmanager = owner;
                // activeWorkers counts workers in hand-off. PollThread waits while it is zero.
                taskmanager.activeWorkers++;
            }
            try {
				TaskManager taskmanager = owner;
				synchronized (taskmanager) {
					// Wakes a live poll thread or starts a new one, so at most one is kept
					// running.
					if (taskmanager.pollThread != null
							&& taskmanager.pollThread.isAlive())
						taskmanager.notify();
					else {
						taskmanager.pollThread = new PollThread(owner, taskmanager);
						taskmanager.pollThread.start();
					}
				}
				TaskManager taskmanager1 = owner;
				TaskRunnerThread taskrunnerthread;
				taskrunnerthread = new TaskRunnerThread(this, task);
				taskrunnerthread.start();
            }
            catch(Throwable throwable1) {
                synchronized(owner) {
                    TaskManager taskmanager2 = owner;
                    taskmanager2.activeWorkers--;
                }
                new WorkerThread(owner, level).start();
                break;
            }
            // Decremented as soon as the runner thread starts, not when it finishes.
            synchronized(owner) {
                TaskManager taskmanager3 = owner;
                taskmanager3.activeWorkers--;
            }
        } while(true);
    }

	final TaskManager owner;
    private int               level;
}
