// Stand-in for the library value supplier that SwitchCallback implements (its served type is not identified): get only.
package transport;

public interface ValueSupplier {
    Object get();
}
