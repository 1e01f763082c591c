package quadadex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
* Class for testing the reading of constraints from files.
*/
class ConstraintReaderTest {

    /**
     * Usage: {@code ConstraintReaderTest filename} where the given file
     * name must not correspond to an existing file
     * @param args filename
     */
    public static void main(String[] args) {
       
        if (args.length != 1) {
            System.err.println("Usage: " + ConstraintReaderTest.class.getCanonicalName()
                        + " filename");
            System.err.println("The given file must not exist");
            System.exit(1);
        }
        String filename = args[0];

        // The list grows from test to test, so the files hold 0, 1 and then 2 constraints.
        List<ConstraintDescription> constraints = new ArrayList<>();
        int errors = 0;
        try {
            // Test reading an empty file
            errors += test(constraints, filename) ? 0 : 1;
            // Test reading a file with one constraint
            constraints.add(
                    new ConstraintDescription("Keyword1",
                            new String[]{"argument1", "argument2"}));
            errors += test(constraints, filename) ? 0 : 1;
            // Test reading a file with two constraints
            constraints.add(
                    new ConstraintDescription("Keyword2", new String[]{}));
            errors += test(constraints, filename) ? 0 : 1;
        } catch (IOException e) {
            System.err.println("An I/O error occurred");
            e.printStackTrace();
            System.exit(1);
        }
        if (errors == 0) {
            System.out.println("All tests passed");
        } else {
            System.out.println("There were " + errors + " failed tests");
        }
    }

    /**
     * The given file must not exist. This method writes the list
     * corresponding to the current constraints into the given file,
     * reads it, and verifies that the same list is obtained. The file
     * is then removed.
     * @param constraints   constraints of the list described in the file
     * @param filename      name of the file to be created
     * @return              true if the test was successful (see the
     *                      description above), and false otherwise
     * @throws IOException  if an I/O error occurs.
     */
    public static boolean test(List<ConstraintDescription> constraints,
            String filename) throws IOException {
        
        // We verify that the file does not exist
        File f = new File(filename);
        // createNewFile fails if the file exists, so a file that is already there is never
        // overwritten.
        if (!f.createNewFile()) {
            System.err.println("File \"" + filename + "\" already exists");
            System.exit(1);
        }
        
        // We write the given constraints in the file
        write(constraints, filename);

        // We read input from the file
        ConstraintReader reader = new ConstraintReader(filename);
        // Exceptions from readAll pass through without deleting the file.
        List<ConstraintDescription> retrievedConstraints = reader.readAll();
        
        // We compare with the list given as an argument
        if (retrievedConstraints == null
                || !retrievedConstraints.equals(constraints)) {
            System.err.println("Expected " + constraints + ", retrieved "
                    + retrievedConstraints);

            // We print out the content of the file
            System.err.println("File contents:");
            BufferedReader rawReader = new BufferedReader(new FileReader(filename));
            String line = rawReader.readLine();
            while (line != null) {
                System.err.println(line);
                line = rawReader.readLine();
            }
            rawReader.close();
            
            // The file is deleted on both outcomes so the next test can create it again.
            f.delete();
            return false;
        }
        
        // We delete the file
        f.delete();
        return true;
    }

    /**
     * Writes the constraints in the given list in the given filename,
     * which must not exist.
     * @param constraints   list of constraints to describe in the file
     * @param filename      name of the file to create
     * @throws IOException  if an I/O error occurs
     */
    private static void write(List<ConstraintDescription> constraints,
            String filename)
            throws IOException {
        BufferedWriter writer = new BufferedWriter(new FileWriter(filename));
        for (ConstraintDescription constraint : constraints) {
            // Keywords and arguments are written without any white-space check, so values
            // containing spaces would not read back unchanged.
            writer.write(constraint.getKeyword());
            for (String argument : constraint.getArguments()) {
                // A single space comes before each argument, which gives the layout "keyword arg1
                // arg2".
                writer.write(" ");
                writer.write(argument);
            }
            writer.newLine();
        }
        writer.close();
        
    }
}
