/*
 * Base for queued work: priority limits which workers take it, cancelled drops it, and the sizes
 * drive progress.
 */
package com.xc.gfyyt.net;

public abstract class TransferTask {
	public final boolean hasError() {
		return error != null || message != null;
	}

  protected Exception error;
  protected String    message;
  protected int       priority;
  public boolean   cancelled;
  int totalSize;
  int doneSize;
}
