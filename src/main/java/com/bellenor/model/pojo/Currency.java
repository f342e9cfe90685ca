/*
 * Currency describes how one currency's stored amounts are converted and displayed. Amounts are
 * stored as longs scaled by divisor, and toPresent and fromPresent convert between those and
 * display doubles. The display doubles are then formatted with a DecimalFormat taken from a static
 * cache keyed by decimal count, default FORMAT locale and base pattern. The templated formats put
 * that number into a "{}" placeholder and prefix "- " for negative amounts. Instances move between
 * components either as a Parcel, with fields in one fixed order, or through Java serialization.
 * Key identifies a currency by code plus language.
 */
package com.bellenor.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Keep;

import com.bellenor.utils.SysUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.MiscHelpers;

@Keep
public class Currency implements Parcelable, Serializable {

  public Currency() {}

  public Currency(String code, String language, String name, int divisor, int decimals,
                  String simpleFormat, String fullFormat, String exactFormat, int exactDecimals) {
    this.code = code;
    this.language = language;
    this.name = name;
    this.divisor = divisor;
    this.decimals = decimals;
    this.simpleFormat = simpleFormat;
    this.fullFormat = fullFormat;
    this.exactFormat = exactFormat;
    this.exactDecimals = exactDecimals;
  }

  /**
   * Fields are read in exactly the order writeToParcel writes them; changing one side without the
   * other shifts every later value.
   */
  public Currency(Parcel parcel) {
    code = parcel.readString();
    language = parcel.readString();
    name = parcel.readString();
    divisor = parcel.readInt();
    decimals = parcel.readInt();
    simpleFormat = parcel.readString();
    fullFormat = parcel.readString();
    exactFormat = parcel.readString();
    exactDecimals = parcel.readInt();
  }

  public static final Creator<Currency> CREATOR = new Creator<Currency>() {
    @Override
    public Currency createFromParcel(Parcel parcel) {
      return new Currency(parcel);
    }

    @Override
    public Currency[] newArray(int size) {
      return new Currency[size];
    }
  };

  private static final long serialVersionUID = -4433958126201243649L;

  private String code;
  private String language;
  private String name;

  private int divisor;
  private int decimals;
  private int exactDecimals;

  private String simpleFormat;
  private String fullFormat;
  private String exactFormat;

  private static final String PATTERN_INPUT = "0";

  private static final String PATTERN_DEFAULT = "###,###,###,##0";
  /**
   * Three-level cache: decimal count, then the default FORMAT locale, then the base pattern;
   * entries are created on demand and never removed, so a locale change adds a new entry instead
   * of reusing the old one.
   */
  private static final SparseArray<Map<Locale, Map<String, DecimalFormat>>> decimalFormats = new SparseArray<>();
  
  /**
   * Builds the pattern from the base plus "." and one "0" per decimal, e.g. decimal 2 with
   * PATTERN_DEFAULT gives "###,###,###,##0.00"; decimal 0 adds no separator, and the symbols come
   * from the current FORMAT locale.
   */
  private static DecimalFormat getDecimalFormat(int decimal, String pattern) {
    Map<Locale, Map<String, DecimalFormat>> decimalsDecimalFormatMap = decimalFormats.get(decimal);
    if (decimalsDecimalFormatMap == null) {
      decimalsDecimalFormatMap = new HashMap<>();
      decimalFormats.put(decimal, decimalsDecimalFormatMap);
    }

    Locale formatLocale = Locale.getDefault(Locale.Category.FORMAT);
    Map<String, DecimalFormat> formatLocalDecimalFormatMap = decimalsDecimalFormatMap.get(formatLocale);
    if (formatLocalDecimalFormatMap == null) {
      formatLocalDecimalFormatMap = new HashMap<>(2);
      decimalsDecimalFormatMap.put(formatLocale, formatLocalDecimalFormatMap);
    }

    DecimalFormat format = formatLocalDecimalFormatMap.get(pattern);
    if (format == null) {
      StringBuilder builder = new StringBuilder(pattern);
      if (decimal > 0) {
        builder.append(".");
        for (int i = 0; i < decimal; i++) {
          builder.append("0");
        }
      }

      format = new DecimalFormat(builder.toString(), new DecimalFormatSymbols(formatLocale));
      formatLocalDecimalFormatMap.put(pattern,format);
    }
    return format;
  }

  /**
   * The sign is prefixed as "- " with a space, outside any template text.
   */
  private static String withSigned(String formatted, boolean signed) {
    return signed ? MiscHelpers.concatTwoStrings("- ", formatted) : formatted;
  }

  public String getCode() {
    return code;
  }

  public String getLanguage() {
    return language;
  }

  public String getName() {
    return name;
  }

  public int getDecimals() {
    return decimals;
  }

  public int getDivisor() {
    return divisor;
  }

  public String getFullFormat() {
    return fullFormat;
  }

  public int getExactDecimals() {
    return exactDecimals;
  }

  public String getExactFormat() {
    return exactFormat;
  }

  public String getSimpleFormat() {
    return simpleFormat;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDecimals(int decimals) {
    this.decimals = decimals;
  }

  public void setDivisor(int divisor) {
    this.divisor = divisor;
  }

  public void setFullFormat(String fullFormat) {
    this.fullFormat = fullFormat;
  }

  public void setExactDecimals(int exactDecimals) {
    this.exactDecimals = exactDecimals;
  }

  public void setExactFormat(String exactFormat) {
    this.exactFormat = exactFormat;
  }

  public void setSimpleFormat(String simpleFormat) {
    this.simpleFormat = simpleFormat;
  }

  /**
   * Only code, name and the three templates are required; language, divisor and the decimal counts
   * are not checked.
   */
  public boolean validate() {
    return !TextUtils.isEmpty(code)
            && !TextUtils.isEmpty(name)
            && !TextUtils.isEmpty(simpleFormat)
            && !TextUtils.isEmpty(fullFormat)
            && !TextUtils.isEmpty(exactFormat);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Scales by divisor only when it is above 1, and the cast drops any leftover fraction toward
   * zero; e.g. divisor 100 and present 2.5 give 250.
   */
  public long fromPresent(double present) {
    return (long) (divisor > 1 ? present * divisor : present);
  }

  /**
   * Divides via BigDecimal built from the decimal strings, at a fixed scale of 2 with
   * RoundingMode.UP (away from zero): divisor 1000 and value 1234 give 1.234, rounded to 1.24, and
   * -1234 gives -1.24. A divisor of 1 or less returns the value unchanged.
   */
  public double toPresent(long value) {
    return divisor > 1 ?
            new BigDecimal(String.valueOf(value)).divide(new BigDecimal(String.valueOf(divisor)), 2, RoundingMode.UP).doubleValue()
            : value;
  }

  /**
   * PATTERN_INPUT "0" has no grouping, so with decimals 2 the value 1234.5 renders as "1234.50"
   * using the locale's decimal separator, with no "- " prefix handling.
   */
  public String inputFormat(double present) {
    return getDecimalFormat(decimals, PATTERN_INPUT).format(present);
  }

  /**
   * Each long overload first converts through toPresent, so its output never carries more than two
   * significant decimals.
   */
  public String format(long value) {
    return format(toPresent(value));
  }

  public String fullFormat(long value) {
    return fullFormat(toPresent(value));
  }

  public String simpleFormat(long value) {
    return simpleFormat(toPresent(value));
  }

  public String exactFormat(long value) {
    return exactFormat(toPresent(value));
  }

  public String inputFormat(long value) {
    return inputFormat(toPresent(value));
  }

  /**
   * The absolute value is formatted with grouping and the sign is added afterwards, so the sign is
   * always "- " and never the locale's minus.
   */
  public String format(double present) {
    return withSigned(getDecimalFormat(decimals, PATTERN_DEFAULT).format(Math.abs(present)), present < 0.0);
  }

  /**
   * The template's "{}" receives the unsigned number and the sign goes before the whole template,
   * e.g. template "{} kr", decimals 0 and -5 give "- 5 kr"; a null template yields "".
   */
  public String fullFormat(double present) {
    return fullFormat != null ? withSigned(fullFormat.replace("{}", format(Math.abs(present))), present < 0.0) : "";
  }

  public String simpleFormat(double present) {
    return simpleFormat != null ?  withSigned(simpleFormat.replace("{}", format(Math.abs(present))), present < 0.0) : "";
  }

  /**
   * Uses exactDecimals instead of decimals for the number of digits; when reached from
   * exactFormat(long), the value has already been rounded to two places by toPresent, so digits
   * beyond two print as zeros.
   */
  public String exactFormat(double present) {
    if (exactFormat == null)
      return "";

    String formatted = getDecimalFormat(exactDecimals, PATTERN_DEFAULT).format(Math.abs(present));
    return withSigned(exactFormat.replace("{}", formatted), present < 0.0);
  }



  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(code);
    parcel.writeString(language);
    parcel.writeString(name);
    parcel.writeInt(divisor);
    parcel.writeInt(decimals);
    parcel.writeString(simpleFormat);
    parcel.writeString(fullFormat);
    parcel.writeString(exactFormat);
    parcel.writeInt(exactDecimals);
  }

  /**
   * Lookup key combining a currency code with a language; the hash is computed lazily and stored
   * in hash, and 0 means not yet computed.
   */
  @Keep
  public static class Key {

    private final String code;
    private final String language;
    private int hash;

    /**
     * Takes the language from SysUtils.getLanguage() at construction time.
     */
    public Key(String code) {
      this(code, SysUtils.getLanguage());
    }

    public Key(String code, String language) {
      this.code = code;
      this.language = language;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj instanceof Key) {
        Key another = (Key) obj;
        return TextUtils.equals(code, another.code)
                && TextUtils.equals(language, another.language);
      }
      return false;
    }

    public String getCode() {
      return code;
    }

    public String getLanguage() {
      return language;
    }

    @Override
    public int hashCode() {
      // Hashes the characters of code and then language as one run, so ("ab","c") and ("a","bc")
      // share a hash while equals still tells them apart; a result of 0 is recomputed on every
      // call.
      int h = hash;
      if (h == 0) {
        int length = code != null ? code.length() : 0;
        for (int i = 0; i < length; i++)
          h = 31 * h + code.charAt(i);
        length = language != null ? language.length() : 0;
        for (int i = 0; i < length; i++)
          h = 31 * h + language.charAt(i);

        hash = h;
      }
      return h;
    }

    @Override
    public String toString() {
      // Renders as code, "_", language; a null field prints as "null".
      return code + "_" + language;
    }

  }
}
