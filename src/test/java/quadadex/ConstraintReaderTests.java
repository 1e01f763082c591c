package quadadex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests of the reading of constraints, through ConstraintReader and its
 * self-test program.
 */
class ConstraintReaderTests {

    // Folder of the files written by the tests
    @TempDir
    Path folder;

    /**
     * Job 4: the self-test writes two constraints, reads them back and
     * finds the same list.
     */
    @Test
    void selfTestReadsBackTwoConstraints() throws IOException {
        List<ConstraintDescription> constraints = List.of(
                new ConstraintDescription("precedes", new String[]{"a", "b"}),
                new ConstraintDescription("alone", new String[]{}));
        assertTrue(ConstraintReaderTest.test(constraints, folder.resolve("c.txt").toString()));
    }

    /**
     * Job 2: the file's order and its duplicates are kept, blank lines
     * skipped, and a lone keyword has no arguments.
     */
    @Test
    void readAllKeepsOrderAndDuplicates() throws IOException {
        Path file = folder.resolve("constraints.txt");
        // Leading spaces, a blank line and a repeated constraint, all in one file.
        Files.writeString(file, "   precedes a b\n\nalone\nprecedes a b\n");
        ConstraintDescription precedes =
                new ConstraintDescription("precedes", new String[]{"a", "b"});
        // List equality depends on order, so this checks both the file's order and the kept
        // duplicate.
        assertEquals(List.of(precedes, new ConstraintDescription("alone", new String[]{}),
                precedes), new ConstraintReader(file.toString()).readAll());
    }
}
