// Stand-in for the library type whose string step DispatchRunnable kind 9 runs (its served class is not identified); does nothing.
package strings;

public class StringProcessor {
    public static void process(StringProcessor processor, String value) {
    }
}
