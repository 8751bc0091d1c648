package com.xc.gfyyt.utils;

/**
 * The favourite-state listeners of the detail screens; FavoriteRequest takes them as FavoriteListener.
 */
public interface OnBooleanResult extends FavoriteListener {
}
