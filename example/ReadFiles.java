import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import quadadex.ActivityDescription;
import quadadex.ActivityReader;
import quadadex.ConstraintDescription;
import quadadex.ConstraintReader;

/**
 * Example of the library's use: reads an activities file and a
 * constraints file, and prints what they hold, one item a line.
 */
public class ReadFiles {

    /**
     * Usage: {@code ReadFiles activities constraints}
     * @param args          names of the activities and constraints files
     * @throws IOException  if a file cannot be read or parsed
     */
    public static void main(String[] args) throws IOException {
        // Stop before args is indexed: with any other count, args[0] or args[1] would throw, or
        // extra names would be silently ignored.
        if (args.length != 2) {
            System.err.println("Usage: ReadFiles activities constraints");
            // Exit status 1 marks a usage error, so neither reader runs.
            System.exit(1);
        }

        // We print each activity as: id duration name
        Map<String, ActivityDescription> activities =
                new ActivityReader(args[0]).readAll();
        for (Map.Entry<String, ActivityDescription> entry : activities.entrySet()) {
            System.out.println("activity " + entry.getKey() + " "
                    + entry.getValue().getDuration() + " " + entry.getValue().getName());
        }

        // We print each constraint as: keyword, then its arguments
        for (ConstraintDescription constraint : new ConstraintReader(args[1]).readAll()) {
            // Arrays.toString shows the arguments in brackets, e.g. "[a, b]", and "[]" for a
            // keyword alone.
            System.out.println("constraint " + constraint.getKeyword() + " "
                    + Arrays.toString(constraint.getArguments()));
        }
    }
}
