// Stand-in for the datatransport event store's database function (package-private in the served library, so it can't be implemented from outside): apply to a database.
package app.eventstore;

public interface DatabaseFunction {
    Object applyToDatabase(Object input);
}
