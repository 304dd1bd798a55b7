/*
 * Reports whether the current process holds a file open, by running lsof for its own pid and
 * scanning each output line for the given path.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class OpenFileChecker {
    private static final String TAG = "bax";

    /**
     * Matching is by substring, so any output line containing the path counts. If the command
     * fails or reading throws, the matches counted so far decide the result, which is usually
     * false.
     */
    public static boolean hasOpenFile(String str) {
        Process process = null;
        int matchCount = 0;
        try {
            int myPid = android.os.Process.myPid();
            process = Runtime.getRuntime().exec("lsof ".concat(String.valueOf(myPid)));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.contains(str)) {
                    matchCount++;
                }
            }
            bufferedReader.close();
            process.destroy();
        } catch (Exception e) {
        } finally {
            checkExitValue(process);
        }
        return matchCount > 0;
    }

    /**
     * exitValue throws IllegalThreadStateException while the process is still running, and in that
     * case the process is destroyed.
     */
    private static void checkExitValue(Process process) {
        try {
            int exitValue = process != null ? process.exitValue() : 0;
        } catch (IllegalThreadStateException e) {
            destroyQuietly(process);
        }
    }

    private static void destroyQuietly(Process process) {
        if (process != null) {
            try {
                process.destroy();
            } catch (Exception e) {
            }
        }
    }
}
