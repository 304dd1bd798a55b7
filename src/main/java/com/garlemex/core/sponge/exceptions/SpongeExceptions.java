package com.garlemex.core.sponge.exceptions;

import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents a group of {@link SpongeException}s.
 *
 */
public class SpongeExceptions extends Exception {

    /** List of Sponge caught exceptions, first come first serve, */
    private final LinkedList<SpongeException> mExceptions;

    /** Constructor. */
    public SpongeExceptions() {
        mExceptions = new LinkedList<SpongeException>();
    }

    /**
     * To add an exception
     * @param exception the exception to add
     */
    public void addException(SpongeException exception) {
        // Insertion order is kept, and it sets the #x numbering in the merged stack trace.
        mExceptions.add(exception);
    }

    /** @return The list of exceptions which generated this {@link SpongeExceptions} */
    public List<SpongeException> getExceptions() {
        // This returns the live list, so changes made through it alter this exception's message
        // and stack trace.
        return mExceptions;
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        // Only the summary text is written to this writer. Frames are not printed here.
        s.append(toString());
    }

    /** This override generates a custom stack trace based on all the stack path of the
     * {@link SpongeException}s. To be able to differentiate between them all, we separate
     * each stack trace with a dummy exception whose message would be "Exception #x" where x
     * is the index of the next stack trace. Most of the time this is useful because the caught
     * exceptions are all thrown to the same {@link SpongeExceptions} exception so even if the
     * multiple errors do not have a lot in commun, once they are merged in one {@link SpongeExceptions}
     * we loose all track of where they come from. */
    @Override
    public StackTraceElement[] getStackTrace() {
        // The trace is rebuilt from the current list on every call. An empty list yields an empty
        // trace.
        return concatExceptions();
    }

    /** Generates a merged stack trace from the stack traces of all the exceptions.
     * separated by a indicator exception which contains the number of line "Exception #x"
     * with x begin the index of the next stack trace we paste. */
    private StackTraceElement[] concatExceptions() {
        // The first pass totals frames to size the merged array, and the second pass copies. For
        // example, traces of 3 and 5 frames plus 2 separators fill 10 slots.
        int size = mExceptions.size();
        StackTraceElement[][] stackTraceElements = new StackTraceElement[size][];
        int lineNumber = 0;
        int idx = 0;
        for (SpongeException se : mExceptions) {
            StackTraceElement[] ste = se.getStackTrace();
            lineNumber += ste.length;
            stackTraceElements[idx] = ste;
            idx++;
        }
        int pasteIdx = 0;
        idx = 0;
        StackTraceElement[] merged = new StackTraceElement[lineNumber + size];
        for (StackTraceElement[] ste : stackTraceElements) {
            // Separator numbering starts at 0, so the first block is headed "Exception #0".
            merged[idx++] = generateSeparatorStackTraceElement(pasteIdx++);
            int length = ste.length;
            System.arraycopy(ste, 0, merged, idx, length);
            idx += length;
        }
        return merged;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SpongeExceptions caused by ").append(mExceptions.size()).append(" exceptions:\n");
        for (SpongeException se : mExceptions) {
            sb.append(" =>  ").append(se.getMessage()).append('\n');
        }
        return sb.toString();
    }

    @Override
    public String getMessage() {
        // The message is the same multi-line summary as toString(), with one line per collected
        // exception.
        return toString();
    }

    /** Generates a dummy {@link StackTraceElement} used to separate stack traces */
    static StackTraceElement generateSeparatorStackTraceElement(int pos) {
        final String klass = "SpongeExceptions";
        final String method = "******** Exception #" + pos + " ********";
        final String fileName = null;
        final int line = 0;
        return new StackTraceElement(klass, method, fileName, line);
    }
}
