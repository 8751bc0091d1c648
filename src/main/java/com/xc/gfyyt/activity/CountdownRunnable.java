/*
 * Counts down the captcha wait on a background thread and reaches the UI only through the
 * fragment's handler, so it never touches views itself.
 */
package com.xc.gfyyt.activity;

final class CountdownRunnable
  implements Runnable
{
  final FragmentQuickLogin fragment;
  int remaining;

  CountdownRunnable(FragmentQuickLogin fragment)
  {
	  this.fragment = fragment;
    // Starting at 120, run sends 120 tick messages, labelled "120秒" down to "1秒", then one end
    // message, about two minutes in all.
    this.remaining = 120;
  }

  public final void run()
  {
    // posts the remaining seconds once a second, then signals the end and resets the counter
    while (this.remaining >= 0)
    {
      if (this.remaining != 0)
      {
        this.fragment.handler.obtainMessage(0, this.remaining + "秒").sendToTarget();
        this.remaining--;
        try
        {
          Thread.sleep(1000L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        continue;
      }
      this.fragment.handler.obtainMessage(1).sendToTarget();
      // The reset lets the same instance run again for the next code request.
      this.remaining = 120;
      break;
    }
  }
}
