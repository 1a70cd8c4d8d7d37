package unnamed;

/**
 * <p>The code hides its strings behind this call; here it decodes nothing and hands the text back as it is.</p>
 */
public final class StringDecoder {

    public static String decode(String encoded) {
        return encoded;
    }
}
