package com.alledex.adlibrary;

public final class BuildConfig {
}
