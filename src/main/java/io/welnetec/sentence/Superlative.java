package io.welnetec.sentence;

/**
 * A segment that names a target type, such as "a byte".
 */
public class Superlative extends BasicSegment {

  Superlative(String text) {
    super(text);
  }
}
