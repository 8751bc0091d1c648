/*
 * Loops to drive progress updates. On each pass it sleeps for owner's sleepInterval in
 * milliseconds, then waits on manager until that manager has active workers or is shut down. It
 * then asks owner's notifier to post an update, and it ends only once manager.shutdown is set.
 */
package com.xc.gfyyt.net;

final class PollThread extends Thread {
    public PollThread(TaskManager taskmanager, TaskManager poller) {
        super();
        owner = taskmanager;
        manager = poller;
    }

    @Override
    public final void run() {
        do {
            try {
                sleep(owner.sleepInterval);
            } catch (InterruptedException ex) {
            }

            synchronized (manager) {
                try {
                    // Waiting on manager releases its lock, so updates pause while no worker is
                    // running; WorkerThread's owner.notify() wakes this thread.
                    while ((manager.activeWorkers <= 0) && (!manager.shutdown)) {
                        manager.wait();
                    }
                } catch (InterruptedException ex) {
                }

                if (manager.shutdown) {
                    break;
                }
            }

            owner.notifier.notifyProgress(manager);
        } while (true);
    }

    private final TaskManager manager;
    final TaskManager         owner;
}
