package quadadex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
* Class for testing the reading of activites from files.
*/
class ActivityReaderTest {

    /**
     * Usage: {@code ActivityReaderTest filename} where the given file
     * name must not correspond to an existing file
     * @param args filename
     */
    public static void main(String[] args) {
       
        if (args.length != 1) {
            System.err.println("Usage: " + ActivityReaderTest.class.getCanonicalName()
                        + " filename");
            System.err.println("The given file must not exist");
            System.exit(1);
        }
        String filename = args[0];

        // The map grows from test to test, so each call checks a file with one more activity than
        // the last: 0, then 1, then 2.
        Map<String, ActivityDescription> activities = new HashMap<>();
        int errors = 0;
        try {
            // Test reading an empty file
            errors += test(activities, filename) ? 0 : 1;
            // Test reading a file with one activity
            activities.put("id1",
                    new ActivityDescription("First description of some activity", 30));
            errors += test(activities, filename) ? 0 : 1;
            // Test reading a file with two activities
            activities.put("id2",
                    new ActivityDescription("Second description of some activity",
                            100));
            errors += test(activities, filename) ? 0 : 1;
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
     * The given file must not exist. This method writes the map
     * corresponding to the current activities into the given file,
     * reads it, and verifies that the same map is obtained. The file is
     * then removed.
     * @param activities    activities of the map described in the file
     * @param filename      name of the file to be created
     * @return              true if the test was successful (see the
     *                      description above), and false otherwise
     * @throws IOException  if an I/O error occurs.
     * @throws IllegalArgumentException if the map contains a key with
     *                                  white space
     */
    public static boolean test(Map<String, ActivityDescription> activities,
            String filename) throws IOException, IllegalArgumentException {
        
        // We verify that the file does not exist
        File f = new File(filename);
        // createNewFile fails if the file exists, so a file that is already there is never
        // overwritten. The created file is reopened and truncated by write.
        if (!f.createNewFile()) {
            System.err.println("File \"" + filename + "\" already exists");
            System.exit(1);
        }
        
        // We write the given activities in the file
        write(activities, filename);

        // We read input from the file
        ActivityReader reader = new ActivityReader(filename);
        // Exceptions from readAll pass through without deleting the file, so a later call with the
        // same name would then stop at the existence check.
        Map<String, ActivityDescription> retrievedActivities = reader.readAll();
        
        // We compare with the map passed as an argument
        if (retrievedActivities == null || !retrievedActivities.equals(activities)) {
            System.err.println("Expected " + activities + ", retrieved "
                    + retrievedActivities);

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
     * Writes the activities in the given map in the given filename,
     * which must not exist.
     * @param activities    activities to be written in the file
     * @param filename      name of the file to create
     * @throws IOException  if an I/O error occurs
     * @throws IllegalArgumentException if the map contains a key with
     *                                  white space
     */
    private static void write(Map<String, ActivityDescription> activities,
            String filename) throws IOException, IllegalArgumentException {
        BufferedWriter writer = new BufferedWriter(new FileWriter(filename));
        for (Map.Entry<String, ActivityDescription> entry : activities.entrySet()) {
            // Verify that the key does not contain a white space
            if (entry.getKey().split("\\s+").length > 1) {
                writer.close();
                throw new IllegalArgumentException(
                        "Key \"" + entry.getKey() + "\" contains white space");
            }
            // Each line is written as "id duration name", the layout ActivityReader expects.
            writer.write(entry.getKey() + " " + entry.getValue().getDuration()
                    + " " + entry.getValue().getName());
            writer.newLine();
        }
        writer.close();
        
    }
}
