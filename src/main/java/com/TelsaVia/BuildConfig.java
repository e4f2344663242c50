package com.TelsaVia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
