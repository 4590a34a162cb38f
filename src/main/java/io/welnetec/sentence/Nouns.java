package io.welnetec.sentence;

/**
 * The nouns that callers compare with, such as the argument noun that selects
 * IllegalArgumentException over IllegalStateException.
 */
public class Nouns {

  public static final SingularNoun ARGUMENT = new SingularNoun("argument");
}
