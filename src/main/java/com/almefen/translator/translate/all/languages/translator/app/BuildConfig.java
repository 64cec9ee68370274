package com.almefen.translator.translate.all.languages.translator.app;

/** The build's constants the app reads (a release build: no debug-only behaviour). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
