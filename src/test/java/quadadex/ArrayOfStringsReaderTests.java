package quadadex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * Tests of the line splitter, through the tester of its self-test
 * program.
 */
class ArrayOfStringsReaderTests {

    /**
     * Job 5: lines of random spacing, a line of spaces alone among them,
     * are read back as the arrays they were built from.
     */
    @Test
    void splitsLinesOnRunsOfSpaces() {
        // A fixed seed repeats the same random spacing on each run, so a failure can be
        // reproduced.
        ArrayOfStringsReaderTester tester = new ArrayOfStringsReaderTester(new Random(42));
        // An empty array stands for a line of spaces alone.
        assertTrue(tester.testReadingOneArrayOfStrings(new String[]{}));
        assertTrue(tester.testReadingOneArrayOfStrings(new String[]{"Toto", "A", "A"}));
        assertTrue(tester.testReadingArraysOfStrings());
        assertTrue(tester.testReadingArraysOfStrings(new String[]{},
                new String[]{"Toto", "A"}, new String[]{"1", "2"}));
    }
}
