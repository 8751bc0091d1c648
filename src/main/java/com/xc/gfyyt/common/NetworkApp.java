package com.xc.gfyyt.common;

import android.app.Application;

/**
 * 应用基类
 */
public class NetworkApp extends Application {
}
