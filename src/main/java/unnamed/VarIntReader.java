/*
 * Reads variable-length integers whose byte count is given by the highest set bit of the first
 * byte. readVarint reads that byte, derives the length, reads the remaining bytes into the shared
 * 8-byte buffer and combines them big-endian.
 */
package unnamed;

import java.io.IOException;

public final class VarIntReader {

  public static final long[] lengthMasks = {0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L};

  public final byte[] buffer = new byte[8];
  public int varintLength;

  public int state;

  /**
   * Bit position gives length: 0x80 gives 1, 0x40 gives 2, and 0x01 gives 8.
   */
  public static int lengthFromMask(int mask) {
    for (int i = 0; i < lengthMasks.length; i++) {
      if ((lengthMasks[i] & mask) != 0) {
        return i + 1;
      }
    }

    // No length bit set in the first byte.
    return -1;
  }

  /**
   * Example: bytes 0x40 0x05 with length 2. With the mask removed, 0x40 becomes 0, and shifting it
   * and OR-ing in 0x05 gives 5. Without removing it, the result is 0x4005, which is 16389.
   */
  public static long decodeVarint(byte[] byteArray, int varintLength, boolean removeMask) {
    long value = byteArray[0] & 0xFF;
    if (removeMask) {
      value &= ~lengthMasks[varintLength - 1];
    }
    for (int i = 1; i < varintLength; i++) {
      value <<= 8;
      value |= (byteArray[i] & 0xFF);
    }
    return value;
  }

  public long readVarint(
      ExtractorInput input, boolean readAllowEndOfStream, boolean removeLengthMask, int maxAllowedLength)
      throws IOException {
    // The value 1 records that the first byte is already consumed, so a retry after the second
    // read throws does not read it again.
    if (state == 0) {
      if (!input.tryReadFully(buffer, 0, 1, readAllowEndOfStream)) {
        return -1L;
      }
      varintLength = lengthFromMask(buffer[0] & 0xFF);
      if (varintLength == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }

    // Length exceeds the allowed maximum.
    if (varintLength > maxAllowedLength) {
      state = 0;
      // Returns -2 to mean the varint is too long for maxAllowedLength; state is reset, but the
      // remaining bytes stay unread.
      return -2L;
    }

    if (varintLength != 1) {
      input.readFully(buffer, 1, varintLength - 1);
    }
    state = 0;
    return decodeVarint(buffer, varintLength, removeLengthMask);
  }

  public void reset() {
    state = 0;
    varintLength = 0;
  }

  public int getVarintLength() {
    return varintLength;
  }
}
