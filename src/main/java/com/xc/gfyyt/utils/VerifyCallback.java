/*
 * Callback for login requests: onCodeResult carries the request mode and reply, and onSessionId
 * carries the session reply.
 */
package com.xc.gfyyt.utils;

public abstract interface VerifyCallback
{
  public abstract void onCodeResult(int mode, String response);
  
  public abstract void onSessionId(String response);
}
