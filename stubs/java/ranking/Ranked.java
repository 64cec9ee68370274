// Stand-in for the library item that SortComparator kind 2 orders (its served class is not identified): the rank it compares.
package ranking;

public class Ranked {
    public int rank;
}
