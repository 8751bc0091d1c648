/*
 * Counts down on a background thread by sending messages to the order activity's handler. Message
 * 0 carries text such as "120秒", and message 1 marks the end.
 */
package com.xc.gfyyt.activity;

// Posts the remaining seconds once per second, then signals the end and resets the timer.
final class PTourOrderCountdownRunnable
  implements Runnable
{
  final ProductPTourOrderActivity activity;
  /**
   * Starts at 120 and is set back to 120 when the count ends, so the same instance can run again.
   */
  int remainingSeconds = 120;
  
  PTourOrderCountdownRunnable(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    while (this.remainingSeconds >= 0) {
      // The last numbered message is "1秒"; the next pass sends message 1 instead.
      if (this.remainingSeconds != 0)
      {
        this.activity.handler.obtainMessage(0, String.valueOf(this.remainingSeconds) + "秒").sendToTarget();
        this.remainingSeconds -= 1;
        try
        {
          Thread.sleep(1000L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        this.activity.handler.obtainMessage(1).sendToTarget();
        this.remainingSeconds = 120;
        break;
      }
    }
  }
}
