/*
 * Converts between byte arrays and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. Two static blocks fill DECODE_TABLE (ASCII code to 6-bit value, -1 for
 * anything else) and ENCODE_TABLE (6-bit value to character) when the class loads, before either
 * method can run. encode packs each 3 bytes into 4 characters and pads a trailing 1 or 2 bytes.
 * decode first strips spaces, tabs, CR and LF in place, then checks every character against
 * DECODE_TABLE and rebuilds the bytes. A null argument, or for decode any malformed input, gives
 * null.
 */
package com.dorrivel.lib.util;

/**
 * BASE64 Encoder and Decoder
 */
public final class Base64Codec {

    /**
     * 填充字符
     */
    private static char PAD_CHAR = '=';

    /**
     * ASCII码总数
     */
    private static final int ASCII_SIZE = 0x80;

    /**
     * BASE64编码表大小
     */
    private static final int ALPHABET_SIZE = 0x40;

    /**
     * 编码/解码单位比特数
     */
    private static final int BITS_PER_BLOCK = 0x18;

    /**
     * 一个字节比特数
     */
    private static final int BITS_PER_BYTE = 0x8;

    /**
     * 16比特
     */
    private static final int SHIFT_16 = 0x10;

    /**
     * 每一编码块4个字符
     */
    private static final int QUARTET_SIZE = 0x4;

    /**
     * 8比特最高位掩码
     */
    private static final int HIGH_BIT_MASK = -128;

    /**
     * BASE64解码表
     */
    private static byte DECODE_TABLE[] = new byte[ASCII_SIZE];

    /**
     * BASE64编码表
     */
    private static char ENCODE_TABLE[] = new char[ALPHABET_SIZE];

    // 第1步：初始化解码表为-1
    static {
        // Every entry starts at -1, so any ASCII code not given a value below, including '=' and
        // whitespace, is later rejected by isBase64Char.
        for (int i = 0; i < ASCII_SIZE; i++) {
            DECODE_TABLE[i] = -1;
        }

        // 解码表设置大写字母
        for (int i = 'Z'; i >= 'A'; i--) {
            // Upper-case letters map to 0–25, e.g. 'C' gives 67 - 65 = 2.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        // 解码表设置小写字母
        for (int i = 'z'; i >= 'a'; i--) {
            // Lower-case letters follow at 26–51, e.g. 'c' gives 99 - 97 + 26 = 28.
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        // 解码表设置数字
        for (int i = '9'; i >= '0'; i--) {
            // Digits take 52–61, e.g. '7' gives 55 - 48 + 52 = 59.
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        // 最后还要补+、/
        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;
    }

    static {
        // assert|ENCODE_TABLE|==ALPHABET_SIZE
        int i;
        int j;
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    // 第2步：解码check方法
    private static boolean isPadChar(char ch) {
        return ch == PAD_CHAR;
    }

    /*
     * 注意到此处并不包括空白字符
     */
    private static boolean isBase64Char(char ch) {
        // The ch < 0x80 test must come first because DECODE_TABLE has only 128 entries; a
        // character such as 'é' (233) would otherwise index past its end.
        return ch < 0x80 && DECODE_TABLE[ch] != -1;
    }

    // 第3步：编码
    public static String encode(byte data[]) {

        // 逻辑判断
        if (data == null) {
            return null;
        }

        // 初始化encodeChars数组
        int dataBits = data.length * BITS_PER_BYTE;

        // 空串的特殊处理
        if (dataBits == 0) {
            return "";
        }

        // checkSum is 0, 8 or 16, the bits left after whole 3-byte blocks, e.g. 4 bytes give 32 %
        // 24 = 8, one spare byte.
        int checkSum=dataBits % BITS_PER_BLOCK;

        // elements is rounded up below, so a partial block still gets a full 4-character group; 4
        // bytes need 2 groups, 8 characters.
        int elements = dataBits / BITS_PER_BLOCK;
        if (checkSum != 0) {
            elements = 1 + elements;
        }

        char[] encodeChars = new char[QUARTET_SIZE * elements];

        // 编码逻辑，关键是按比特位掩码
        // 编码过程需要逐位移动
        int blocks = dataBits / BITS_PER_BLOCK;
        int octet1Idx = 0;
        int encodedCharIdx = 0;
        // Each pass reads 3 bytes and writes 4 characters; for "Man" (77, 97, 110) it emits
        // indices 19, 22, 5, 46, which is "TWFu".
        for (int i = 0; i < blocks; i++) {
            // 3个字节为一个处理单元即一个块
            byte b1 = data[octet1Idx++];
            byte b2 = data[octet1Idx++];
            byte b3 = data[octet1Idx++];

            // !注意输出是char列表
            // 与最高位掩码的结果为0表示是正数，否则表示是负数

            byte l = (byte) (b2 & 0xf);
            // l keeps b2's low 4 bits and k keeps b1's low 2 bits; they become the high bits of
            // the third and second characters.
            byte k = (byte) (b1 & 0x3);

            byte i1;
            // 负数算术右移时高位补1，异或把这些补进来的位清掉
            if ((b1 & HIGH_BIT_MASK) == 0) {
                i1 = (byte) (b1 >> 2);
            } else {
                // Example: b1 = -1 (0xFF) shifts to -1, XOR 0xc0 leaves 0x...FF3F, and the byte
                // cast gives 63, the same as an unsigned 0xFF >> 2; the branches below do the same
                // with 0xf0 and 0xfc for 4- and 6-bit shifts.
                i1 = (byte) (b1 >> 2 ^ 0xc0);
            }

            byte j1;
            if ((b2 & HIGH_BIT_MASK) == 0) {
                j1 = (byte) (b2 >> 4);
            } else {
                j1 = (byte) (b2 >> 4 ^ 0xf0);
            }

            // 构造每一个分量
            byte k1;
            if ((b3 & HIGH_BIT_MASK) == 0) {
                k1 = (byte) (b3 >> 6);
            } else {
                k1 = (byte) (b3 >> 6 ^ 0xfc);
            }

            // 第一个字节的高六位比特
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[i1];

            // 左移四位实现比特填充
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[j1 | k << 4];

            // The third character is b2's low 4 bits followed by b3's top 2 bits; << binds tighter
            // than |.
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[l << 2 | k1];
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // (3)处理剩余的字节
        if (checkSum == BITS_PER_BYTE) {
            // One spare byte: its 8 bits fill the first character and the top 2 bits of the
            // second, whose low 4 bits stay zero, then two '=' follow; 'M' (77) gives "TQ==".
            byte b1 = data[octet1Idx];
            byte k = (byte) (b1 & 0x3);
            byte i1;
            if ((b1 & HIGH_BIT_MASK) == 0) {
                i1 = (byte) (b1 >> 2);
            } else {
                i1 = (byte) (b1 >> 2 ^ 0xc0);
            }
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[i1];
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[k << 4];

            encodeChars[encodedCharIdx++] = PAD_CHAR;
            encodeChars[encodedCharIdx] = PAD_CHAR;
        } else if (checkSum == BITS_PER_BLOCK - BITS_PER_BYTE) {
            // Two spare bytes: 16 bits fill three characters, the third padded with two zero bits,
            // and one '=' closes the group.
            byte b1 = data[octet1Idx++];
            byte b2 = data[octet1Idx];
            byte l = (byte) (b2 & 0xf);
            byte k = (byte) (b1 & 0x3);
            byte i1;
            if ((b1 & HIGH_BIT_MASK) == 0) {
                i1 = (byte) (b1 >> 2);
            } else {
                i1 = (byte) (b1 >> 2 ^ 0xc0);
            }
            byte j1;
            if ((b2 & HIGH_BIT_MASK) == 0) {
                j1 = (byte) (b2 >> 4);
            } else {
                j1 = (byte) (b2 >> 4 ^ 0xf0);
            }
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[i1];
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[j1 | k << 4];
            encodeChars[encodedCharIdx++] = ENCODE_TABLE[l << 2];
            encodeChars[encodedCharIdx] = PAD_CHAR;
        }

        return new String(encodeChars);
    }

    public static byte[] decode(String encodedString) {

        // 逻辑判断数据合法性
        if (encodedString == null) {
            return null;
        }

        // 待解码的字符序列
        char[] base64Data = encodedString.toCharArray();

        // remove white spaces
        int dataLength = removeWhitespace(base64Data);

        // check length of the data
        // 逻辑判断待解码的串的长度是否是4的倍数
        if (dataLength % QUARTET_SIZE != 0) {
            // Length is counted after whitespace removal, so "TW Fu" is accepted while "TWF"
            // returns null.
            return null;
        }

        int quartetCount = dataLength / QUARTET_SIZE;

        // check for empty string
        // 逻辑判断串长是否是0
        if (quartetCount == 0) {
            // Input that was empty or held only whitespace decodes to an empty array, not null.
            return new byte[0];
        }

        // 每一解码块含4个字符，输出3个字节
        byte decodedData[] = new byte[3 * quartetCount];

        int i = 0;
        int j = 0;
        int dataIndex = 0;

        // Decoding
        for (; i < quartetCount - 1; i++) {
            // Every quartet but the last must hold four alphabet characters, so '=' anywhere
            // before the final group makes the result null.
            int char1 = base64Data[dataIndex++];
            if (!isBase64Char((char) char1)) {
                return null;
            }
            int char2 = base64Data[dataIndex++];
            if (!isBase64Char((char) char2)) {
                return null;
            }
            int char3 = base64Data[dataIndex++];
            if (!isBase64Char((char) char3)) {
                return null;
            }
            int char4 = base64Data[dataIndex++];
            if (!isBase64Char((char) char4)) {
                return null;
            }
            byte i1 = DECODE_TABLE[char1];
            byte j1 = DECODE_TABLE[char2];
            byte k1 = DECODE_TABLE[char3];
            byte l1 = DECODE_TABLE[char4];
            // 每个字符提供六比特，拼成三个字节
            decodedData[j++] = (byte) (i1 << 2 | j1 >> 4);
            decodedData[j++] = (byte) ((j1 & 0xf) << 4 | (k1 >> 2) & 0xf);
            // Example: 'F' (5) and 'u' (46) give 5 << 6 | 46 = 366, and the byte cast drops the
            // bits above 8, leaving 110.
            decodedData[j++] = (byte) (k1 << 6 | l1);
        }

        // handles last quartet
        // assert计算退出循环之后dataIndex=4*quartetCount-4，j=3*(quartetCount-1)

        // (0)最后一个quartet应该有四个字符，逐一实施检查
        int char1 = base64Data[dataIndex++];
        // In the last quartet the first two characters must always be alphabet characters; padding
        // may appear only in the third and fourth places.
        if (!isBase64Char((char) char1)) {
            return null;
        }

        int char2 = base64Data[dataIndex++];
        if (!isBase64Char((char) char2)) {
            return null;
        }

        // (1)解码后的字节分布
        byte octet1 = DECODE_TABLE[char1];
        byte octet2 = DECODE_TABLE[char2];

        char char3 = base64Data[dataIndex++];
        char char4 = base64Data[dataIndex++];
        if (isBase64Char(char3) && isBase64Char(char4)) {
            byte octet3 = DECODE_TABLE[char3];
            byte octet4 = DECODE_TABLE[char4];

            decodedData[j++] = (byte) (octet1 << 2 | octet2 >> 4);
            decodedData[j++] = (byte) ((octet2 & 0xf) << 4 | (octet3 >> 2) & 0xf);
            decodedData[j++] = (byte) (octet4 | octet3 << 6);
        } else if (isPadChar(char3) && isPadChar(char4)) {

            // special case to handle two padding characters
            // 两位填充字符，说明最后一组只有1个字节(8比特)
            if ((octet2 & 0xf) != 0) {
                // With "==" only 8 bits are real: octet1 supplies 6 and octet2 its top 2, so
                // octet2's low 4 bits must be zero or the input is rejected.
                return null;
            }

            // Two bytes of the last group are dropped; len - 1 equals j, the bytes already
            // decoded, and the final byte goes at j. "TQ==" gives len 1 and byte 76 | 1 = 77.
            int len = quartetCount * 3 - 2;

            byte resultData[] = new byte[len];
            System.arraycopy(decodedData, 0, resultData, 0, len - 1);

            resultData[j] = (byte) (octet1 << 2 | octet2 >> 4);
            decodedData = resultData;
        } else if (isBase64Char(char3) && isPadChar(char4)) {

            // special case to handle single padding character (=)
            // 一位填充字符，说明最后一组有2个字节(16比特)

            byte octet7 = DECODE_TABLE[char3];
            // With one '=' 16 bits are real and the third character adds only its top 4, so its
            // low 2 bits must be zero.
            if ((octet7 & 0x3) != 0) {
                return null;
            }

            // j是解码后已知的字节
            int len = quartetCount * 3 - 1;
            // One byte is dropped; len - 2 equals j, so the two remaining bytes land at j and j +
            // 1.
            byte resultData[] = new byte[len];
            System.arraycopy(decodedData, 0, resultData, 0, len - 2);
            resultData[j++] = (byte) (octet1 << 2 | octet2 >> 4);
            resultData[j] = (byte) ((octet2 & 0xf) << 4 | (octet7 >> 2) & 0xf);
            decodedData = resultData;
        } else {
            // A '=' in the third place with a non-pad fourth, or any non-alphabet character,
            // rejects the input.
            return null;
        }
        return decodedData;
    }

    /**
     * remove WhiteSpace from MIME containing encoded Base64 data.
     *
     * @param data the char array of base64 data (with WS)
     * @return the new length
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        // Count the real number of data elements except white space chars (" \t\r\n")
        int count = 0;
        int len = data.length;
        int index = 0;

        // Moves each non-whitespace character down to the next free slot; slots past the returned
        // count keep old values and decode never reads them.
        while (index < len) {
            if (!isWhitespace(data[index])) {
                data[count] = data[index];
                count++;
            }
            index++;
        }

        return count;
    }

    /**
     * Determines if the character specified is an ASCII
     * whitespace character.
     *
     * @param byteVal the input character
     * @return true if isWhitespace false otherwise
     */
    private static boolean isWhitespace(char byteVal) {
        // 空白字符（“ ” “\t” “\r” “\n”）
        return byteVal == ' ' || byteVal == '\r' || byteVal == '\n' || byteVal == '\t';
    }
}
