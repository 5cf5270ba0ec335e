/*
 * Holds one private static TagLogger created for this class.
 */
package com.brirara.android;

final class LoggerHolder {
  private static final TagLogger LOGGER = new TagLogger(LoggerHolder.class);
}
