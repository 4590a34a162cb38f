package io.welnetec.validator;

import io.welnetec.sentence.SingularNoun;

/**
 * The nouns that validators report with. ARGUMENT is the sentence package's own argument noun.
 */
public class Nouns {

  public static final SingularNoun ARGUMENT = io.welnetec.sentence.Nouns.ARGUMENT;
}
