package com.quamelia.evritix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean FMSDK_ENABLED = false;
}
