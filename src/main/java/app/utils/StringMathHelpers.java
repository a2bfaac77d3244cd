/*
 * Static helpers for building strings, integer arithmetic, pairing values with keys, writing a
 * preference, logging errors and naming numeric codes. The methods share no state, and each call
 * stands alone. Some return a finished String while others return or fill a StringBuilder so
 * callers can keep appending, as CachedStatistics.toString does with appendMixedFour.
 */
package app.utils;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.datastore.preferences.protobuf.k_2;

import app.tasks.parse.CounterSource;
import app.tasks.parse.IndexKey;
import app.tasks.parse.IndexedSource;
import app.tasks.parse.PairedRequest;
import app.tasks.parse.SizeKey;
import app.tasks.parse.SizedSource;

import com.google.android.recaptcha.internal.zzjg;

import stdlib.Pair;

public abstract class StringMathHelpers {

    /**
     * Adds offset and extra to the value from k_2.y; int addition wraps on overflow.
     */
    public static int sumWithYearOffset(int value, int offset, int extra) {
        return k_2.y(value) + offset + extra;
    }

    public static int sumWithOffsets(int value, int first, int second, int third) {
        return k_2.z(value) + first + second + third;
    }

    /**
     * Adds seed to the String hash before multiplying: text "a" (hash 97), seed 3 and factor 31
     * give (97 + 3) * 31 = 3100. A null text throws NullPointerException.
     */
    public static int hashTimesFactor(int seed, int factor, String text) {
        return (text.hashCode() + seed) * factor;
    }

    public static Pair newPairedRequest(int first, int second, Integer extra) {
        PairedRequest result = new PairedRequest(first, second);
        return new Pair(result, extra);
    }

    public static Pair pairWithIndex(int index, IndexedSource source) {
        IndexKey key = new IndexKey(index);
        return new Pair(source, key);
    }

    public static Pair pairWithSize(int size, SizedSource source) {
        SizeKey key = new SizeKey(size);
        return new Pair(source, key);
    }

    /**
     * Uses IndexKey, the key type of pairWithIndex, with the source first and the key second.
     */
    public static Pair pairWithCounter(int index, CounterSource source) {
        IndexKey key = new IndexKey(index);
        return new Pair(source, key);
    }

    public static String concatWithNumbers(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * The builder is appended as an Object, which adds its current contents.
     */
    public static String concatWithBuilder(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    /**
     * Returns the whole buffer as a String, including what it held before, and leaves the appended
     * text in the buffer.
     */
    public static String appendIntChar(StringBuilder target, int value, char suffix) {
        target.append(value);
        target.append(suffix);
        return target.toString();
    }

    public static String appendTwoStrings(StringBuilder target, String first, String second) {
        target.append(first);
        target.append(second);
        return target.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending.
     */
    public static StringBuilder buildStringBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder buildFiveStringBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background
     * without reporting failure.
     */
    public static void putStringPreference(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Prefix and message are joined with no separator and logged at error level under tag, with
     * the exception's stack trace.
     */
    public static void logError(String prefix, String message, String tag, Exception e) {
        Log.e(tag, new StringBuilder(prefix).append(message).toString(), e);
    }

    public static void appendFourStrings(StringBuilder target, String first, String second, String third, String fourth) {
        target.append(first);
        target.append(second);
        target.append(third);
        target.append(fourth);
    }

    /**
     * Writes int, separator, int, suffix, so the buffer ends with whatever label the caller passes
     * as suffix.
     */
    public static void appendMixedFour(StringBuilder target, int first, String separator, int second, String suffix) {
        target.append(first);
        target.append(separator);
        target.append(second);
        target.append(suffix);
    }

    public static int sumWithZeroOffset(int value, int offset, int extra) {
        return zzjg.zzx(value) + offset + extra;
    }

    /**
     * Multiplies before dividing, so the product can overflow; the division truncates toward zero.
     * Value 7, multiplier 3, divisor 2, addend 1 gives 21 / 2 = 10, plus 1 is 11. A divisor of 0
     * throws ArithmeticException.
     */
    public static int scaledQuotientPlus(int value, int multiplier, int divisor, int addend) {
        return (value * multiplier) / divisor + addend;
    }

    /**
     * Codes 1 to 3 map to names; any other code returns the text "null", not a null reference.
     */
    public static String describeOverflowMode(int mode) {
        return switch (mode) {
            case 1 -> "SUSPEND";
            case 2 -> "DROP_OLDEST";
            case 3 -> "DROP_LATEST";
            default -> "null";
        };
    }

    /**
     * Codes 1 to 4 map to names; any other code returns the text "null", not a null reference.
     */
    public static String describeLayoutSize(int size) {
        return switch (size) {
            case 1 -> "Wrap";
            case 2 -> "Fixed";
            case 3 -> "Expand";
            case 4 -> "MatchParent";
            default -> "null";
        };
    }
}
