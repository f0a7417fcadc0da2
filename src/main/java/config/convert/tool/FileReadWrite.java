package config.convert.tool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Line reading and writing shared by every converter. All reading goes through read_line, so
 * ConfigConvertFunc.line_num always holds the number of lines read so far.
 */
public class FileReadWrite {

    public static String read_line(BufferedReader reader) throws IOException {
        String line = reader.readLine();
        ConfigConvertFunc.line_num++;
        return line;
    }

    // A null text writes only the line break.
    public static void writerln(BufferedWriter writer, String text) throws IOException {
        if (text != null)
            writer.write(text);
        writer.newLine();
    }

    public static void read_pass(BufferedReader reader, int count) throws IOException {
        for (int i = 0; i < count; i++)
            read_line(reader);
    }

    public static void read_write_pass(BufferedReader reader, BufferedWriter writer, int count) throws IOException {
        for (int i = 0; i < count; i++)
            writerln(writer, read_line(reader));
    }

    // Setting lines ("Key=<tabs>value") are copied as they stand.
    public static void read_write_equal(BufferedReader reader, BufferedWriter writer, int count) throws IOException {
        read_write_pass(reader, writer, count);
    }

    // Returns the trimmed text after the first '=', or null when the line holds no value.
    public static String read_pass_get_value(BufferedReader reader) throws IOException {
        String line = read_line(reader);
        if (line == null || line.indexOf('=') < 0)
            return null;
        String value = line.substring(line.indexOf('=') + 1).trim();
        return value.isEmpty() ? null : value;
    }

    // Copies the next line and returns 1 when it starts with key; otherwise leaves it unread and
    // returns 0.
    public static int if_write_equal(BufferedReader reader, BufferedWriter writer, String key) throws IOException {
        reader.mark(8192);
        String line = reader.readLine();
        if (line != null && line.startsWith(key)) {
            ConfigConvertFunc.line_num++;
            writerln(writer, line);
            return 1;
        }
        reader.reset();
        return 0;
    }
}
