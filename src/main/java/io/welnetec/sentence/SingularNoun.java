package io.welnetec.sentence;

/**
 * A noun such as "argument" that names what a sentence is about. Its text is what a sentence
 * prints.
 */
public class SingularNoun {

  private final String text;

  public SingularNoun(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }
}
