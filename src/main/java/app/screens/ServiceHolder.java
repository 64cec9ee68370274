/*
 * Exposes one shared FragmentCompanion, constructed with a null argument when the class
 * initializes.
 */
package app.screens;

public abstract class ServiceHolder {

    public static final FragmentCompanion instance = new FragmentCompanion(null);


}
