package quadadex;

import java.util.Random;

/**
* Class for testing the reading of arrays of strings.
*/
class ArrayOfStringsReaderTest {

    /**
     * Usage: {@code ArrayOfStringsReaderTest [seed]}, where seed is a
     * possible Long value used to initialize a deterministic random
     * number generator; if {@code seed} is unspecified, then a
     * random seed is used
     * @param args  seed to be used for initialization, if any is given
     */
    
    public static void main(String[] args) {
        
        // We first find the seed, and parse it from the command-line
        // arguments if it is given
        Long seed;
        // Any number of arguments other than exactly one is ignored, and a random seed is used.
        if (args.length == 1) {
                // A non-numeric seed makes parseLong throw NumberFormatException, which ends the
                // program.
                seed = Long.parseLong(args[0]);
        } else {
                seed = new Random().nextLong();
        }

        // We display the seed, since if there was an error, it can be
        // used to reproduce it
        System.out.println("Seed: " + seed);

        // We create the tester object with the seed as argument
        Random randomGenerator = new Random(seed);
        ArrayOfStringsReaderTester tester = new ArrayOfStringsReaderTester(randomGenerator);
         
        // And now, we perform all the tests
        int errors = 0;

        // We test a few cases of reading a line
        errors += tester.testReadingOneArrayOfStrings(new String[]{}) ? 0 : 1;
        errors += tester.testReadingOneArrayOfStrings(new String[]{"Toto"}) ? 0 : 1;
        errors += tester.testReadingOneArrayOfStrings(new String[]{"Toto", "A"}) ? 0 : 1;
        errors += tester.testReadingOneArrayOfStrings(new String[]{"Toto", "A", "A"}) ? 0 : 1;

        // And the same for a whole file
        // Reading an empty file
        errors += tester.testReadingArraysOfStrings() ? 0 : 1;
        // Reading a file with one line containing only spaces
        errors += tester.testReadingArraysOfStrings(new String[]{}) ? 0 : 1;
        // Reading a file with several lines
        errors += tester.testReadingArraysOfStrings(new String[]{},
                new String[]{"Toto", "A"},
                new String[]{"1", "2"}) ? 0 : 1;

        // And we print the result
        if (errors == 0) {
            System.out.println("All tests passed");
        } else {
            System.out.println("There were " + errors + " failed tests");
        }
    }
}
