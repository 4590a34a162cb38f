/*
 * Tests PrecisionCast's conversions from text and boxed numbers to byte, short, integer, long,
 * float and double. Exact values convert, null inputs give null, and values that are out of range,
 * fractional, unparseable or not exactly representable fail. Expected messages read "The noun
 * named 'name' with value 'value' can not be cast to a type.", with a precision sentence added
 * when the value is in range but would be rounded. The argument noun expects
 * IllegalArgumentException and the field noun IllegalStateException.
 */
package io.welnetec.cast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.welnetec.sentence.Nouns;
import io.welnetec.sentence.SingularNoun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PrecisionCastTest {

  /**
   * Failures reported with this noun are expected as IllegalArgumentException.
   */
  static final SingularNoun ARGUMENT = Nouns.ARGUMENT;
  /**
   * A noun other than the argument noun; its failures are expected as IllegalStateException.
   */
  static final SingularNoun FIELD = new SingularNoun("field");

  /**
   * Checks the exact message as well as the type, so any change in the sentence wording must be
   * mirrored here.
   */
  static void failsWith(String message, Executable cast) {
    assertEquals(message,
        assertThrows(IllegalArgumentException.class, cast).getMessage());
  }

  @Test
  void getByte() {
    assertEquals(Byte.valueOf((byte) 1), PrecisionCast.getByte(ARGUMENT, "a", "1.0"));
    assertEquals(Byte.valueOf((byte) 1), PrecisionCast.getByte(ARGUMENT, "a", 1.0));
    // The cast on null selects which overload is called.
    assertNull(PrecisionCast.getByte(ARGUMENT, "a", (Short) null));
    assertThrows(IllegalArgumentException.class,
        () -> PrecisionCast.getByte(ARGUMENT, "a", "1.5"));
    // 128 is one past Byte.MAX_VALUE.
    assertThrows(IllegalArgumentException.class,
        () -> PrecisionCast.getByte(ARGUMENT, "a", 128));
  }

  @Test
  void getShort() {
    assertEquals(Short.valueOf((short) 32767), PrecisionCast.getShort(ARGUMENT, "a", "32767"));
    assertNull(PrecisionCast.getShort(ARGUMENT, "a", (Long) null));
    // 32768 is one past Short.MAX_VALUE.
    assertThrows(IllegalArgumentException.class,
        () -> PrecisionCast.getShort(ARGUMENT, "a", 32768));
    assertThrows(IllegalArgumentException.class,
        () -> PrecisionCast.getShort(ARGUMENT, "a", 1.5f));
  }

  @Test
  void getInteger() {
    assertEquals(Integer.valueOf(Integer.MIN_VALUE),
        PrecisionCast.getInteger(ARGUMENT, "a", "-2147483648"));
    assertNull(PrecisionCast.getInteger(ARGUMENT, "a", (Double) null));
    // 2147483648 is one past Integer.MAX_VALUE.
    assertThrows(IllegalArgumentException.class,
        () -> PrecisionCast.getInteger(ARGUMENT, "a", 2147483648L));
  }

  @Test
  void getLong() {
    assertEquals(Long.valueOf(Long.MAX_VALUE),
        PrecisionCast.getLong(ARGUMENT, "a", "9223372036854775807"));
    assertNull(PrecisionCast.getLong(ARGUMENT, "a", (Float) null));
    // 1.0E19 exceeds Long.MAX_VALUE, about 9.22E18.
    assertThrows(IllegalArgumentException.class,
        () -> PrecisionCast.getLong(ARGUMENT, "a", 1.0E19));
  }

  @Test
  void getFloat() {
    assertEquals(Float.valueOf(0.1f), PrecisionCast.getFloat(ARGUMENT, "a", 0.1));
    assertNull(PrecisionCast.getFloat(ARGUMENT, "a", (Byte) null));
    // 16777217 is 2^24 + 1, the smallest positive integer a float can not hold exactly, so it is
    // in range but would be rounded.
    failsWith("The argument named 'a' with value '16777217' can not be cast to a float."
            + " It can not be cast without loosing precision.",
        () -> PrecisionCast.getFloat(ARGUMENT, "a", 16777217));
    // 1.0E39 is beyond Float.MAX_VALUE, about 3.4E38, so only the range sentence appears.
    failsWith("The argument named 'a' with value '1.0E39' can not be cast to a float.",
        () -> PrecisionCast.getFloat(ARGUMENT, "a", 1.0E39));
  }

  @Test
  void getDouble() {
    assertEquals(Double.valueOf(0.1), PrecisionCast.getDouble(ARGUMENT, "a", 0.1f));
    assertNull(PrecisionCast.getDouble(ARGUMENT, "a", (String) null));
    // 9007199254740993 is 2^53 + 1, the smallest positive integer a double can not hold exactly.
    failsWith("The argument named 'a' with value '9007199254740993' can not be cast to a"
            + " double. It can not be cast without loosing precision.",
        () -> PrecisionCast.getDouble(ARGUMENT, "a", "9007199254740993"));
    // 1e400 exceeds Double.MAX_VALUE, about 1.8E308.
    failsWith("The argument named 'a' with value '1e400' can not be cast to a double.",
        () -> PrecisionCast.getDouble(ARGUMENT, "a", "1e400"));
  }

  @Test
  void failureReports() {
    failsWith("The argument named 'amount' with value '1.5' can not be cast to a byte.",
        () -> PrecisionCast.getByte(ARGUMENT, "amount", "1.5"));
    failsWith("The argument named 'a' with value 'abc' can not be cast to an integer.",
        () -> PrecisionCast.getInteger(ARGUMENT, "a", "abc"));
    assertEquals("The field named 'amount' with value '16777217' can not be cast to a float."
            + " It can not be cast without loosing precision.",
        assertThrows(IllegalStateException.class,
            () -> PrecisionCast.getFloat(FIELD, "amount", "16777217")).getMessage());
    // NaN fails with only the range sentence.
    assertEquals("The field named 'a' with value 'NaN' can not be cast to a double.",
        assertThrows(IllegalStateException.class,
            () -> PrecisionCast.getDouble(FIELD, "a", "NaN")).getMessage());
    assertThrows(IllegalStateException.class,
        () -> PrecisionCast.getShort(FIELD, "a", "32768"));
  }

  @Test
  void argumentChecks() {
    // Checks on noun and name report with the argument noun and the parameter's own name, here
    // 'noun', whatever noun is passed.
    failsWith("The argument named 'noun' can not be null.",
        () -> PrecisionCast.getByte(null, "amount", "1"));
    failsWith("The argument named 'name' can not be empty.",
        () -> PrecisionCast.getShort(ARGUMENT, "", "1"));
    // The name check fails before a null value could return null.
    failsWith("The argument named 'name' can not be null.",
        () -> PrecisionCast.getLong(ARGUMENT, null, (String) null));
  }
}
