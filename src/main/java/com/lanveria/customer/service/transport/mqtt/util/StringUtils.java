/*
 * Static checks on CharSequence values: emptiness, whether any of a set of characters occurs,
 * equality against a list, and counting non-overlapping occurrences. contains and countMatches
 * delegate to containsAny and indexOf, converting to arrays or Strings first.
 */
package com.lanveria.customer.service.transport.mqtt.util;

public final class StringUtils {
    private static int INDEX_NOT_FOUND = -1;

    private static int indexOf(CharSequence seq, CharSequence searchSeq, int startPos) {
        return seq.toString().indexOf(searchSeq.toString(), startPos);
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean contains(CharSequence seq, CharSequence searchSeq) {
        // Matches when seq holds any single character of searchSeq, not the whole sequence, so
        // contains("abc", "xb") is true; a null searchSeq gives false.
        if (searchSeq != null) {
            return containsAny(seq, toCharArray(searchSeq));
        }
        return false;
    }

    public static boolean containsAny(CharSequence cs, char[] searchChars) {
        // Null or empty input on either side means no match.
        if (isEmpty(cs) || isEmptyArray(searchChars)) {
            return false;
        }
        int csLength = cs.length();
        int searchLength = searchChars.length;
        int csLast = csLength - 1;
        int searchLast = searchLength - 1;
        for (int i = 0; i < csLength; i++) {
            char ch = cs.charAt(i);
            for (int j = 0; j < searchLength; j++) {
                if (searchChars[j] == ch) {
                    if (!Character.isHighSurrogate(ch)) {
                        return true;
                    }
                    // A high surrogate only matches together with its low surrogate.
                    if (j == searchLast) {
                        return true;
                    }
                    // Otherwise the next chars must agree too; a high surrogate at the end of cs
                    // cannot match, and the search goes on.
                    if (i < csLast) {
                        if (searchChars[j + 1] != cs.charAt(i + 1)) {
                            continue;
                        } else {
                            return true;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    public static boolean equalsAny(CharSequence string, CharSequence[] searchStrings) {
        int i = 0;
        // Both null counts as a match, and with a null array and a non-null string the result is
        // false. equalsAny("b", {"a", "b"}) is true, and once found is true the || skips the
        // remaining equals calls.
        boolean found = string == null && searchStrings == null;
        if (searchStrings != null) {
            int count = searchStrings.length;
            while (i < count) {
                found = found || searchStrings[i].equals(string);
                i++;
            }
        }
        return found;
    }

    private static boolean isEmptyArray(char[] array) {
        if (array == null || array.length == 0) {
            return true;
        }
        return false;
    }

    public static int countMatches(CharSequence str, CharSequence sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int idx = 0;
        int count = 0;
        while (true) {
            // The search resumes after the end of each match, so occurrences do not overlap:
            // countMatches("aaaa", "aa") finds index 0, then 2, then none, giving 2.
            idx = indexOf(str, sub, idx);
            if (idx == INDEX_NOT_FOUND) {
                return count;
            }
            count++;
            idx += sub.length();
        }
    }

    private static char[] toCharArray(CharSequence cs) {
        // A String is copied through toCharArray, and other sequences are copied char by char.
        if (cs instanceof String) {
            return ((String) cs).toCharArray();
        }
        int sz = cs.length();
        char[] array = new char[cs.length()];
        for (int i = 0; i < sz; i++) {
            array[i] = cs.charAt(i);
        }
        return array;
    }
}
