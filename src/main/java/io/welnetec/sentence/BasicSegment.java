package io.welnetec.sentence;

/**
 * A piece of a sentence that prints its text.
 */
public class BasicSegment {

  private final String text;

  public BasicSegment(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
