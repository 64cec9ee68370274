// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: a result handed to ResultListener; a type only.
package app.surface;

public interface ResultSource {
}
