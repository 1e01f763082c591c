package quadadex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests of the reading of activities, through ActivityReader and its
 * self-test program.
 */
class ActivityReaderTests {

    // Folder of the files written by the tests
    @TempDir
    Path folder;

    /**
     * Job 3: the self-test writes two activities, reads them back and
     * finds the same map.
     */
    @Test
    void selfTestReadsBackTwoActivities() throws IOException {
        Map<String, ActivityDescription> activities = new HashMap<>();
        activities.put("id1", new ActivityDescription("First activity", 30));
        activities.put("id2", new ActivityDescription("Second long activity", 100));
        // Each write and read uses its own file under the temporary folder, removed after the
        // test.
        assertTrue(ActivityReaderTest.test(activities, folder.resolve("a.txt").toString()));
    }

    /**
     * Job 1: blank lines are skipped, fields may be separated by tabs
     * and the name's words are joined with single spaces.
     */
    @Test
    void readAllParsesEachLine() throws IOException {
        Path file = folder.resolve("activities.txt");
        // One blank line, tab separators, a run of spaces inside the name and a negative duration,
        // all in one file.
        Files.writeString(file, "a 5 Plan\n\nb\t-2\tTeam   meeting now\n");
        Map<String, ActivityDescription> expected = new HashMap<>();
        expected.put("a", new ActivityDescription("Plan", 5));
        // A negative duration is accepted as read.
        expected.put("b", new ActivityDescription("Team meeting now", -2));
        assertEquals(expected, new ActivityReader(file.toString()).readAll());
    }

    /**
     * A short line, a repeated id and a duration that is not an integer
     * each give an IOException that names what is wrong.
     */
    @Test
    void readAllRejectsBadLines() throws IOException {
        // The blank line is skipped; the error names the short line as written.
        assertEquals("Cannot parse activity: b 7", readError("a 1 A\n\nb 7\n"));
        // A repeated id fails even with a different duration and name, and the message ends with
        // that id.
        assertTrue(readError("x1 1 A\nx1 2 B\n").endsWith("x1"));
        // The bad duration appears in double quotes in the message.
        assertTrue(readError("a 3.5 A\n").contains("\"3.5\""));
    }

    /**
     * Writes the given content in a file and returns the message of the
     * IOException that reading it gives.
     * @param content       content of the file
     * @return              message of the exception
     * @throws IOException  if the file cannot be written
     */
    private String readError(String content) throws IOException {
        // Each call gets a fresh file, so the three bad contents never mix.
        Path file = Files.createTempFile(folder, "bad", ".txt");
        Files.writeString(file, content);
        return assertThrows(IOException.class,
                () -> new ActivityReader(file.toString()).readAll()).getMessage();
    }
}
