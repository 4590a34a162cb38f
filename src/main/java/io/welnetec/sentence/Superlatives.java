package io.welnetec.sentence;

/**
 * The target types that a value can be cast to.
 */
public class Superlatives {

  public static final Superlative A_BYTE = new Superlative("a byte");
  public static final Superlative A_SHORT = new Superlative("a short");
  public static final Superlative AN_INTEGER = new Superlative("an integer");
  public static final Superlative A_LONG = new Superlative("a long");
  public static final Superlative A_FLOAT = new Superlative("a float");
  public static final Superlative A_DOUBLE = new Superlative("a double");
}
