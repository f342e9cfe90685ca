package com.bellenor.utils;

import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.StringAndPathHelpers;

/**
 * Bank account number validation helpers.
 */
public class BankAccountNumberValidator {
    private static final Pattern NORWEGIAN_ACCOUNT = Pattern.compile("[0-9]{11}");

    public static String appendLuhnDigit(String number) {
        // Luhn check digit = (sum × 9) mod 10. For "7992739871" the sum is 67, 67 × 9 = 603, and
        // the result is "79927398713".
        String s = String.valueOf(calculateLuhnSum(number, false) * 9);
        return StringAndPathHelpers.newStringBuilder(number).append(s.substring(s.length() - 1)).toString();
    }

    private static int calculateLuhnSum(String number, boolean addLastDigit) {
        int length = number.length();
        int[] digits = new int[length];
        for (int i = 0; i < number.length(); i++)
            digits[i] = Character.getNumericValue(number.charAt(i));

        // When the check digit is already included, doubling starts from the second-to-last digit.
        // Otherwise it starts from the last digit.
        for (int i = length - (addLastDigit ? 2 : 1); i >= 0; i -= 2) {
            digits[i] += digits[i];

            // Subtracting 9 equals adding the two digits of the doubled value. For example, 8
            // doubles to 16, which becomes 7.
            if (digits[i] >= 10)
                digits[i] = digits[i] - 9;
        }

        int sum = 0;

        for (int i = 0; i < length; i++)
            sum += digits[i];

        return sum;
    }

    public static boolean isLuhnDigitValid(String number) {
        String s = String.valueOf(calculateLuhnSum(number, true));
        // The number is valid when the Luhn sum ends in 0, that is, sum % 10 == 0.
        return s.substring(s.length() - 1).equals("0");
    }

    /**
     * Verify that a Norwegian bank account number is valid.
     *
     * @param bankAccountNumber the number to verify.
     * @return false if not a valid Norwegian account number, or true if it is valid
     */
    public static boolean isValidNorwegian(String bankAccountNumber) {
        // Separators are stripped first, so "1234.56.78903" reaches the pattern as "12345678903".
        bankAccountNumber = normalize(bankAccountNumber);

        // A Norwegian bank account number must be exactly 11 digits.
        if (!NORWEGIAN_ACCOUNT.matcher(bankAccountNumber).matches()) {
            return false;
        }

        // Verify the number with the weighted modulo-11 check.
        int sum = 5 * (bankAccountNumber.charAt(0) - '0');
        sum += 4 * (bankAccountNumber.charAt(1) - '0');
        sum += 3 * (bankAccountNumber.charAt(2) - '0');
        sum += 2 * (bankAccountNumber.charAt(3) - '0');
        sum += 7 * (bankAccountNumber.charAt(4) - '0');
        sum += 6 * (bankAccountNumber.charAt(5) - '0');
        sum += 5 * (bankAccountNumber.charAt(6) - '0');
        sum += 4 * (bankAccountNumber.charAt(7) - '0');
        sum += 3 * (bankAccountNumber.charAt(8) - '0');
        sum += 2 * (bankAccountNumber.charAt(9) - '0');
        int controlDigit = 11 - (sum % 11);

        // A control value of 10 is never valid, 11 stands for 0.
        if (controlDigit == 10) {
            return false;
        }
        if (controlDigit == 11) {
            controlDigit = 0;
        }

        // The 11th digit must match the control digit.
        return bankAccountNumber.charAt(10) - '0' == controlDigit;
    }

    /**
     * Normalizes the given account number.
     * @param accountNumber the number to normalize
     * @return the uppercased number with everything except digits and letters removed
     */
    public static String normalize(String accountNumber) {
        // Letters are kept and uppercased with Locale.US. For the Norwegian check, any letter
        // makes the 11-digit pattern fail.
        return accountNumber.toUpperCase(Locale.US).replaceAll("[^0-9A-Z]", "");
    }
}
