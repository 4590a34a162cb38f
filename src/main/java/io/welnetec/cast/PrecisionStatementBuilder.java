/*
 * Builds the failure text for PrecisionCast: a segment that names the noun, name and value,
 * followed by "can not be cast to" and the target superlative, with an optional fixed sentence
 * about lost precision. The methods return the builder so calls can be chained, and period ends
 * the chain.
 */
package io.welnetec.cast;

import io.welnetec.sentence.BasicSegment;
import io.welnetec.sentence.SentenceBuilder;
import io.welnetec.sentence.SingularNoun;
import io.welnetec.sentence.Superlative;
import io.welnetec.sentence.TheSegment;

class PrecisionStatementBuilder
    extends SentenceBuilder<PrecisionStatementBuilder> {

  static final String PRECISION_ADDENDUM =
      " It can not be cast without loosing precision.";

  String validationMessage = "";
  String addendum = "";

  PrecisionStatementBuilder(SingularNoun noun, String named, Object value) {
    segments.add(new TheSegment(noun, named, value));
  }

  public final PrecisionStatementBuilder canNotBeCastTo(Superlative
                                                            superlative) {
    segments.add(new BasicSegment("can not be cast to"));
    segments.add(superlative);
    return this;
  }

  public final PrecisionStatementBuilder precisionAddendum() {
    addendum = PRECISION_ADDENDUM;
    return this;
  }

  @Override
  public String period() {
    // The appended strings come after the text produced by super.period(); the addendum starts
    // with a space, so it reads as a second sentence.
    return super.period() + validationMessage + addendum;
  }
}
