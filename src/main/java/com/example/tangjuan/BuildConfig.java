package com.example.tangjuan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
