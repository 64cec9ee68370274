/*
 * Exposes one shared InstanceHolderImpl, created when the class first initializes.
 */
package app.screens;

public abstract class InstanceHolder {

    public static final InstanceHolderImpl instance = new InstanceHolderImpl();


}
