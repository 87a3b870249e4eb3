package com.peltebex.clap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
