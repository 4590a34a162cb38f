/*
 * Entry point that starts a PrecisionStatementBuilder from a noun, name and value.
 */
package io.welnetec.cast;

import io.welnetec.sentence.SingularNoun;

class PrecisionStatement {

  static PrecisionStatementBuilder the(SingularNoun noun, String named,
                                       Object value) {
    return new PrecisionStatementBuilder(noun, named, value);
  }
}
