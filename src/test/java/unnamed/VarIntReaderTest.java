/*
 * Tests VarIntReader's variable-length integers, whose length comes from the first byte's highest
 * set bit: 0x81 is one byte, 0x40 is two and 0x1A is four.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.IOException;

import org.junit.Test;

public class VarIntReaderTest {
    private final VarIntReader reader = new VarIntReader();

    /** An input over the given bytes, as a caller of VarIntReader hands one in. */
    private static ExtractorInput input(int... bytes) {
        return new ExtractorInput() {
            private int position;

            @Override
            public boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput)
                    throws IOException {
                // Only a read that starts exactly at the end may report false; any other read
                // falls through to readFully.
                if (position == bytes.length && allowEndOfInput) {
                    return false;
                }
                readFully(target, offset, length);
                return true;
            }

            @Override
            public void readFully(byte[] target, int offset, int length) throws IOException {
                if (position + length > bytes.length) {
                    throw new EOFException();
                }
                for (int i = 0; i < length; i++) {
                    target[offset + i] = (byte) bytes[position++];
                }
            }
        };
    }

    @Test
    public void readsOneAndMultiByteVarintsWithAndWithoutTheLengthBit() throws IOException {
        // With the third argument true the length bit is masked, so 0x81 gives 1; false keeps
        // 0x81.
        assertEquals(1, reader.readVarint(input(0x81), false, true, 8));
        assertEquals(0x81, reader.readVarint(input(0x81), false, false, 8));
        // In 0x1A the highest set bit is 0x10, meaning four bytes; masking it leaves 0x0A45DFA3.
        assertEquals(0x0A45DFA3L, reader.readVarint(input(0x1A, 0x45, 0xDF, 0xA3), false, true, 8));
        assertEquals(0x1A45DFA3L, reader.readVarint(input(0x1A, 0x45, 0xDF, 0xA3), false, false, 8));
    }

    @Test
    public void readsVarintsOneAfterTheOther() throws IOException {
        ExtractorInput input = input(0x40, 0x02, 0x83);
        assertEquals(2, reader.readVarint(input, false, true, 8));
        assertEquals(3, reader.readVarint(input, false, true, 8));
        // The input is exhausted and the second argument is true, so -1 marks the end instead of
        // an exception.
        assertEquals(-1, reader.readVarint(input, true, true, 8));
    }

    @Test
    public void tooLongVarintIsRefusedAndTheNextReadStartsAfresh() throws IOException {
        ExtractorInput input = input(0x40, 0x81);
        // 0x40 announces two bytes but the last argument allows one, so the result is -2; 0x81 is
        // then read on its own as 1.
        assertEquals(-2, reader.readVarint(input, false, true, 1));
        assertEquals(1, reader.readVarint(input, false, true, 8));
    }

    @Test
    public void firstByteWithoutLengthBitIsRefused() {
        // 0x00 has no set bit to give a length, so the read fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> reader.readVarint(input(0x00), false, true, 8));
    }
}
