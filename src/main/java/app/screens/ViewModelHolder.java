/*
 * Exposes one shared ConstructorDefaultsAlt, created when the class first initializes.
 */
package app.screens;

public abstract class ViewModelHolder {

    public static final ConstructorDefaultsAlt instance = new ConstructorDefaultsAlt();


}
