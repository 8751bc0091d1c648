package com.xc.gfyyt.utils;

/**
 * Has no members; the related enums are the StateConst$ types.
 */
public final class StateConst {
}
