// Stand-in for the datatransport event store's cursor/database function (package-private in the served library, so it can't be implemented from outside): apply only.
package persistence;

public interface ResultFunction {
    Object apply(Object input);
}
