package io.welnetec.sentence;

/**
 * The subject of a sentence, printed as "The noun named 'named' with value 'value'".
 */
public class TheSegment extends BasicSegment {

  public TheSegment(SingularNoun noun, String named, Object value) {
    super("The " + noun + " named '" + named + "' with value '" + value + "'");
  }
}
