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
        char[] buffer = new char[8192];
        for (int read; (read = reader.read(buffer)) >= 0; ) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }
}
