package quadadex;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Used to read constraints in files.
 */
public class ConstraintReader {
    private String filename;

    /**
     * Creates a reader for the file with the given filename.
     * @param filename name of the file to read
     */
    public ConstraintReader(String filename) {
        this.filename = filename;
    }

    /**
     * Reads the file and returns the corresponding constraints. Each
     * line of the file corresponding to a constraint is constituted of
     * words separated by at least one white space (and of course no
     * white space within each word, considered as an argument of the
     * constraint). The first word is the keyword of the constraint.
     * Empty lines are skipped.
     * @return list of constraints described in the file
     * @throws FileNotFoundException if the file is not found
     * @throws IOException           if an I/O error occurred
     */
    public List<ConstraintDescription> readAll()
            throws FileNotFoundException, IOException {

        // We open the file
        BufferedReader reader = new BufferedReader(new FileReader(filename));

        // We parse the lines into arrays of strings with the following
        // class
        ArrayOfStringsReader arrayOfStringsReader =
                new ArrayOfStringsReader(reader);

        // List to be built
        List<ConstraintDescription> constraints = new ArrayList<>();
        
        // We read all lines, closing the file before passing on an error
        List<String[]> lines;
        try {
            lines = arrayOfStringsReader.readAll();
        } catch (IOException e) {
            reader.close();
            throw e;
        }

        // We now parse each line
        for (String[] fields : lines) {

            // If the line is empty, we skip it
            if (fields.length == 0)
                continue;
            
            // Otherwise, the structure of the line is: keyword arguments
            String keyword = fields[0];
            // A keyword with no arguments gives an empty array, not null, so it equals a
            // description built with new String[]{}.
            String[] arguments = Arrays.copyOfRange(fields, 1, fields.length);
            ConstraintDescription constraintDescription =
                    new ConstraintDescription(keyword, arguments);
            // The order of the lines is kept and duplicates are allowed, unlike the activity map.
            constraints.add(constraintDescription);
        }
        
        reader.close();
        
        return constraints;
    }
}
