package quadadex;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Used to read files containing at most one array of strings per line,
 * these strings being separated by possibly many white spaces. Any
 * white space before and after these non-space characters are ignored
 * (this is done using {@link java.lang.String#trim()}). The structure of
 * the lines is designed to accommodate any characters which are not
 * white spaces.
 */
class ArrayOfStringsReader {
    /**
     * The reader is supplied by the caller, who opened it and is responsible for closing it.
     */
    protected BufferedReader reader;

    /**
     * Creates a reader for the file with the given reader.
     * @param reader    already built reader
     */
    public ArrayOfStringsReader(BufferedReader reader) {
        this.reader = reader;
    }

    /**
     * Reads the file and returns the corresponding arrays of strings.
     * @return          list of arrays of strings in the current reader
     * @throws IOException  if an I/O error occurred
     */
    public List<String[]> readAll()
            throws IOException {
        List<String[]> arrayOfStringsList = new ArrayList<>();
        
        // We parse lines one after the other
        String[] arrayOfStrings = read();
        // A blank line gives an empty array, not null, so reading stops only at end of input.
        while (arrayOfStrings != null) {
                arrayOfStringsList.add(arrayOfStrings);
                arrayOfStrings = read();
        }
        
        return arrayOfStringsList;
    }
        
    /**
     * Reads the next line and returns the corresponding array of
     * strings.
     * @return  array of strings corresponding to the next line, raw
     *          format; null if end of file is reached.
     * @throws IOException  if a problem occurred while reading
     */
    public String[] read() throws IOException {
        // Reads one line
        String line = reader.readLine();

        // We check if we are at the end of file
        if (line == null)
            return null;
        
        // We remove leading and trailing spaces, and then split the
        // remaining string into an array, using as separators one or
        // several spaces
        String[] arrayOfStrings = line.trim().split("\\s+");

        // Weird special case: if an empty string was read, we return an
        // empty array (this happens for example when the string was
        // composed of many spaces)
        if (arrayOfStrings.length == 1 && "".equals(arrayOfStrings[0])) {
            // Splitting "" returns {""}, so a blank or all-space line is turned into a zero-length
            // array instead.
            arrayOfStrings = new String[0];
        }

        return arrayOfStrings;
    }

}
