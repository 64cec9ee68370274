// Stand-in for the library type whose map step DispatchRunnable kind 8 runs (its served class is not identified); does nothing.
package mapping;

import java.util.HashMap;

public class MapProcessor {
    public static void process(MapProcessor processor, HashMap<?, ?> outputMap) {
    }
}
