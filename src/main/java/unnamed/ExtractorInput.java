package unnamed;

import java.io.IOException;

/**
 * <p>The input that VarIntReader reads from; its caller hands one in.</p>
 */
public interface ExtractorInput {

    /**
     * @return false when the input ends before the first byte and allowEndOfInput is true
     */
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;
}
