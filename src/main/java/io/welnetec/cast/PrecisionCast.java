/*
 * Converts numbers given as text or boxed values into Byte, Short, Integer, Long, Float or Double,
 * and refuses any conversion that would change the value. Each boxed overload returns null for
 * null and otherwise passes the value's toString form to the String overload of the same target
 * type. Each String overload parses the text with getBigDecimal, narrows the result with an exact
 * or infinity-checked conversion, then lets validate compare the original text with the result's
 * text as decimals. Each failure throws IllegalArgumentException when noun equals the sentence
 * ARGUMENT noun and IllegalStateException otherwise, with a message built by PrecisionStatement.
 */
package io.welnetec.cast;

import io.welnetec.sentence.SingularNoun;
import io.welnetec.sentence.Superlative;
import io.welnetec.sentence.Superlatives;
import io.welnetec.validator.Nouns;
import io.welnetec.validator.ObjectValidator;
import io.welnetec.validator.StringValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PrecisionCast {

  /**
   * Shared first step of every String overload: the noun, name and superlative checks run before
   * the null test, so they are applied even when value is null.
   */
  static BigDecimal getBigDecimal(SingularNoun noun, String name,
                                  Superlative superlative, String value) {
    ObjectValidator.the(Nouns.ARGUMENT, "noun", noun).validate();
    StringValidator.the(Nouns.ARGUMENT, "name", name).validate();
    ObjectValidator.the(Nouns.ARGUMENT, "superlative", superlative).validate();

    // Null passes straight through, which lets every overload chain map null to null without an
    // exception.
    if (value == null) {
      return null;
    } else {
      try {
        // BigDecimal accepts text such as "12", "-3.50" or "1E+2", but "NaN" and "Infinity", which
        // Double.toString and Float.toString can produce, fail here, so a NaN or infinite input is
        // rejected at this point.
        return new BigDecimal(value);
      } catch (NumberFormatException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        // The comparison uses io.welnetec.sentence.Nouns, not the imported validator Nouns, to
        // choose between an argument error and a state error.
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }
    }
  }

  public static Byte getByte(SingularNoun noun, String name, Double value) {
    // Double 12.0 becomes "12.0", which parses as 12.0 and still converts to a byte because its
    // fraction is zero.
    return value != null ? getByte(noun, name, value.toString()) : null;
  }

  public static Byte getByte(SingularNoun noun, String name, Float value) {
    return value != null ? getByte(noun, name, value.toString()) : null;
  }

  public static Byte getByte(SingularNoun noun, String name, Integer value) {
    return value != null ? getByte(noun, name, value.toString()) : null;
  }

  public static Byte getByte(SingularNoun noun, String name, Long value) {
    return value != null ? getByte(noun, name, value.toString()) : null;
  }

  public static Byte getByte(SingularNoun noun, String name, Short value) {
    return value != null ? getByte(noun, name, value.toString()) : null;
  }

  public static Byte getByte(SingularNoun noun, String name, String value) {
    Superlative superlative = Superlatives.A_BYTE;
    BigDecimal bigDecimal = getBigDecimal(noun, name, superlative, value);

    if (bigDecimal == null) {
      return null;
    } else {
      byte byteValue;
      try {
        // byteValueExact throws for a nonzero fraction or anything outside -128..127, for example
        // "12.5" or "200"; both cases end up in the catch below.
        byteValue = bigDecimal.byteValueExact();
      } catch (ArithmeticException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }

      // For whole-number targets the exact conversion already guarantees equality, so this check
      // passes; "12.0" against "12" compares equal because compareTo ignores scale.
      validate(noun, name, superlative, value, Byte.toString(byteValue));
      return byteValue;
    }
  }

  public static Double getDouble(SingularNoun noun, String name, Byte value) {
    return value != null ? getDouble(noun, name, value.toString()) : null;
  }

  public static Double getDouble(SingularNoun noun, String name, Float value) {
    return value != null ? getDouble(noun, name, value.toString()) : null;
  }

  public static Double getDouble(SingularNoun noun, String name,
                                 Integer value) {
    return value != null ? getDouble(noun, name, value.toString()) : null;
  }

  /**
   * Package-private, unlike most overloads, so only code in io.welnetec.cast can convert a Long
   * this way.
   */
  static Double getDouble(SingularNoun noun, String name, Long value) {
    return value != null ? getDouble(noun, name, value.toString()) : null;
  }

  public static Double getDouble(SingularNoun noun, String name, Short value) {
    return value != null ? getDouble(noun, name, value.toString()) : null;
  }

  public static Double getDouble(SingularNoun noun, String name, String value) {
    Superlative superlative = Superlatives.A_DOUBLE;
    BigDecimal bigDecimal = getBigDecimal(noun, name, superlative, value);

    if (bigDecimal == null) {
      return null;
    } else {
      double doubleValue;
      try {
        // doubleValue does not throw; a magnitude beyond the double range comes back as infinity,
        // so that case is turned into an ArithmeticException here to reach the same message as the
        // other failures.
        doubleValue = bigDecimal.doubleValue();
        if (Double.isInfinite(doubleValue)) {
          throw new ArithmeticException();
        }
      } catch (ArithmeticException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }

      // Catches rounding: Long 9007199254740993 becomes 9.007199254740992E15, which differs from
      // the original, so a precision error is thrown; Float 0.1f gives "0.1" on both sides and
      // passes.
      validate(noun, name, superlative, value, Double.toString(doubleValue));
      return doubleValue;
    }
  }

  public static Float getFloat(SingularNoun noun, String name, Byte value) {
    return value != null ? getFloat(noun, name, value.toString()) : null;
  }

  public static Float getFloat(SingularNoun noun, String name, Double value) {
    return value != null ? getFloat(noun, name, value.toString()) : null;
  }

  public static Float getFloat(SingularNoun noun, String name,
                               Integer value) {
    return value != null ? getFloat(noun, name, value.toString()) : null;
  }

  /**
   * Package-private like the Long overload of getDouble.
   */
  static Float getFloat(SingularNoun noun, String name, Long value) {
    return value != null ? getFloat(noun, name, value.toString()) : null;
  }

  public static Float getFloat(SingularNoun noun, String name, Short value) {
    return value != null ? getFloat(noun, name, value.toString()) : null;
  }

  public static Float getFloat(SingularNoun noun, String name, String value) {
    Superlative superlative = Superlatives.A_FLOAT;
    BigDecimal bigDecimal = getBigDecimal(noun, name, superlative, value);

    if (bigDecimal == null) {
      return null;
    } else {
      float floatValue;
      try {
        // Same infinity handling as getDouble, but with the narrower float range.
        floatValue = bigDecimal.floatValue();
        if (Float.isInfinite(floatValue)) {
          throw new ArithmeticException();
        }
      } catch (ArithmeticException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }

      // Long 16777217 converts to 1.6777216E7 and fails this comparison, while Double 0.1 gives
      // "0.1" both before and after the cast and passes.
      validate(noun, name, superlative, value, Float.toString(floatValue));
      return floatValue;
    }
  }

  public static Integer getInteger(SingularNoun noun, String name,
                                   Double value) {
    return value != null ? getInteger(noun, name, value.toString()) : null;
  }

  public static Integer getInteger(SingularNoun noun, String name,
                                   Float value) {
    return value != null ? getInteger(noun, name, value.toString()) : null;
  }

  public static Integer getInteger(SingularNoun noun, String name,
                                   Long value) {
    return value != null ? getInteger(noun, name, value.toString()) : null;
  }

  public static Integer getInteger(SingularNoun noun, String name,
                                   String value) {
    Superlative superlative = Superlatives.AN_INTEGER;
    BigDecimal bigDecimal = getBigDecimal(noun, name, superlative, value);

    if (bigDecimal == null) {
      return null;
    } else {
      int integerValue;
      try {
        // Throws for a fraction or a value outside the int range, such as "2147483648".
        integerValue = bigDecimal.intValueExact();
      } catch (ArithmeticException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }

      validate(noun, name, superlative, value, Integer.toString(integerValue));
      return integerValue;
    }
  }

  public static Long getLong(SingularNoun noun, String name, Double value) {
    return value != null ? getLong(noun, name, value.toString()) : null;
  }

  public static Long getLong(SingularNoun noun, String name, Float value) {
    return value != null ? getLong(noun, name, value.toString()) : null;
  }

  public static Long getLong(SingularNoun noun, String name, String value) {
    Superlative superlative = Superlatives.A_LONG;
    BigDecimal bigDecimal = getBigDecimal(noun, name, superlative, value);

    if (bigDecimal == null) {
      return null;
    } else {
      long longValue;
      try {
        // Throws for a fraction or a value outside the long range; a Double such as 1.0E19 fails
        // here.
        longValue = bigDecimal.longValueExact();
      } catch (ArithmeticException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }

      validate(noun, name, superlative, value, Long.toString(longValue));
      return longValue;
    }
  }

  public static Short getShort(SingularNoun noun, String name, Double value) {
    return value != null ? getShort(noun, name, value.toString()) : null;
  }

  public static Short getShort(SingularNoun noun, String name, Float value) {
    return value != null ? getShort(noun, name, value.toString()) : null;
  }

  public static Short getShort(SingularNoun noun, String name,
                               Integer value) {
    return value != null ? getShort(noun, name, value.toString()) : null;
  }

  public static Short getShort(SingularNoun noun, String name, Long value) {
    return value != null ? getShort(noun, name, value.toString()) : null;
  }

  public static Short getShort(SingularNoun noun, String name, String value) {
    Superlative superlative = Superlatives.A_SHORT;
    BigDecimal bigDecimal = getBigDecimal(noun, name, superlative, value);

    if (bigDecimal == null) {
      return null;
    } else {
      short shortValue;
      try {
        // Throws for a fraction or a value outside -32768..32767.
        shortValue = bigDecimal.shortValueExact();
      } catch (ArithmeticException ignored) {
        String statement = PrecisionStatement.the(noun, name, value)
            .canNotBeCastTo(superlative).period();
        throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
            new IllegalArgumentException(statement) :
            new IllegalStateException(statement);
      }

      validate(noun, name, superlative, value, Short.toString(shortValue));
      return shortValue;
    }
  }

  /**
   * Both strings must parse as BigDecimal. Rounding each to 32 decimal places with HALF_EVEN means
   * digits past the 32nd place do not count when the two values are compared.
   */
  static void validate(SingularNoun noun, String name, Superlative superlative,
                       String originalValue, String castValue) {
    ObjectValidator.the(Nouns.ARGUMENT, "noun", noun).validate();
    StringValidator.the(Nouns.ARGUMENT, "name", name).validate();
    ObjectValidator.the(Nouns.ARGUMENT, "superlative", superlative).validate();
    StringValidator.the(Nouns.ARGUMENT, "originalValue", originalValue).validate();
    StringValidator.the(Nouns.ARGUMENT, "castValue", castValue).validate();

    BigDecimal originalDecimal = new BigDecimal(originalValue)
        .setScale(32, RoundingMode.HALF_EVEN);
    BigDecimal castDecimal = new BigDecimal(castValue)
        .setScale(32, RoundingMode.HALF_EVEN);

    // compareTo is used instead of equals, so the same value written at different scales, such as
    // 1.5 and 1.50, counts as equal.
    if (originalDecimal.compareTo(castDecimal) != 0) {
      String statement = PrecisionStatement.the(noun, name, originalValue)
          .canNotBeCastTo(superlative).precisionAddendum().period();
      throw noun.equals(io.welnetec.sentence.Nouns.ARGUMENT) ?
          new IllegalArgumentException(statement) :
          new IllegalStateException(statement);
    }
  }
}
