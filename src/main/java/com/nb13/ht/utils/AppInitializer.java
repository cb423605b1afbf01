/*
 * Its static initializer passes InitializerBlock.INSTANCE to d_2.I once, when this class first
 * loads.
 */
package com.nb13.ht.utils;

public abstract class AppInitializer {
    public static final int defaultCode = 0x00;

    static {
        com.bumptech.glide.d_2.I(InitializerBlock.INSTANCE);
    }
}
