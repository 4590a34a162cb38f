/*
 * Adds an empty-text check after the inherited null check, sharing its message and exception
 * choice.
 */
package io.welnetec.validator;

import io.welnetec.sentence.SingularNoun;

/**
 * Checks that a text is neither null nor empty.
 */
public class StringValidator extends ObjectValidator {

  StringValidator(SingularNoun noun, String name, String value) {
    super(noun, name, value);
  }

  public static StringValidator the(SingularNoun noun, String name,
                                    String value) {
    return new StringValidator(noun, name, value);
  }

  @Override
  public void validate() {
    super.validate();
    // Reached only when super.validate did not throw, so value is non-null here.
    if (((String) value).isEmpty()) {
      fail("empty");
    }
  }
}
