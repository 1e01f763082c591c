package quadadex;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used to read activities in files.
 */
public class ActivityReader {
    private String filename;

    /**
     * Creates a reader for the file with the given filename.
     * @param filename name of the file to read
     */
    public ActivityReader(String filename) {
        this.filename = filename;
    }

    /**
     * Reads the file and returns the corresponding map. Each non-empty
     * line of the file has the structure {@code id duration name},
     * where the fields are separated by white spaces (typically, many
     * spaces or one tab). The name may itself consist of several words;
     * they are joined back with single spaces.
     * @return activities described in the reader file
     * @throws FileNotFoundException if the given file is not found
     * @throws IOException           if an I/O error occurred, or if a
     *                               line cannot be parsed
     */
    public Map<String, ActivityDescription> readAll()
            throws FileNotFoundException, IOException {

        // Open the file
        BufferedReader reader = new BufferedReader(new FileReader(filename));

        // We parse the lines into arrays of strings with the following
        // class
        ArrayOfStringsReader arrayOfStringsReader =
                new ArrayOfStringsReader(reader);

        // Used to print error messages with the actual content of the
        // line
        BufferedReader readerForLines = new BufferedReader(
                new FileReader(filename));
        // Holds the raw text of the line whose fields are being checked, so error messages can
        // quote it. Both readers read the same file line by line, so the nth array of fields
        // matches the nth raw line, blank lines included.
        String line;
        
        // Map to be built
        Map<String, ActivityDescription> activities = new HashMap<>();
        
        // We read all lines, closing both readers before passing on an error
        List<String[]> lines;
        try {
            lines = arrayOfStringsReader.readAll();
        } catch (IOException e) {
            reader.close();
            readerForLines.close();
            throw e;
        }

        // We now parse each line
        for (String[] fields : lines) {
            // Must be read before the empty-line check, otherwise the two readers fall out of step
            // after the first blank line.
            line = readerForLines.readLine();

            // If the line is empty, we skip it
            if (fields.length == 0)
                continue;
            
            // Otherwise, the structure of the line is: id duration name. We verify
            // that all fields are present
            if (fields.length < 3) {
                // Both readers are closed before throwing, since the method returns nothing that
                // could close them later.
                reader.close();
                readerForLines.close();
                throw new IOException("Cannot parse activity: " + line);
            }
            
            // We verify that the id is not already used
            if (activities.containsKey(fields[0])) {
                reader.close();
                readerForLines.close();
                throw new IOException("Found two lines with activity id: "
                        + fields[0]);
            }
            
            // We now create the activity
            String id = fields[0];
            int duration;
            try {
                // A duration such as "30" parses; "3.5" or "30min" does not. Negative or zero
                // values are accepted unchanged.
                duration = Integer.parseInt(fields[1]);
                
            } catch (NumberFormatException e) {
                reader.close();
                readerForLines.close();
                throw new IOException(
                        "\"" + fields[1] + "\" is not a valid duration in line: "
                        + line);
            }
            // The name tokens are joined with single spaces, so "Team   meeting" is read back as
            // "Team meeting".
            StringBuffer name = new StringBuffer("");
            String separator = "";
            for (int k = 2; k < fields.length; k++) {
                name.append(separator + fields[k]);
                separator = " ";
            }
            // The id is already known to be unused here, so put never replaces an entry.
            activities.put(id, new ActivityDescription(name.toString(), duration));
        }
        
        reader.close();
        readerForLines.close();
        
        return activities;
    }
        
}
