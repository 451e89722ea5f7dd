package com.sellerex.tawabeen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
