package ru.obravan.bomjara;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
