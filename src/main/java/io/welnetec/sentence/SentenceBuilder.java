package io.welnetec.sentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the segments of a sentence in order. T is the subclass, so its own methods can return
 * it.
 */
public abstract class SentenceBuilder<T extends SentenceBuilder<T>> {

  protected final List<BasicSegment> segments = new ArrayList<>();

  /**
   * Joins the segments' texts with single spaces and closes the sentence with a period.
   */
  public String period() {
    StringBuilder sentence = new StringBuilder();
    for (BasicSegment segment : segments) {
      if (sentence.length() > 0) {
        sentence.append(' ');
      }
      sentence.append(segment);
    }
    return sentence.append('.').toString();
  }
}
