// Stand-in for the Kotlin runtime's Reader.readText().
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public final class TextReader {
    private TextReader() {
    }

    public static String readText(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        reader.transferTo(writer);
        return writer.toString();
    }
}
