package com.solteto.juyouche;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
