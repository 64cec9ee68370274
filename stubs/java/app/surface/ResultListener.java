// Stand-in for a helper of the merged kind-switch callback classes that exists nowhere in the served libraries or the project: the listener MultiTaskHandler forwards results to.
package app.surface;

public interface ResultListener {
    void onResult(ResultSource source);
}
