package quadadex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
* Class for testing the reading of arrays of strings.
*/
class ArrayOfStringsReaderTester {
    private Random randomGenerator;
        
    /**
     * The same generator is shared by every test, so a fixed seed reproduces the exact spacing of
     * every line.
     */
    public ArrayOfStringsReaderTester(Random randomGenerator) {
        this.randomGenerator = randomGenerator;
    }
    
    /**
     * We check that a line built from the given array of strings
     * (separated by random amounts of spaces) is read back as the same
     * array of strings.
     * @param arrayOfStrings    array of strings to be tested
     * @throws IllegalArgumentException if one of the elements in
     *                                  the array contains white space
     * @return          true if the input and the object result of the
     *                  parsing of the input passed as the input of this
     *                  method are equal (according to
     *                  java.util.Arrays.equals()), and false otherwise;
     *                  error messages are also printed out in case of
     *                  errors.
     */
    public boolean testReadingOneArrayOfStrings(String[] arrayOfStrings)
            throws IllegalArgumentException {
        return testReadingOneArrayOfStrings(concatenateWithSpaces(arrayOfStrings),
                arrayOfStrings);
    }
    
    /**
     * We check that the lists corresponding to the list of "arrays of
     * strings" passed as a parameter and the input read from a file
     * containing the corresponding strings (separated by end of lines)
     * are the same.
     * @param listOfArraysOfStrings     list of arrays of strings to be
     *                                  tested
     * @return          true if the input and the object result of the
     *                  parsing of the input passed as the input of this
     *                  method are equal (according to
     *                  java.util.Arrays.equals()), and false otherwise;
     *                  error messages are also printed out in case of
     *                  errors.
     */
    public boolean testReadingArraysOfStrings(String[] ... listOfArraysOfStrings) {
        
        // We build the corresponding input file by concatenating each
        // line with the rest of the file
        StringBuffer input = new StringBuffer("");
        // Every line, including the last, ends with a line separator. With no arrays the input is
        // an empty string.
        for (String[] line : listOfArraysOfStrings) {
            input.append(concatenateWithSpaces(line));
            // System.lineSeparator matches what BufferedReader.readLine strips, so no separator is
            // left inside a read line.
            input.append(System.lineSeparator());
        }
        
        // We build a reader for the corresponding string (thus not an
        // actual file)
        BufferedReader reader =
                new BufferedReader(new StringReader(input.toString()));

        // We read all arrays of strings
        ArrayOfStringsReader arrayOfStringsReader =
                new ArrayOfStringsReader(reader);
        List<String[]> resultingArraysOfStrings = null;
        try {
            resultingArraysOfStrings = arrayOfStringsReader.readAll();
        } catch (IOException e) {
            System.err.println(
                    "An unexpected exception occurred while reading:");
            System.err.println(input.toString());
            System.err.println(e);
            System.exit(1);
        }

        // We verify that the number of lines is correct
        if (resultingArraysOfStrings.size() != listOfArraysOfStrings.length) {
            System.err.println("While reading:");
            System.err.println(input.toString());
            System.err.println("Found " + resultingArraysOfStrings.size()
                    + " elements instead of " + listOfArraysOfStrings.length);
            return false;
        }
            
        // And we verify that the lines are identical
        int i = 0;
        boolean testIsSuccessful = true;
        for (String[] resultingArrayOfStrings : resultingArraysOfStrings) {
            // testEquality is called first so that it is not skipped by
            // short-circuit evaluation once a test has failed
            testIsSuccessful =
                    testEquality(resultingArrayOfStrings,
                    listOfArraysOfStrings [i],
                    ", when reading:" + System.lineSeparator()
                    + input.toString())
                    && testIsSuccessful;
            i++;
        }
        return testIsSuccessful;
    }

    /**
     * We check that the string passed is parsed as an array of words and
     * gives back the right result. The elements of the input are
     * assumed to be separated by at least one space (this is for
     * example the case for input produced by the method
     * concatenateWithSpaces).
     * @param input                     string to be parsed
     * @param expectedArrayOfStrings    expected array of strings
     * @throws IllegalArgumentException if the string passed as input
     *                                  contains a line separator
     * @return          true if input and the object result of the
     *                  parsing of the input passed as the input of this
     *                  method are equal (according to
     *                  java.util.Arrays.equals()), and false otherwise;
     *                  error messages are also printed out in case of
     *                  errors.
     */
    private boolean testReadingOneArrayOfStrings(String input,
            String[] expectedArrayOfStrings)
            throws IllegalArgumentException {
                
        // We verify that we were given a string corresponding to a file
        // with only one line
        if (input.indexOf(System.lineSeparator()) != -1) {
            throw new IllegalArgumentException(
                    "The given line contains a line separator: " + input);
        }

        // We build a reader for the corresponding string (thus not an
        // actual file)
        BufferedReader reader = new BufferedReader(new StringReader(input));

        // We read the line
        ArrayOfStringsReader arrayOfStringsReader =
                new ArrayOfStringsReader(reader);
        String[] resultingArrayOfStrings = null;
        try {
            // Only the first line is read. For an empty input, read returns null and the
            // comparison fails.
            resultingArrayOfStrings = arrayOfStringsReader.read();
        } catch (IOException e) {
            System.err.println("An unexpected exception occurred while reading \""
                    + input + "\": " + e);
            System.exit(1);
        }

        // We compare the result with the expected result
        return testEquality(resultingArrayOfStrings,
                expectedArrayOfStrings,
                ", when reading: " + input);
        
    }

    /**
     * We check that the arrays passed as arguments are the same with
     * respect to the java.util.Arrays.equals() method. If not, we print
     * out the values that they contain.
     * @param actualArrayOfStrings      array of strings obtained
     * @param expectedArrayOfStrings    expected array of strings
     * @param errorMessage              text appended to the printed
     *                                  message in case of difference
     * @return                  true if both arrays are equal
     *                          (according to java.util.Arrays.equals()),
     *                          and false otherwise; error messages are
     *                          also printed out in case of errors.
     */
    private boolean testEquality(String[] actualArrayOfStrings,
            String[] expectedArrayOfStrings,
            String errorMessage) {
        // Arrays.equals treats two nulls as equal and compares the elements in order.
        if (!Arrays.equals(actualArrayOfStrings, expectedArrayOfStrings)) {
            System.err.println("Found " + Arrays.toString(actualArrayOfStrings)
                    + ", expected " + Arrays.toString(expectedArrayOfStrings)
                    + errorMessage);
            return false;
        }
        return true;
    }
    
    /**
     * Concatenates the given strings, with a random string of at least
     * one space before, between and after the elements.
     * @param array     array of strings to be concatenated
     * @throws IllegalArgumentException if one of the elements contains
     *                                  white space(s)
     * @return          concatenation of the list of elements passed to
     *                  the method, so that there is at least one space
     *                  before, between and after the elements
     */
    private String concatenateWithSpaces(String[] array)
            throws IllegalArgumentException {
        StringBuffer buffer = new StringBuffer();
        buffer.append(randomStringOfSpaces());
        for (String element : array) {
            // We verify that the element is only composed of
            // non-space(s)
            if (element.split("\\s+").length > 1) {
                throw new IllegalArgumentException(
                        "Cannot concatenate elements which contain white"
                        + " space; found " + element);
            }
            buffer.append(element);
            buffer.append(randomStringOfSpaces());
        }
        return buffer.toString();
    }
    
    /**
     * Returns a string comprised by at least one space, up to a
     * potentially large amount of spaces. 
     * @return          string randomly generated, comprised of many
     *                  white spaces
     */
    private String randomStringOfSpaces() {
        // Starting with one space guarantees at least one separator. Each extra space is added
        // with probability 1/2, so the expected length is 2.
        StringBuffer buffer = new StringBuffer(" ");
        // The length has no upper bound, although long runs are exponentially unlikely.
        while (randomGenerator.nextBoolean()) {
            buffer.append(' ');
            
        }
        return buffer.toString();
    }

}
