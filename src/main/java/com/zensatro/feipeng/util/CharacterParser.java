package com.zensatro.feipeng.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音（A-Z排序用）
 * Each Chinese character of GB2312's first level (the 3755 common ones, ordered by pinyin) gives
 * the lower-case first letter of its pinyin, found from its GB2312 code; every other character
 * is kept as it is. For example "张三" gives "zs", "Tom" stays "Tom".
 */

public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The first code (section * 100 + position) of each letter's block in GB2312's first level;
     * the last entry is the end of that level. No common character reads with i, u or v.
     */
    private static final int[] LETTER_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594,
            2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925,
            5249, 5590};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * The spelling of a text: one letter per common Chinese character, other characters as they
     * are. The result has as many characters as the text.
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(firstLetter(chs.charAt(i)));
        }
        return buffer.toString();
    }

    private char firstLetter(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
