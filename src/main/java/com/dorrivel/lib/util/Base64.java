/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables built once in the static block. encode takes the input three bytes at a time and splits
 * each 24-bit group into four 6-bit table indices, then pads a trailing one or two bytes. decode
 * removes whitespace, rejects any length that is not a multiple of four, and decodes every group
 * but the last as plain characters. Padding is handled only in the last group. Both methods return
 * null for null input.
 */
package com.dorrivel.lib.util;

/**
 * Base64 编解码
 */
public final class Base64 {
  /**
   * 每一个 byte bit 数
   */
  private static final int BITS_PER_BYTE = 8;

  /**
   * 两个字节的 bit 数
   */
  private static final int BITS_PER_HALF_BYTE = 16;

  /**
   * 24 个 bit（3 个字节）可表示 4 个 Base64 字符
   */
  private static final int BITS_PER_TUAD = 24;

  /**
   * 每组 Base64 字符数
   */
  private static final int CHARS_PER_GROUP = 4;

  /**
   * 用来表示数字正负的 bit
   */
  private static final int BYTE_SIGN_BIT = -128;

  /**
   * ASCII 字符集数
   */
  private static final int ASCII_SIZE = 128;

  /**
   * Base64 长度
   */
  private static final int BASE64_LENGTH = 64;

  /**
   * Base64 填充数字
   */
  private static char PAD = '=';

  /**
   * 将 ASCII 表字符转译为 Base64 表数字
   */
  private static byte[] DECODE_TABLE = new byte[ASCII_SIZE];

  /**
   * 将 Base64 表数字转译为 ASCII 表字符
   */
  private static char[] ENCODE_TABLE = new char[BASE64_LENGTH];

  /**
   * 初始化 DECODE_TABLE
   */
  private static void initDecodeTable() {
    // Every slot starts at -1, so isBase64Char treats any ASCII character outside the alphabet as
    // invalid.
    for (int i = 0; i < ASCII_SIZE; i++) {
      DECODE_TABLE[i] = -1;
    }

    for (int i = 'Z'; i >= 'A'; i--) {
      DECODE_TABLE[i] = (byte) (i - 'A');
    }

    for (int i = 'z'; i >= 'a'; i--) {
      DECODE_TABLE[i] = (byte) (i - 'a' + 26);
    }

    for (int i = '9'; i >= '0'; i--) {
      DECODE_TABLE[i] = (byte) (i - '0' + 52);
    }

    DECODE_TABLE['+'] = (byte) 62;
    DECODE_TABLE['/'] = (byte) 63;
  }

  /**
   * 初始化 ENCODE_TABLE
   */
  private static void initEncodeTable() {
    for (int i = 0; i <= 'Z' - 'A'; i++) {
      ENCODE_TABLE[i] = (char) (i + 'A');
    }

    for (int i = 26, j = 0; i <= 'z' - 'a' + 26; i++, j++) {
      ENCODE_TABLE[i] = (char) (j + 'a');
    }

    for (int i = 52, j = 0; i <= '9' - '0' + 52; i++, j++) {
      ENCODE_TABLE[i] = (char) (j + '0');
    }

    ENCODE_TABLE[62] = '+';
    ENCODE_TABLE[63] = '/';
  }

  // 初始化解码表和编码表
  static {
    initDecodeTable();
    initEncodeTable();
  }

  /**
   * 返回给定字符是否是填充字符 '='
   */
  private static boolean isPad(char octect) {
    return octect == PAD;
  }

  /**
   * 返回给定字符是否是 Base64 字符集各个字符之一
   */
  private static boolean isBase64Char(char octect) {
    // The range test comes first, so characters of 128 and above never index past the 128-entry
    // table.
    return (octect < ASCII_SIZE) && (DECODE_TABLE[octect] != -1);
  }

  /**
   * 将 binaryData 数据编码成 Base64Char 字符集表示的字符串
   */
  public static String encode(byte[] binaryData) {
    if (binaryData == null) {
      return null;
    }

    int lengthDataBits = binaryData.length * BITS_PER_BYTE;
    if (lengthDataBits == 0) {
      return "";
    }

    // Example: 5 bytes are 40 bits, giving one full triplet and 16 leftover bits, so two quartets
    // and eight output characters ending in one '='.
    int fewerThan24bits = lengthDataBits % BITS_PER_TUAD;
    int numberTriplets = lengthDataBits / BITS_PER_TUAD;
    int numberQuartet = fewerThan24bits != 0 ?
      numberTriplets + 1 : numberTriplets;
    char encodedData[];
    encodedData = new char[numberQuartet * 4];

    byte k = 0,// 第一个字节的低2位
      l = 0, // 第二个字节的低4位
      b1 = 0, // 第一个字节
      b2 = 0, // 第二个字节
      b3 = 0, // 第三个字节
      tmp = 0; // 第三个字节的高2位

    int encodedIndex = 0;
    int dataIndex = 0;

    for (int i = 0; i < numberTriplets; i++) {
      b1 = binaryData[dataIndex++];
      b2 = binaryData[dataIndex++];
      b3 = binaryData[dataIndex++];

      // l keeps the low four bits of b2 and k the low two bits of b1; they become the high bits of
      // the third and second indices.
      l = (byte) (b2 & 0x0f);
      k = (byte) (b1 & 0x03);

      // 数字为正
      if ((b1 & BYTE_SIGN_BIT) == 0) {
        // For a non-negative byte the shift is clean. For a negative byte, >> copies the sign bit
        // in, so the else branch XORs those copied bits away: for (byte) 0xFF, b1 >> 2 is -1, and
        // XOR 0xc0 leaves 0x3F = 63 once cast to byte.
        b1 = (byte) (b1 >> 2);
      }
      else {
        // 表达负数需要 1100 0000 开头
        b1 = (byte) ((b1 >> 2) ^ 0xc0);
      }

      // 判断 b2 的正负
      if ((b2 & BYTE_SIGN_BIT) == 0) {
        b2 = (byte) (b2 >> 4);
      }
      else {
        // 表达负数需要 1111 0000 开头
        b2 = (byte) ((b2 >> 4) ^ 0xf0);
      }

      // 判断 b3 的正负
      if ((b3 & BYTE_SIGN_BIT) == 0) {
        tmp = (byte) (b3 >> 6);
      }
      else {
        // 表达负数需要 1111 1100 开头
        tmp = (byte) ((b3 >> 6) ^ 0xfc);
      }

      // Example: the bytes 0x4D 0x61 0x6E give indices 19, 22, 5 and 46, written as "TWFu".
      encodedData[encodedIndex++] = ENCODE_TABLE[b1];
      encodedData[encodedIndex++] = ENCODE_TABLE[b2 | (k << 4)];
      encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | tmp];
      // b3 & 0x3f keeps the low six bits whatever the sign, so this index needs no sign branch.
      encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];

    }

    // 处理剩余的 fewerThan24bits 个 bit
    if (fewerThan24bits == BITS_PER_BYTE) {
      b1 = binaryData[dataIndex];
      k = (byte) (b1 & 0x03);

      // b1 为正
      if ((b1 & BYTE_SIGN_BIT) == 0) {
        b1 = (byte) (b1 >> 2);
      }
      else {
        // 负数需要 1100 0000 填充
        b1 = (byte) ((b1 >> 2) ^ 0xc0);
      }

      // 写入 2 个字符
      encodedData[encodedIndex++] = ENCODE_TABLE[b1];
      // A single leftover byte has only its low two bits left for the second character, shifted to
      // the top of the six-bit index.
      encodedData[encodedIndex++] = ENCODE_TABLE[k << 4]; //k<<4 == (k&0xf)<<4
      // 填充 2 个 PAD('=')
      encodedData[encodedIndex++] = PAD;
      encodedData[encodedIndex++] = PAD;
    }
    else if (fewerThan24bits == BITS_PER_HALF_BYTE) {
      b1 = binaryData[dataIndex]; // 前 8 个 bit
      dataIndex++;
      b2 = binaryData[dataIndex]; // 后 8 个 bit
      l = (byte) (b2 & 0x0f);
      k = (byte) (b1 & 0x03);

      // 判断 b1 的正负
      if ((b1 & BYTE_SIGN_BIT) == 0) {
        b1 = (byte) (b1 >> 2);
      }
      else {
        b1 = (byte) ((b1 >> 2) ^ 0xc0);
      }

      // 判断 b2 的正负
      if ((b2 & BYTE_SIGN_BIT) == 0) {
        b2 = (byte) (b2 >> 4);
      }
      else {
        b2 = (byte) ((b2 >> 4) ^ 0xf0);
      }
      // 写入 3 个字符
      encodedData[encodedIndex++] = ENCODE_TABLE[b1];
      encodedData[encodedIndex++] = ENCODE_TABLE[b2 | (k << 4)];
      // l << 2 leaves the index's low two bits zero, which decode checks in the one-pad case.
      encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
      // 填充 1 个 PAD('=')
      encodedData[encodedIndex++] = PAD;
    }
    // 返回字符串
    return new String(encodedData);
  }

  /**
   * 将 base64 字符串解码成字节数组
   *
   * @param encoded base64 数据
   * @return 二进制数据
   */
  public static byte[] decode(String encoded) {
    if (encoded == null) {
      return null;
    }

    // stripWhitespace works on this new array and leaves the String untouched; entries past len
    // are leftovers and are never read.
    char[] base64Data = encoded.toCharArray();
    // 删除空白字符
    int len = stripWhitespace(base64Data);

    // The length counts only non-whitespace characters, so "TW Fu" decodes the same as "TWFu".
    if (len % CHARS_PER_GROUP != 0) {
      return null; // base64 数据长度应该是 4 的倍数
    }

    int numberQuadruple = (len / CHARS_PER_GROUP);

    if (numberQuadruple == 0) {
      return new byte[0];
    }

    // decodedData gets room for three bytes per group; the padded branches copy it into a shorter
    // array.
    byte decodedData[] = null;
    byte b1 = 0, b2 = 0, b3 = 0, b4 = 0, byte1_6 = 0, byte1_2 = 0, byte2_4 = 0, byte3_6 = 0;

    int encodedIndex = 0;
    int dataIndex = 0;
    {
      // 初始化 decodedData 的大小
      decodedData = new byte[(numberQuadruple) * 3];
    }

    // Every group before the last must be four alphabet characters, so an '=' anywhere before the
    // last group returns null.
    for (int i = 0; i < numberQuadruple - 1; i++) {
      if (!isBase64Char(base64Data[dataIndex])
        || !isBase64Char(base64Data[dataIndex + 1])
        || !isBase64Char(base64Data[dataIndex + 2])
        || !isBase64Char(base64Data[dataIndex + 3])) {
        return null;
      }
      // 将 ASCII 转译为 Base64 索引
      b1 = DECODE_TABLE[base64Data[dataIndex++]];
      b2 = DECODE_TABLE[base64Data[dataIndex++]];
      b3 = DECODE_TABLE[base64Data[dataIndex++]];
      b4 = DECODE_TABLE[base64Data[dataIndex++]];

      byte1_6 = b1;
      byte1_2 = b2;
      byte2_4 = b3;
      byte3_6 = b4;

      // The indices run from 0 to 63, so byte1_2 >> 4 takes only its top two bits and the & 0xf
      // masks keep the middle bits; the byte casts drop whatever spills above eight bits.
      decodedData[encodedIndex++] = (byte) ((byte1_6 << 2) | (byte1_2 >> 4));
      decodedData[encodedIndex++] = (byte) (((byte1_2 & 0xf) << 4) | ((byte2_4 >> 2) & 0xf));
      decodedData[encodedIndex++] = (byte) ((byte2_4 << 6) | byte3_6);
    }

      {
        // 最后一组解码
        if
          (!isBase64Char(base64Data[dataIndex])
          || !isBase64Char(base64Data[dataIndex + 1])) {
          return null;
        }

        b1 = DECODE_TABLE[base64Data[dataIndex++]];
        b2 = DECODE_TABLE[base64Data[dataIndex++]];

        byte1_6 = b1;
        byte1_2 = b2;
        {
          char d3 = base64Data[dataIndex++];
          char d4 = base64Data[dataIndex++];
          // 最后两个字符不全是 Base64 字符时，检查填充字符 '='
          if (!isBase64Char(d3) || !isBase64Char(d4)) {
            // 两个填充字符 '='
            if (isPad(d3) && isPad(d4)) {
              // With two pads, the second character may carry only two data bits, so a nonzero low
              // nibble returns null.
              if ((byte1_2 & 0xf) != 0) {
                return null; // 最后一组的 byte1_2 不是 0 => 无效数据
            }
            // 结果比完整分组少 2 个字节
            byte[] tmp = new byte[decodedData.length - 2];

            // tmp has length 3n - 2 and encodedIndex is 3n - 3, so the one decoded byte lands in
            // the last slot.
            System.arraycopy(decodedData, 0, tmp, 0, decodedData.length - 2);

            tmp[encodedIndex++] = (byte) ((byte1_6 << 2) | (byte1_2 >> 4));

            return tmp;
          }
          else if (isBase64Char(d3) && isPad(d4)) {
            // 一个填充字符 '='
              b3 = DECODE_TABLE[d3];
            // With one pad, the third character may carry only four data bits, so its low two bits
            // must be zero.
            if ((b3 & 3) != 0) {
              return null; // 最后一组的 b3 不是 0 => 无效编码
            }

            // 创建剩下的 2 个字节
            byte[] tmp = new byte[decodedData.length - 1];

            System.arraycopy(decodedData, 0, tmp, 0, decodedData.length - 1);
            // tmp has length 3n - 1 and encodedIndex is 3n - 3, so the two bytes fill the final
            // two slots.
            tmp[encodedIndex] = (byte) ((byte1_6 << 2) | (byte1_2 >> 4));
            tmp[encodedIndex + 1] = (byte) ((((byte1_2 & 0xf) << 4) |
              ((b3 >> 2) & 0xf)));
            return tmp;
            }
            else {
              // 字符无效
            return null;
              }
          }
          // With no padding, the last group decodes like the others into the final three slots.
          b3 = DECODE_TABLE[d3];
          b4 = DECODE_TABLE[d4];
          byte2_4 = b3;
          byte3_6 = b4;

          decodedData[encodedIndex++] = (byte) ((byte1_6 << 2) | (byte1_2 >> 4));
          decodedData[encodedIndex++] = (byte) ((((byte1_2 & 0xf) << 4) |
            ((byte2_4 >> 2) & 0xf)));
          decodedData[encodedIndex++] = (byte) (byte3_6 | (byte2_4 << 6));

        }
        return decodedData;
      }

  }

  /**
   * 去除字符数组中 'space' 字符('\n','\r','\t' 和 ' ')
   */
  private static int stripWhitespace(char[] data) {
    if (data == null) {
      return 0;
    }
    int size = data.length;
    int copyIndex = 0;
    // Each kept character moves left over the removed ones, so "A B\n" becomes "AB" and the method
    // returns 2.
    for (int i = 0; i < size; i++) {
      if (!isWhitespace(data[i])) {
        data[copyIndex++] = data[i];
      }
    }
    return copyIndex;
  }

  /**
   * 若 ch 是 'space'，返回 true
   */
  private static boolean isWhitespace(final char ch) {
    return ch == '\r' || ch == '\n' || ch == '\t' || ch == ' ';
  }
}
