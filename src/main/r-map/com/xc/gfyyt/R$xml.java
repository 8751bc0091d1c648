/*
 * Holds the generated resource ID constant for the preferences XML resource.
 */
package com.xc.gfyyt;

public final class R$xml {
    public static final int preferences = 2131034112;
}
