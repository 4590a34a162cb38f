package io.welnetec.validator;

import io.welnetec.sentence.SingularNoun;

/**
 * Checks that a value is not null. A failure raises IllegalArgumentException when the noun is the
 * argument noun, and IllegalStateException for any other noun.
 */
public class ObjectValidator {

  final SingularNoun noun;
  final String name;
  final Object value;

  ObjectValidator(SingularNoun noun, String name, Object value) {
    this.noun = noun;
    this.name = name;
    this.value = value;
  }

  public static ObjectValidator the(SingularNoun noun, String name,
                                    Object value) {
    return new ObjectValidator(noun, name, value);
  }

  public void validate() {
    if (value == null) {
      fail("null");
    }
  }

  /**
   * Throws "The noun named 'name' can not be predicate."
   */
  void fail(String predicate) {
    String statement = "The " + noun + " named '" + name + "' can not be "
        + predicate + ".";
    throw noun.equals(Nouns.ARGUMENT) ?
        new IllegalArgumentException(statement) :
        new IllegalStateException(statement);
  }
}
